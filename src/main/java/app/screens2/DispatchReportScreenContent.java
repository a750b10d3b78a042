/*
 * Composes a TopAppBar whose title is the shared DispatchReportLambdas.titleLambda. Its navigation
 * slot wraps onBack in NestedSlotLambda, and its actions slot receives the sending, errorText and
 * sent holders along with the parser state and scope. Both slots go through
 * rememberComposableLambda, so they are stored in the composition. The whole bar is skipped when
 * the composer allows it.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.fieldwork.ShiftSummaryParser;
import kotlinx.coroutines.CoroutineScope;

/**
 * TopAppBar-лямбда экрана DispatchReportScreen.
 */
public final class DispatchReportScreenContent implements Function2 {
    public final Function0 onBack;
    public final CoroutineScope scope;
    public final ShiftSummaryParser state;
    public final MutableState sending;
    public final MutableState errorText;
    public final MutableState sent;

    public DispatchReportScreenContent(Function0 onBack, CoroutineScope scope, ShiftSummaryParser state, MutableState sending, MutableState errorText, MutableState sent) {
        this.onBack = onBack;
        this.scope = scope;
        this.state = state;
        this.sending = sending;
        this.errorText = errorText;
        this.sent = sent;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits equal 2, the first argument is false, and bit 0 goes in as the
        // second argument. So 2 may skip, while 0, 1 or 3 run the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end sit behind the same check and must stay paired. A return
                // added between them would leave the event open.
                ComposerKt.traceEventStart(-1991846549, intValue, -1, "com.example.fieldapp.ui.screens.DispatchReportScreen.<anonymous> (DispatchReportScreen.kt:78)");
            }
            AppBarKt.TopAppBar_GHTll3U(DispatchReportLambdas.titleLambda, null, ComposableLambdaKt.rememberComposableLambda(267283941, true, new NestedSlotLambda(8, this.onBack), composer, 54), ComposableLambdaKt.rememberComposableLambda(208040604, true, new DispatchReportActionsContent(this.sending, this.errorText, this.sent, this.state, this.scope), composer, 54), 0.0f, null, null, null, composer, 3462, 242);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
