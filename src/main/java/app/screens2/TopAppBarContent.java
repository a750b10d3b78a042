/*
 * Builds the top app bar for one of five screens, picked by a fixed index, as a slot lambda called
 * with a composer and change flags. Each branch puts a fixed title object in the first slot,
 * except index 1, which uses a remembered lambda built over the shared state. It then wraps the
 * stored click action and the shared state in two more remembered lambdas and passes them to
 * Material3's TopAppBar. The state and the action are captured at construction and reach the bar
 * only through those inner lambdas.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.d_2;

import kotlin.Unit;

public final class TopAppBarContent implements e_2 {
    // Selects which screen's top app bar is rendered.
    public final int caseIndex;
    /**
     * The same state object goes to the actions lambda in every branch, and also to the title
     * lambda in case 1, so all of them see one value.
     */
    public final MutableState state;
    /**
     * It is never called here; it is only forwarded into the navigation lambda of the chosen
     * branch.
     */
    public final a_2 onBack;

    /**
     * This constructor always gives the index 1 branch.
     */
    public TopAppBarContent(MutableState state, a_2 onBack) {
        this.caseIndex = 1;
        this.state = state;
        this.onBack = onBack;
    }

    /**
     * The action comes first and the state second, the reverse of the other constructor; an index
     * outside 0 to 3 falls to the default branch.
     */
    public TopAppBarContent(a_2 onBack, MutableState state, int i) {
        this.caseIndex = i;
        this.onBack = onBack;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        MutableState mutableState = this.state;
        a_2 clickAction = this.onBack;
        // Per the trace labels: 0 baggage, 1 mentor, 2 splice graph, 3 swarm demo, and any other
        // index, such as 4 or -1, the warehouse bar.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This is the same skip test as elsewhere: flags of 2 give 2 & 3 = 2, so the first
                // argument is false and the whole bar may be skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1171910609, intValue, -1,
                                "ru.prrsi.montazhnik.ui.screens.BaggageScreen.<anonymous> (BaggageScreen.kt:142)");
                    }
                    // Each remembered lambda is stored under its integer key at this call site.
                    // Recompositions reuse the stored instance and update its wrapped block
                    // instead of allocating a new lambda on every run.
                    AppBarKt.TopAppBar_GHTll3U(
                            AuthLambdas.authLambdaA, null,
                            ComposableLambdaKt.rememberComposableLambda(-1809488233, true,
                                    new ScreenLambda3(7, clickAction), composer, 54),
                            ComposableLambdaKt.rememberComposableLambda(648935616, true,
                                    new ScreenLambda4(mutableState, 4), composer, 54),
                            0.0f, null, null, null, composer, 3462, 242);
                    // The return sits inside the trace check, but both paths return the same
                    // object; the check only adds the closing trace event.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                // Skipping has to advance past the bar's stored groups so that later content stays
                // aligned.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2016272107, intValue2, -1,
                                "ru.prrsi.montazhnik.ui.screens.MentorScreen.<anonymous> (MentorScreen.kt:116)");
                    }
                    // Only this branch passes a lambda over the shared state as the title; the
                    // others pass a fixed object.
                    AppBarKt.TopAppBar_GHTll3U(
                            ComposableLambdaKt.rememberComposableLambda(-326319193, true,
                                    new d_2(mutableState, 14), composer2, 54),
                            null,
                            ComposableLambdaKt.rememberComposableLambda(-1829417499, true,
                                    new SlotComposable(14, clickAction), composer2, 54),
                            ComposableLambdaKt.rememberComposableLambda(-1538976676, true,
                                    new ScreenLambda4(mutableState, 17), composer2, 54),
                            0.0f, null, null, null, composer2, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(698549134, intValue3, -1,
                                "ru.prrsi.montazhnik.ui.screens.SpliceGraphScreen.<anonymous> (SpliceGraphScreen.kt:111)");
                    }
                    AppBarKt.TopAppBar_GHTll3U(
                            SpliceGraphTitleHolder.title, null,
                            ComposableLambdaKt.rememberComposableLambda(1243414408, true,
                                    new ComposeLambdaHolder(19, clickAction), composer3, 54),
                            ComposableLambdaKt.rememberComposableLambda(1867028863, true,
                                    new ScreenLambda4(mutableState, 20), composer3, 54),
                            0.0f, null, null, null, composer3, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1566461665, intValue4, -1,
                                "ru.prrsi.montazhnik.ui.screens.SwarmDemoScreen.<anonymous> (SwarmDemoScreen.kt:37)");
                    }
                    // The navigation lambda class differs per screen, but each one receives only
                    // the click action.
                    AppBarKt.TopAppBar_GHTll3U(
                            ButtonColors3.title, null,
                            ComposableLambdaKt.rememberComposableLambda(-240687013, true,
                                    new ComposeLambdaHolder(24, clickAction), composer4, 54),
                            ComposableLambdaKt.rememberComposableLambda(-417223022, true,
                                    new ScreenLambda4(mutableState, 24), composer4, 54),
                            0.0f, null, null, null, composer4, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(123290944, intValue5, -1,
                                "ru.prrsi.montazhnik.ui.screens.WarehouseScreen.<anonymous> (WarehouseScreen.kt:144)");
                    }
                    // The default branch builds the warehouse bar; like cases 0, 2 and 3, it
                    // passes a fixed title object.
                    AppBarKt.TopAppBar_GHTll3U(
                            ScreenLambdas2.blockA, null,
                            ComposableLambdaKt.rememberComposableLambda(461030150, true,
                                    new DialogButtonLambda(5, clickAction), composer5, 54),
                            ComposableLambdaKt.rememberComposableLambda(246701999, true,
                                    new ScreenLambda4(mutableState, 27), composer5, 54),
                            0.0f, null, null, null, composer5, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
