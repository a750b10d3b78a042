package app.screens2;

import androidx.compose.runtime.MutableState;

import app.common.Unit;
import app.functions.ClickAction;

public final class ValueResetAction implements ClickAction {
    public final boolean clear;
    public final String value;
    public final MutableState state;

    public ValueResetAction(boolean clear, String value, MutableState state) {
        this.clear = clear;
        this.value = value;
        this.state = state;
    }

    @Override  // app.functions.ClickAction
    public final Object invoke() {
        // When clear is set, state becomes null whatever value holds. Otherwise it takes value,
        // which may itself be null.
        this.state.setValue(this.clear ? null : this.value);
        return Unit.INSTANCE;
    }
}
