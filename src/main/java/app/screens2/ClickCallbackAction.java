package app.screens2;

import n7.ClickAction;
import n7.ValueCallback;
import app.common.Unit;

/**
 * Zero-argument action that hands the captured int, boxed as an Integer, to the callback.
 */
public final class ClickCallbackAction implements ClickAction {
    public final int $id;
    public final ValueCallback callback;
    public final int value;

    public ClickCallbackAction(int value, int id, ValueCallback callback) {
        this.$id = id;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any id, including an unlisted one, behaves the
        // same.
        switch (this.$id) {
            case 0: {
                ValueCallback target = this.callback;
                Integer boxedValue = this.value;
                target.invoke((Object)boxedValue);
                return Unit.INSTANCE;
            }
            default: {
                ValueCallback target = this.callback;
                Integer boxedValue = this.value;
                target.invoke((Object)boxedValue);
                return Unit.INSTANCE;
            }
        }
    }
}
