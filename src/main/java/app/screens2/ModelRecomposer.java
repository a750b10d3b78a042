/*
 * Restart lambda for Compose that redraws one maintenance card for a DegradationReport: kind 0
 * calls WearCard, and any other kind calls ServiceCard.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.maintenance.DegradationReport;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelRecomposer implements Function2 {
    public final DegradationReport model;
    public final int $kind;
    public final int changedFlags;

    public ModelRecomposer(DegradationReport model, int changedFlags, int kind) {
        this.$kind = kind;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        switch (this.$kind) {
            case 0:
                // The saved changedFlags gets bit 0 set before updateChangedFlags, so stored flags
                // of 4 are passed on as 5. The int argument from the composer is unboxed but not
                // used.
                MaintenanceScreenKt.WearCard(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                MaintenanceScreenKt.ServiceCard(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
