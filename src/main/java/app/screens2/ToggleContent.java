package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import n7.ClickAction;
import n7.ComposableFunction2;
import app.common.Unit;

/**
 * Restart block for CalcScreen with five captured arguments. The call passes them in constructor
 * order, and checked is the only plain value among them.
 */
public final class ToggleContent implements ComposableFunction2 {
    public final int $id;
    public final ClickAction label;
    public final boolean checked;
    public final ClickAction onCheckedChange;
    public final ClickAction onClick;
    public final ClickAction onLongClick;
    public final int $$changed;

    public ToggleContent(ClickAction label, boolean checked, ClickAction onCheckedChange, ClickAction onClick, ClickAction onLongClick, int changed, int id) {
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
        // Both branches are identical, so every id renders the same CalcScreen call.
        switch (this.$id) {
            case 0:
                Composer $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Bit 0 forces the restart to run rather than be skipped.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CalcScreenKt.CalcScreen(this.label, this.checked, this.onCheckedChange, this.onClick, this.onLongClick, $composer, changed);
                return Unit.INSTANCE;
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CalcScreenKt.CalcScreen(this.label, this.checked, this.onCheckedChange, this.onClick, this.onLongClick, $composer, changed);
                return Unit.INSTANCE;
        }
    }
}
