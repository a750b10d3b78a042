/*
 * Builds a Material top app bar inside a composable slot, choosing by kind between two set-ups
 * that differ only in their title, navigation icon body and actions body. Each branch takes a
 * shared cached lambda for the title. It remembers one lambda for the navigation icon, built
 * around the stored content function, and one for the actions, built around the stored context,
 * then passes all three to TopAppBar. The composer decides whether to run, and trace events wrap
 * the work only while tracing is active.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import topbar.TopBarActionsLambda;

public final class ScreenTopBarLambda implements Function2 {

    /**
     * Handed to the navigation icon body in both branches; it is never invoked in this class.
     */
    public final Function0 content;

    /**
     * 0 picks the first bar set-up, and any other value picks the second.
     */
    public final int kind;

    /**
     * Given to TopBarActionsLambda for the actions slot, with 1 in kind 0 and 3 otherwise.
     */
    public final Context context;

    public ScreenTopBarLambda(Function0 content, Context context, int kind) {
        this.kind = kind;
        this.content = content;
        this.context = context;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                // The first shouldExecute argument is false only when the low two bits of changed
                // equal 2: changed 2 gives false and lets the composer skip, while changed 0 gives
                // true. Bit 0 is passed separately.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt
                                .traceEventStart(
                                        -1837953791, changed, -1,
                                        "ru.example.montazhnik.ui.screens.BrigadeScreen.<anonymous> " +
                                                "(BrigadeScreen.kt:80)"
                                );
                    }

                    // The title is the static slot from CachedComposablesA, shared by every call
                    // and not remembered here, because it captures nothing from this instance.
                    ComposableLambda title = CachedComposablesA.titleSlot;
                    Function0 onNavigate = content;
                    // rememberComposableLambda keeps one lambda per key in the composition, so
                    // recompositions reuse it while the body built around the current onNavigate
                    // is supplied each time.
                    ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(
                            -790105221,
                            true,
                            new ScreenLambda3(15, onNavigate),
                            composer,
                            54
                    );
                    // The actions are remembered the same way under their own key, built around
                    // the stored context.
                    ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(
                            83094834,
                            true,
                            new TopBarActionsLambda(context, 1),
                            composer,
                            54
                    );

                    // Only the title, navigation icon, actions and composer are given; the other
                    // TopAppBar arguments are null or zero, and the two trailing ints are passed
                    // as fixed values.
                    AppBarKt
                            .TopAppBar_GHTll3U(
                                    title,
                                    null,
                                    navigationIcon,
                                    actions,
                                    0.0F,
                                    null,
                                    null,
                                    null, composer, 3462, 242
                            );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the run is skipped, the previously composed bar is kept.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt
                                .traceEventStart(
                                        -2138529151, changed, -1,
                                        "ru.example.montazhnik.ui.screens.RoadScreen.<anonymous> " +
                                                "(RoadScreen.kt:81)"
                                );
                    }

                    // The second set-up takes its title from CachedComposablesE.firstSlot instead.
                    ComposableLambda title = CachedComposablesE.firstSlot;
                    // Here the navigation body is a ComposeLambdaHolder built with 10 and the
                    // stored content. It is created on every run and passed to
                    // rememberComposableLambda under a different key from kind 0.
                    ComposeLambdaHolder navigationContent = new ComposeLambdaHolder(
                            10,
                            content
                    );
                    ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(
                            1482845307,
                            true,
                            navigationContent, composer, 54
                    );

                    // The actions use TopBarActionsLambda with 3 rather than 1.
                    TopBarActionsLambda actionsContent = new TopBarActionsLambda(context, 3);
                    ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(
                            478002034,
                            true,
                            actionsContent, composer, 54
                    );
                    // Same TopAppBar call shape and trailing values as kind 0.
                    AppBarKt
                            .TopAppBar_GHTll3U(
                                    title,
                                    null,
                                    navigationIcon, actions, 0.0F, null,
                                    null, null, composer, 3462, 242
                            );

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
