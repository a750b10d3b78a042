/*
 * Re-runs one of two button composables with a stored label, click callback and change flags,
 * acting as a (Composer, Int) function. The constructor used sets the kind, and the kind picks
 * between BimDemoBtn and ActionButton.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    // 0 — BimDemoBtn, иначе ActionButton
    public final int $kind;
    public final int $$changed;
    public final String $label;
    public final Function0 $onAction;

    /**
     * Label first, then callback, selects kind 0, the BimDemoBtn path.
     */
    public ActionLambda(String label, Function0 onAction, int changed) {
        this.$kind = 0;
        this.$label = label;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$kind) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, so the
                // re-run is forced rather than skipped.
                BimSlamDemoScreenKt.BimDemoBtn(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$label, this.$onAction);
                return Unit.INSTANCE;
            default:
                ActionButtonKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$label, this.$onAction);
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback first, then label, selects kind 1; every kind other than 0 takes the ActionButton
     * branch.
     */
    public ActionLambda(Function0 onAction, String label, int changed) {
        this.$kind = 1;
        this.$onAction = onAction;
        this.$label = label;
        this.$$changed = changed;
    }
}
