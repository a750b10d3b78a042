/*
 * Function object that Compose can call with a composer to redraw
 * CarStatusComposables.showPassengerScreen, using the EcuSnapshot, enabled flag and changed flags
 * captured at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.diagnostics.EcuSnapshot;
import kotlin.Unit;

public final class ModelWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final EcuSnapshot model;
    public final boolean enabled;
    public final int flags;

    public ModelWrapper(EcuSnapshot model, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // Both branches make the same call, so kind has no effect on what is drawn. Each branch
        // sets bit 0 of flags and passes it through updateChangedFlags, and uses the incoming
        // changed value only for its Integer check.
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CarStatusComposables.showPassengerScreen(model, enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CarStatusComposables.showPassengerScreen(model, enabled, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
