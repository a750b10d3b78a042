package app.screens2;

import n7.ClickAction;
import n7.ValueCallback;
import app.common.Unit;

/**
 * Action that feeds the callback a fixed default value.
 */
public final class EmptyValueAction implements ClickAction {
    public final int $id;
    public final ValueCallback callback;

    public EmptyValueAction(ValueCallback callback, int id) {
        this.$id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Float zero;
        switch (this.$id) {
            // Id 0 sends an empty String, and any other id sends Float 0.0, so the callback must
            // accept the type its id produces.
            case 0:
                ValueCallback target = this.callback;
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
