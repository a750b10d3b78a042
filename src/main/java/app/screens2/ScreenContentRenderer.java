/*
 * Restart lambda for Compose that redraws one of nine info cards, chosen by $screenKind, with the
 * same title, subtitle and message. Every branch passes the stored strings and changedFlags with
 * bit 0 set, so 8 becomes 9, which is then run through updateChangedFlags. The int argument from
 * the composer is unboxed and not used.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final String message;
    public final String subtitle;
    public final String title;
    public final int $screenKind;
    public final int changedFlags;

    /**
     * changedFlags comes first and screenKind second, unlike the field order, so callers that swap
     * them silently pick another card.
     */
    public ScreenContentRenderer(int changedFlags, int screenKind, String title, String subtitle, String message) {
        this.$screenKind = screenKind;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        // Kinds 0 to 7 map in order to D2DCard, GisCard, ExtCard, StatusCard, showOcrCard,
        // QueueCard, OtdrCard and OtdrScreens.simCard. Any other value, negative ones included,
        // falls to PredictiveCard.
        switch (this.$screenKind) {
            case 0:
                D2DScreenKt.D2DCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                GisScreenKt.GisCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                HardwareRouterScreenKt.ExtCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                MeshPowerScreenKt.StatusCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                OcrScreenKt.showOcrCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                OfflineQueueScreenKt.QueueCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                OtdrScreensKt.OtdrCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                OtdrScreens.simCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                PredictiveScreenKt.PredictiveCard(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
