/*
 * Turns a one-argument callback into a no-argument action that sends a fixed value. It sends an
 * empty String when $id is 0 and a Float of 0.0f for any other id.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EmptyValueAction implements Function0 {
    public final int $id;
    public final Function1 callback;

    /**
     * The callback comes first and the id second, the reverse of ClickCallbackAction's
     * constructor.
     */
    public EmptyValueAction(Function1 callback, int id) {
        this.$id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Float zero;
        switch (this.$id) {
            case 0:
                Function1 target = this.callback;
                String empty = "";
                target.invoke((Object)empty);
                return Unit.INSTANCE;
            default:
                target = this.callback;
                zero = 0.0F;
                target.invoke((Object)zero);
                return Unit.INSTANCE;
        }
    }
}
