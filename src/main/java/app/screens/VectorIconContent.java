/*
 * Wraps a feature-card composable as Function2 content so Compose can restart it with the captured
 * icon, texts, tint and click action. Kind 0 calls LiteUi.LiteCard and any other kind calls
 * NewFeaturesComposables.BigFeatureCard. The Int argument of invoke is unboxed and ignored; the
 * stored flags are reused instead.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screens2.NewFeaturesComposables;

import kotlin.Unit;

public final class VectorIconContent implements Function2 {
    public final int kind;
    public final long tint;
    public final int changedFlags;
    public final String titleText;
    public final String descriptionText;
    public final Function0 onClick;
    public final ImageVector icon;

    /**
     * This overload takes String, String, long and sets kind 0; the other takes the tint before
     * the two strings and sets kind 1, so argument order alone selects the card.
     */
    public VectorIconContent(ImageVector icon, String titleText, String descriptionText, long tint, Function0 onClick, int changedFlags) {
        this.kind = 0;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.tint = tint;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public VectorIconContent(ImageVector icon, long tint, String titleText, String descriptionText, Function0 onClick, int changedFlags) {
        this.kind = 1;
        this.icon = icon;
        this.tint = tint;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 clickAction = this.onClick;
                // The callee takes icon, title, description, tint and action, then the composer and
                // the flags. Bit 1 forces the restarted call to run.
                LiteUi.LiteCard(this.icon, this.titleText, this.descriptionText, this.tint, clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 clickAction2 = this.onClick;
                // BigFeatureCard takes the tint before the title and description, matching the
                // second constructor's order, then the action, composer and forced flags.
                NewFeaturesComposables.BigFeatureCard(this.icon, this.tint, this.titleText, this.descriptionText, clickAction2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
