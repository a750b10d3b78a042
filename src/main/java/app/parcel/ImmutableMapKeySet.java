/*
 * Set view that answers membership through an ImmutableIndex and does iteration and array copying
 * through an EntryArrayList.
 */
package app.parcel;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSetBase {
    public final transient ImmutableIndex backingIndex;
    public final transient EntryArrayList keyList;

    public ImmutableMapKeySet(ImmutableIndex iw, EntryArrayList iy) {
        this.backingIndex = iw;
        this.keyList = iy;
    }

    public final boolean contains(Object obj) {
        // A key counts as present only when backingIndex.get returns non-null, so a key mapped to
        // null counts as absent.
        return backingIndex.get(obj) != null;
    }

    public final Iterator iterator() {
        return keyList.listIterator(0);
    }

    public final int size() {
        backingIndex.getClass();
        // Reports 1 whatever the index holds; getClass only makes a null backingIndex throw.
        return 1;
    }

    public final int copyIntoArray(int i, Object[] objArr) {
        return keyList.copyIntoArray(i, objArr);
    }
}
