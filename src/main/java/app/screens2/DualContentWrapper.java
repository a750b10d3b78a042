package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.ClickAction;
import app.functions.ComposableFunction2;

/**
 * Restart lambda for rows that take two actions. Direction 0 re-runs the dual action row, and any
 * other value re-runs the visual defect section.
 */
public final class DualContentWrapper implements ComposableFunction2 {
    public final ClickAction first;
    public final boolean flag;
    public final ClickAction second;
    public final int changed;
    public final int $parityDirect;

    public DualContentWrapper(boolean flag, ClickAction first, ClickAction second, int changed, int direction) {
        this.$parityDirect = direction;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        switch (this.$parityDirect) {
            case 0:
                {
                    // Bit 0 is set on the captured flags so the restarted call runs. The incoming
                    // $changed is not read.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DualActionRow.show(flag, first, second, composer, updateChangedFlags);
                    return y6.w_2.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DefectCheckScreen.visualSection(flag, first, second, composer, updateChangedFlags);
                    return y6.w_2.INSTANCE;
                }
        }
    }
}
