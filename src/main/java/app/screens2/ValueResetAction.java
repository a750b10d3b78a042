/*
 * A no-argument action that writes to one MutableState: null when clear is true, otherwise the
 * stored string.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueResetAction implements Function0 {
    public final boolean clear;
    public final String value;
    public final MutableState state;

    public ValueResetAction(boolean clear, String value, MutableState state) {
        this.clear = clear;
        this.value = value;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, clear false with value "A" sets the state to "A". Clear true ignores value
        // entirely.
        this.state.setValue(this.clear ? null : this.value);
        return Unit.INSTANCE;
    }
}
