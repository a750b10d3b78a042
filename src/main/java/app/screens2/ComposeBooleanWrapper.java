/*
 * Function object that, when Compose calls it with a composer, redraws LockScreenKt.PinDots with
 * the index and enabled flag captured at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposeBooleanWrapper implements e_2 {
    public final int index;
    public final boolean enabled;
    public final int flags;

    public ComposeBooleanWrapper(int index, boolean enabled, int flags) {
        this.index = index;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer2 = (Composer) composerObj;
        ((Integer) changed).getClass();
        // Sets bit 0 of the captured flags before updateChangedFlags; the result becomes PinDots'
        // changed argument, while the incoming changed value is only checked to be an Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LockScreenKt.PinDots(this.enabled, composer2, this.index, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
