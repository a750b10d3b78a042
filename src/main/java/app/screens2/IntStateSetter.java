/*
 * Click action that writes a fixed value into a shared MutableIntState.
 */
package app.screens2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateSetter implements Function0 {
    public final int $actionKind;
    public final MutableIntState valueState;

    public IntStateSetter(MutableIntState mutableIntState, int actionKind) {
        this.$actionKind = actionKind;
        this.valueState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 writes 0, and every other kind, negative ones included, writes 1, so this action
        // only ever stores 0 or 1.
        switch (this.$actionKind) {
            case 0:
                this.valueState.setIntValue(0);
                return Unit.INSTANCE;
            default:
                this.valueState.setIntValue(1);
                return Unit.INSTANCE;
        }
    }
}
