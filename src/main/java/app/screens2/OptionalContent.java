/*
 * Restart block that redraws ReferenceDetailScreen with the five values it captured. It re-runs
 * the screen call with the current Composer and refreshed change flags.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import storage.WorkMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OptionalContent implements Function2 {
    /**
     * Selects the switch branch and is never passed to the screen, unlike id below, which is the
     * screen's first argument.
     */
    public final int $id;
    public final int id;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final WorkMode item;
    public final boolean enabled;
    public final int $$changed;

    /**
     * The screen's arguments arrive in the screen's own order, followed by changed and then
     * switchId. Mixing up the ints sends the branch number to the screen.
     */
    public OptionalContent(int id, Function0 onClick, Function1 onLongClick, WorkMode item, boolean enabled, int changed, int switchId) {
        this.$id = switchId;
        this.id = id;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.item = item;
        this.enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0:
                Composer $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The captured flags are ORed with 1 and passed through updateChangedFlags, so 0
                // becomes 1 before the call. The caller's int is unboxed but not used.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReferenceDetailScreenKt.ReferenceDetailScreen(this.id, this.onClick, this.onLongClick, this.item, this.enabled, $composer, changed);
                return Unit.INSTANCE;
            // Any switchId other than 0 lands here and makes the same call.
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReferenceDetailScreenKt.ReferenceDetailScreen(this.id, this.onClick, this.onLongClick, this.item, this.enabled, $composer, changed);
                return Unit.INSTANCE;
        }
    }
}
