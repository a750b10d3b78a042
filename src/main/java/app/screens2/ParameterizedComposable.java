/*
 * Restart callback for one of two legend composables. invoke casts its first argument to the
 * composer, reads and then replaces the int, and re-runs the target with the captured strokeWidth
 * and star plus flags from updateChangedFlags(changed | 1). Variant 0 re-runs LegendDot, and any
 * other value re-runs drawLegendItem.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParameterizedComposable implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final long strokeWidth;
    public final String star;
    // Selects which composable is restarted.
    public final int variant;

    /**
     * Parameters come in the order changed, variant, strokeWidth, star, which differs from the
     * field order.
     */
    public ParameterizedComposable(int changed, int variant, long strokeWidth, String star) {
        this.variant = variant;
        this.strokeWidth = strokeWidth;
        this.star = star;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) p1;

                int flags = ((Integer) p2).intValue();
                int changed = this.changed;
                long strokeWidth = this.strokeWidth;
                String star = this.star;
                // The 1 bit marks the call as forced. For example, a saved changed of 6 becomes 7
                // before adjustment.
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GisTraceOverlayKt.LegendDot(strokeWidth, star, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) p1;

                int flags = ((Integer) p2).intValue();
                int changed = this.changed;
                long strokeWidth = this.strokeWidth;
                String star = this.star;
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CarStatusComposables.drawLegendItem(strokeWidth, star, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
