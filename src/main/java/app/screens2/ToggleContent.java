/*
 * Restart block that replays CalcScreenKt.CalcScreen with the values it captured: a Function0, a
 * boolean and three more Function0 values. It also passes the recorded change flags with their
 * lowest bit set.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleContent implements Function2 {
    /**
     * Any value other than 0 takes the default branch, which makes the same call.
     */
    public final int $id;
    public final Function0 label;
    public final boolean checked;
    public final Function0 onCheckedChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int $$changed;

    /**
     * The five screen arguments come first in the screen's own order, then changed, then id;
     * adding an argument has to keep that order.
     */
    public ToggleContent(Function0 label, boolean checked, Function0 onCheckedChange, Function0 onClick, Function0 onLongClick, int changed, int id) {
        this.$id = id;
        this.label = label;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0:
                Composer $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Recorded flags of 8 become 9 before updateChangedFlags runs. The caller's int is
                // unboxed only as a type check.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CalcScreenKt.CalcScreen(this.label, this.checked, this.onCheckedChange, this.onClick, this.onLongClick, $composer, changed);
                return Unit.INSTANCE;
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The captured fields are final, so each replay passes the same label, checked
                // state and callbacks.
                CalcScreenKt.CalcScreen(this.label, this.checked, this.onCheckedChange, this.onClick, this.onLongClick, $composer, changed);
                return Unit.INSTANCE;
        }
    }
}
