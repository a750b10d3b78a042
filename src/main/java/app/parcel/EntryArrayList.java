/*
 * Read-only list over a shared object array whose elements sit at every second slot starting from
 * offset; count is fixed at 1.
 */
package app.parcel;

public final class EntryArrayList extends DayRowsLambda {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int count;

    public EntryArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.offset = i;
        this.count = 1;
    }

    public final Object get(int i) {
        p5.ga.a(i, count);
        // Element i is read from slot 2*i + offset, so with offset 3, get(0) reads elements[3].
        // getClass makes a null slot throw NullPointerException.
        Object obj = elements[i + i + offset];
        obj.getClass();
        return obj;
    }

    public final int size() {
        return count;
    }
}
