/*
 * Two-argument composable callback that re-calls one of four action-row composables with its saved
 * flag, content action and changed flags. Direction 0 uses PrimaryActionRow, 1 uses
 * InventoryActionRow, 2 uses ObdScreen.actionRow, and any other value uses FooterActionRow.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final int $parityDirect;
    public final Function0 content;
    public final boolean flag;
    public final int changed;

    public ScreenContentWrapper(Function0 content, boolean flag, int changed, int direction) {
        this.$parityDirect = direction;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Same fields as the first constructor with the first two parameters swapped, so callers can
     * pass them in either order.
     */
    public ScreenContentWrapper(boolean flag, Function0 content, int changed, int direction) {
        this.$parityDirect = direction;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        switch (this.$parityDirect) {
            case 0:
                // Bit 0 is set on the saved flags, asking the callee to run rather than skip; the
                // $changed argument of invoke is not used.
                PrimaryActionRow.show(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return kotlin.Unit.INSTANCE;
            case 1:
                InventoryActionRow.show(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return kotlin.Unit.INSTANCE;
            case 2:
                ObdScreen.actionRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return kotlin.Unit.INSTANCE;
            default:
                FooterActionRow.show(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return kotlin.Unit.INSTANCE;
        }
    }
}
