/*
 * Composable body for a screen's top bar, kept as a Function2 that takes the composer and the
 * changed flags. When it runs it builds a TopAppBar whose title, navigation icon and action slots
 * are remembered lambdas. Each slot gets the captured showBack flag, and the navigation and action
 * slots also get their own captured Function0.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InventoryTopBar implements Function2 {
    public final boolean $showBack;
    public final Function0 $navIconContent;
    public final Function0 $actionsContent;

    public InventoryTopBar(Function0 navIconContent, Function0 actionsContent, boolean showBack) {
        this.$showBack = showBack;
        this.$navIconContent = navIconContent;
        this.$actionsContent = actionsContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        // The body runs unless the low two bits equal 2, which marks a skippable call; bit 0 is
        // handed over as the force flag.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1831234177, $changed, -1, "ru.prrsi.montazhnik.ui.screens.InventoryScreen.<anonymous> (InventoryScreen.kt:111)");
            }
            boolean showBack = this.$showBack;
            AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-1638531525, true, new ScreenSlotContent(showBack, 4), $composer, 54), null, ComposableLambdaKt.rememberComposableLambda(690449017, true, new AppBarContentLambda(this.$navIconContent, showBack, 2), $composer, 54), ComposableLambdaKt.rememberComposableLambda(1428212208, true, new androidx.compose.foundation.text.selection.g(this.$actionsContent, showBack, 1), $composer, 54), 0.0f, null, null, null, $composer, 3462, 242);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the composer keeps what this group emitted last time.
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
