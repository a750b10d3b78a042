package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.ClickAction;
import app.functions.ComposableFunction2;

/**
 * Restart lambda that re-invokes one of four action rows with the same content and flag.
 * Directions 0 to 2 pick a row, and any other value picks the footer row.
 */
public final class ScreenContentWrapper implements ComposableFunction2 {
    public final int $parityDirect;
    public final ClickAction content;
    public final boolean flag;
    public final int changed;

    public ScreenContentWrapper(ClickAction content, boolean flag, int changed, int direction) {
        this.$parityDirect = direction;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Same fields as the other constructor; only the argument order differs.
     */
    public ScreenContentWrapper(boolean flag, ClickAction content, int changed, int direction) {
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
                // The $changed passed in is not read. The flags come from the captured value with
                // bit 0 set, which makes the restarted row run rather than skip.
                PrimaryActionRow.show(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return y6.w_2.INSTANCE;
            case 1:
                InventoryActionRow.show(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return y6.w_2.INSTANCE;
            case 2:
                ObdScreen.actionRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return y6.w_2.INSTANCE;
            default:
                FooterActionRow.show(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, flag);
                return y6.w_2.INSTANCE;
        }
    }
}
