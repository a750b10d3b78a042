/*
 * Restart block that redraws one DashboardScreenKt.StatCard from the icon, texts, tint and change
 * flags it captured.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ImageVectorContent implements Function2 {
    public final ImageVector icon;
    public final long tint;
    public final int $$changed;
    public final String title;
    public final String subtitle;

    /**
     * The constructor takes changed, tint, icon, title, subtitle in that order, while invoke
     * passes them on as icon, title, subtitle, tint.
     */
    public ImageVectorContent(int changed, long tint, ImageVector icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The captured flags get their lowest bit set before updateChangedFlags runs, so 6 becomes
        // 7. The int from the caller is unboxed but not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DashboardScreenKt.StatCard(this.icon, this.title, this.subtitle, this.tint, $composer, changed);
        return Unit.INSTANCE;
    }
}
