/*
 * Renders pieces of top app bars as Compose function bodies that are called with a Composer and a
 * boxed Integer of changed flags, choosing one of six bodies by kind. Kinds 1 and 3 and the
 * default build a TopAppBar. Its title comes from ScreenSlotContent and its navigation slot is a
 * nested lambda: kinds 1 and 3 nest this same class with kinds 0 and 4, while the default nests
 * ComposeLambdaHolder. Kinds 0, 2 and 4 wrap onClick in an IconButton whose content is another
 * ScreenSlotContent. enabled is never read here except to forward it into those nested lambdas.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarContentLambda implements Function2 {

    // Selects which screen's app bar part this lambda renders.
    public final int kind;
    /**
     * Passed unchanged into every ScreenSlotContent this lambda creates, so its effect lies in
     * that class.
     */
    public final boolean enabled;
    /**
     * Click handler that kinds 0, 2 and 4 give to IconButton; kinds 1 and 3 and the default hand
     * it down to the nested navigation lambda.
     */
    public final Function0 onClick;

    /**
     * Both constructors store the same three fields and differ only in parameter order, so callers
     * pick an overload by argument types, not by meaning.
     */
    public AppBarContentLambda(boolean enabled, Function0 onClick, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * The app-bar kinds below use this overload when they nest this class for the navigation slot.
     */
    public AppBarContentLambda(Function0 onClick, boolean enabled, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    /**
     * p1 must be the Composer and p2 a boxed Integer, or the casts throw ClassCastException. Every
     * kind returns Unit, and each repeats the same skip-or-run frame around a different call.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 2 makes the first argument false, so a composer
                // that can skip jumps to the group end instead of emitting the button again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end sit under the same check and bracket only the
                        // emitted call.
                        ComposerKt.traceEventStart(-208728201, changed, -1, "ru.prrsi.montazhnik.ui.screens.DefectCheckScreen.<anonymous>.<anonymous> (DefectCheckScreen.kt:108)");
                    }
                    // The key given to rememberComposableLambda keeps the remembered content
                    // lambda tied to this call site across recompositions. Kind 0 uses
                    // ScreenSlotContent kind 1 as the button's content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(1266985497, true, new ScreenSlotContent(this.enabled, 1), composer, 54), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the content already emitted for this group without running
                    // the body again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(246570237, changed, -1, "ru.prrsi.montazhnik.ui.screens.DefectCheckScreen.<anonymous> (DefectCheckScreen.kt:105)");
                    }
                    // TopAppBar takes the title first and the navigation icon third. Here the
                    // navigation icon is this class with kind 0, and its key matches the one kind
                    // 0 passes to traceEventStart.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(1515880121, true, new ScreenSlotContent(this.enabled, 0), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-208728201, true, new AppBarContentLambda(this.onClick, this.enabled, 0), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(690449017, changed, -1, "ru.prrsi.montazhnik.ui.screens.InventoryScreen.<anonymous>.<anonymous> (InventoryScreen.kt:114)");
                    }
                    // Same shape as kind 0, but the icon content is ScreenSlotContent kind 6.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(-887045733, true, new ScreenSlotContent(this.enabled, 6), composer, 54), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2045167929, changed, -1, "ru.prrsi.montazhnik.ui.screens.NewFeaturesScreen.<anonymous> (NewFeaturesScreen.kt:60)");
                    }
                    // Same layout as kind 1, with ScreenSlotContent kind 8 as the title and this
                    // class with kind 4 in the navigation slot, whose key matches the one kind 4
                    // traces.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(344884213, true, new ScreenSlotContent(this.enabled, 8), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-625006285, true, new AppBarContentLambda(this.onClick, this.enabled, 4), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-625006285, changed, -1, "ru.prrsi.montazhnik.ui.screens.NewFeaturesScreen.<anonymous>.<anonymous> (NewFeaturesScreen.kt:63)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(1499666261, true, new ScreenSlotContent(this.enabled, 7), composer, 54), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 4 lands here, so a new kind needs its own case above this
            // default or it will render the SafetyCheck app bar.
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1893157814, changed, -1, "ru.prrsi.montazhnik.ui.screens.SafetyCheckScreen.<anonymous> (SafetyCheckScreen.kt:114)");
                    }
                    // Unlike kinds 1 and 3, the navigation slot here uses ComposeLambdaHolder with
                    // argument 13, which receives only onClick and not enabled.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(1350121330, true, new ScreenSlotContent(this.enabled, 12), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-1421083344, true, new ComposeLambdaHolder(13, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
