/*
 * Key-set view over a multimap's backing map. Membership, size, emptiness and equality are
 * answered by that map's keys. Removing one key, or clearing through the FuelViewModel iterator,
 * takes the key's whole collection out and lowers owner.totalSize by its length.
 */
package app.parcel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySet extends AbstractMultimapView {
    public final MultimapContainer owner;
    public final Map backingMap;

    public MultimapKeySet(MultimapContainer ec, Map map) {
        this.owner = ec;
        this.backingMap = map;
    }

    public final void clear() {
        Iterator it = iterator();
        while (true) {
            // The cast holds because iterator returns a FuelViewModel; each next followed by
            // remove drops one key until none are left.
            FuelViewModel mapIterator = (FuelViewModel) it;
            if (mapIterator.hasNext()) {
                mapIterator.next();
                mapIterator.remove();
            } else {
                return;
            }
        }
    }

    public final boolean contains(Object obj) {
        return backingMap.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return backingMap.keySet().containsAll(collection);
    }

    public final boolean equals(Object obj) {
        return this == obj || backingMap.keySet().equals(obj);
    }

    public final int hashCode() {
        return backingMap.keySet().hashCode();
    }

    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    public final Iterator iterator() {
        // The iterator walks backingMap's entries, and this view is passed in as well.
        return new FuelViewModel(this, backingMap.entrySet().iterator());
    }

    public final boolean remove(Object obj) {
        boolean isEmpty;
        // The result is true only when the key existed and held at least one value. A key with 3
        // values lowers totalSize by 3 and returns true. A key with an empty collection is still
        // removed, but the result is false.
        Collection collection = (Collection) backingMap.remove(obj);
        isEmpty = false;
        if (collection != null) {
            int size = collection.size();
            // The size is read before clear, since reading it afterwards would give 0 and leave
            // totalSize unchanged.
            collection.clear();
            owner.totalSize -= size;
            if (size > 0) {
                isEmpty = false | true;
            }
        }
        return isEmpty;
    }

    public final int size() {
        return backingMap.size();
    }
}
