/*
 * Function that reads items at the index given as a Number and then returns null, whatever the
 * value of kind.
 */
package app.screens2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final List items;

    public ListItemGetter(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object a) {
        switch (kind) {
            case 0: {
                // The argument must be a Number, and its int value must lie within the bounds of
                // items or List.get throws; the fetched element is not returned.
                int index = ((Number) a).intValue();
                items.get(index);
                break;
            }
            case 1: {
                int index = ((Number) a).intValue();
                items.get(index);
                break;
            }
            default: {
                int index = ((Number) a).intValue();
                items.get(index);
                break;
            }
        }

        return null;
    }
}
