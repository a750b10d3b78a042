/*
 * Two-argument composable callback that re-runs one of two composables with arguments captured at
 * construction. Direction 0 calls DualActionRow.show and any other value calls
 * DefectCheckScreen.visualSection, each with the flag and both actions.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualContentWrapper implements Function2 {
    public final Function0 first;
    public final boolean flag;
    public final Function0 second;
    /**
     * Changed flags saved when the wrapper was made; invoke uses these and not its own second
     * argument.
     */
    public final int changed;
    public final int $parityDirect;

    public DualContentWrapper(boolean flag, Function0 first, Function0 second, int changed, int direction) {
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
                    // Setting bit 0 asks the callee to execute rather than skip.
                    // updateChangedFlags then adjusts the saved bits before they are passed on.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DualActionRow.show(flag, first, second, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DefectCheckScreen.visualSection(flag, first, second, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
