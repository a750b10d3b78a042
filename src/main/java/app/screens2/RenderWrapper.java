/*
 * Function object for two title-and-subtitle composables. Each invoke hands the captured title,
 * subtitle and modifier, plus derived flags, to the composer-based draw function that kind
 * selects.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderWrapper implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changedFlags;

    public RenderWrapper(String title, String subtitle, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // Kind 0 draws weatherItem. Every other kind draws PanelCard with the same arguments.
        switch (kind) {
            case 0:
                // Bit 0 of the stored changedFlags is set before updateChangedFlags, so both
                // targets get the same derived flag value for a given instance. The changed
                // argument from Compose is only checked to be an Integer, and a null one throws
                // NullPointerException.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BiDashboardScreenKt.weatherItem(title, subtitle, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SplitViewScreenKt.PanelCard(title, subtitle, modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
