/*
 * Click action that hands the list element at $index to onItemClick.
 */
package app.screens2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final List items;
    public final int $index;

    public ItemClickAction(int index, List items, Function1 onItemClick) {
        this.onItemClick = onItemClick;
        this.items = items;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        Function1 valueCallback = this.onItemClick;
        // The element is looked up when the click fires, not when the action is built, so an index
        // past the list's current size throws from List.get.
        valueCallback.invoke(this.items.get(this.$index));
        return Unit.INSTANCE;
    }
}
