/*
 * Turns a list position into a call on a captured function. invoke converts the argument to an
 * int, fetches that list element, and hands it to function. kind only decides how function is cast
 * before the call: kinds 0 to 4 treat it as NavActions, while 5 to 7 and any other value treat it
 * as MixedUnaryFunction.
 */
package app.screens2;

import app.navigation.NavActions;
import java.util.List;

public final class ItemIndexInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;
    public final List items;

    public ItemIndexInvoker(int kind, List items, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The cast is checked only when invoke runs, not in the constructor. A kind paired
                // with a function of the other type therefore fails with ClassCastException at
                // call time.
                int intValue = ((Number) value).intValue();
                // A non-Number or null argument fails before this lookup; an argument of 3 fetches
                // the fourth element.
                Object item = items.get(intValue);
                return ((NavActions) function).invoke(item);
            case 1:
                intValue = ((Number) value).intValue();
                Object item2 = items.get(intValue);
                return ((NavActions) function).invoke(item2);
            case 2:
                intValue = ((Number) value).intValue();
                Object item3 = items.get(intValue);
                return ((NavActions) function).invoke(item3);
            case 3:
                intValue = ((Number) value).intValue();
                Object item4 = items.get(intValue);
                return ((NavActions) function).invoke(item4);
            case 4:
                intValue = ((Number) value).intValue();
                Object item5 = items.get(intValue);
                return ((NavActions) function).invoke(item5);
            case 5:
                intValue = ((Number) value).intValue();
                Object item6 = items.get(intValue);
                return ((MixedUnaryFunction) function).invoke(item6);
            case 6:
                intValue = ((Number) value).intValue();
                Object item7 = items.get(intValue);
                return ((MixedUnaryFunction) function).invoke(item7);
            case 7:
                intValue = ((Number) value).intValue();
                Object item8 = items.get(intValue);
                return ((MixedUnaryFunction) function).invoke(item8);
            default:
                intValue = ((Number) value).intValue();
                Object item9 = items.get(intValue);
                return ((MixedUnaryFunction) function).invoke(item9);
        }
    }
}
