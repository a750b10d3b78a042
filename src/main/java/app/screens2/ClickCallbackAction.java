/*
 * Adapts a one-argument callback into a no-argument action: it remembers an int and passes it to
 * the callback, boxed as an Integer, each time the action runs.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClickCallbackAction implements Function0 {
    public final int $id;
    public final Function1 callback;
    public final int value;

    /**
     * The arguments come in the order value, id, callback. Swapping the two ints still compiles
     * but hands the id to the callback instead of the value.
     */
    public ClickCallbackAction(int value, int id, Function1 callback) {
        this.$id = id;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Function1 target = this.callback;
                Integer boxedValue = this.value;
                target.invoke((Object)boxedValue);
                return Unit.INSTANCE;
            }
            default: {
                Function1 target = this.callback;
                Integer boxedValue = this.value;
                target.invoke((Object)boxedValue);
                return Unit.INSTANCE;
            }
        }
    }
}
