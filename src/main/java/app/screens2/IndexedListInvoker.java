/*
 * Adapts an index-based callback to an item-based one: invoke takes a number, looks up that
 * position in the captured list, and returns whatever mapper gives for that item. The kind field
 * picks a switch branch, but every branch, default included, runs the same three steps, so every
 * kind value behaves alike.
 */
package app.screens2;

import java.util.List;

public final class IndexedListInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 mapper;
    public final List items;

    public IndexedListInvoker(int kind, List items, kotlin.jvm.functions.Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // value must be a Number, and intValue truncates it, so 2.9 becomes index 2. A
                // null value throws NullPointerException at intValue, and an index outside 0 to
                // size minus 1 makes List.get throw IndexOutOfBoundsException instead of returning
                // null.
                int intValue = ((Number) value).intValue();
                Object item = items.get(intValue);
                // The item, null included, goes straight to mapper, and mapper's result is
                // returned unchanged.
                return mapper.invoke(item);
            case 1:
                intValue = ((Number) value).intValue();
                Object item2 = items.get(intValue);
                return mapper.invoke(item2);
            case 2:
                intValue = ((Number) value).intValue();
                Object item3 = items.get(intValue);
                return mapper.invoke(item3);
            case 3:
                intValue = ((Number) value).intValue();
                Object item4 = items.get(intValue);
                return mapper.invoke(item4);
            case 4:
                intValue = ((Number) value).intValue();
                Object item5 = items.get(intValue);
                return mapper.invoke(item5);
            case 5:
                intValue = ((Number) value).intValue();
                Object item6 = items.get(intValue);
                return mapper.invoke(item6);
            case 6:
                intValue = ((Number) value).intValue();
                Object item7 = items.get(intValue);
                return mapper.invoke(item7);
            case 7:
                intValue = ((Number) value).intValue();
                Object item8 = items.get(intValue);
                return mapper.invoke(item8);
            case 8:
                intValue = ((Number) value).intValue();
                Object item9 = items.get(intValue);
                return mapper.invoke(item9);
            case 9:
                intValue = ((Number) value).intValue();
                Object item10 = items.get(intValue);
                return mapper.invoke(item10);
            case 10:
                intValue = ((Number) value).intValue();
                Object item11 = items.get(intValue);
                return mapper.invoke(item11);
            default:
                intValue = ((Number) value).intValue();
                Object item12 = items.get(intValue);
                return mapper.invoke(item12);
        }
    }
}
