/*
 * Map view of a multimap. Lookups are answered from backingMap, whose values are collections, and
 * removals also update owner.totalSize so the owner's count stays in step. get wraps each stored
 * list in a collection tied to owner and the key. remove detaches a key's collection and empties
 * it. The entry-set and values views are created on first request and cached in fields. Equality,
 * hash code, size and text all come straight from backingMap.
 */
package app.parcel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapAsMap extends AbstractMap {
    public transient BaggageContentLambda entrySetView;
    public transient MultimapValues valuesView;
    public final MultimapContainer owner;
    public final transient Map backingMap;

    public MultimapAsMap(MultimapContainer ec, Map map) {
        this.owner = ec;
        this.backingMap = map;
    }

    public final void clear() {
        // When this view covers the owner's whole delegate map, owner.clearEntries empties it in
        // one step. Otherwise each entry is removed through the iterator, so removals go through
        // the iterator's remove rather than by clearing backingMap directly.
        if (backingMap == owner.delegate) {
            owner.clearEntries();
        } else {
            FuelViewModel mapIterator = new FuelViewModel(this);
            while (mapIterator.hasNext()) {
                mapIterator.next();
                mapIterator.remove();
            }
        }
    }

    public final boolean containsKey(Object obj) {
        Map map = backingMap;
        Objects.requireNonNull(map);
        // If backingMap rejects a key of the wrong type, or a null key, the result is false
        // instead of an exception.
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    public final Set entrySet() {
        BaggageContentLambda as = entrySetView;
        if (as != null) {
            return as;
        }

        // Built on the first call and kept in entrySetView, so later calls return the same view.
        BaggageContentLambda as2 = new BaggageContentLambda(this);
        entrySetView = as2;
        return as2;
    }

    public final boolean equals(Object obj) {
        return this == obj || backingMap.equals(obj);
    }

    public final int hashCode() {
        return backingMap.hashCode();
    }

    public final Set keySet() {
        // Unlike entrySet and values, the key set is requested from owner on each call rather than
        // cached here.
        return owner.createKeySet();
    }

    public final int size() {
        return backingMap.size();
    }

    public final String toString() {
        return backingMap.toString();
    }

    public final WrappedCollection get(Object obj) {
        Object value = null;
        Map map = backingMap;
        Objects.requireNonNull(map);
        try {
            value = map.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // A missing key, or a lookup that threw, gives null. Stored values must be Lists, or the
        // cast throws. Lists that implement RandomAccess are wrapped in WrappedRandomAccessList,
        // so the wrapper keeps that marker.
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }

        MultimapContainer ec = owner;
        List list = (List) collection;
        return list instanceof RandomAccess ? new WrappedRandomAccessList(ec, obj, list, null) : new WrappedCollection(ec, obj, list, null);
    }

    public final Object remove(Object obj) {
        Collection collection = (Collection) backingMap.remove(obj);
        if (collection == null) {
            return null;
        }

        MultimapContainer ec = owner;
        // The values are copied out before the collection is cleared, so the caller keeps them.
        // totalSize drops by the count before the clear: 5 values with totalSize 12 leave
        // totalSize at 7, and a 5-element list is returned. The capacity of 3 only sizes the copy
        // at first; ArrayList grows as needed.
        List newArrayList = new ArrayList(3);
        newArrayList.addAll(collection);
        ec.totalSize -= collection.size();
        // Emptying the detached collection means any other holder of that same object also sees it
        // as empty.
        collection.clear();
        return newArrayList;
    }

    public final Collection values() {
        MultimapValues cs = valuesView;
        if (cs != null) {
            return cs;
        }

        MultimapValues cs2 = new MultimapValues(this);
        valuesView = cs2;
        return cs2;
    }
}
