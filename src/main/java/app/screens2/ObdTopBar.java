/*
 * Composes a Material 3 top app bar as a (Composer, Int) function. The title, navigation icon and
 * actions slots are each filled with a remembered composable lambda built from the captured
 * values. The enabled flag reaches all three slots. The scope, scanner and back callback go to the
 * navigation icon, and the context with the status and error states goes to the actions.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.ScreenContentLambda;
import app.diagnostics.ObdScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObdTopBar implements Function2 {
    public final boolean $enabled;
    public final CoroutineScope $scope;
    public final ObdScanner $scanner;
    public final Function0 $onBack;
    public final Context $context;
    public final MutableState $statusState;
    public final MutableState $errorState;

    public ObdTopBar(boolean enabled, CoroutineScope scope, ObdScanner scanner, Function0 onBack, Context context, MutableState statusState, MutableState errorState) {
        this.$enabled = enabled;
        this.$scope = scope;
        this.$scanner = scanner;
        this.$onBack = onBack;
        this.$context = context;
        this.$statusState = statusState;
        this.$errorState = errorState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Work is skipped only when the low two flag bits equal 2, meaning no input changed.
        // skipToGroupEnd then keeps the composer's group structure in step without rebuilding the
        // bar.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1752871235, intValue, -1, "example.montazhnik.ui.screens.ObdScreen.<anonymous> (ObdScreen.kt:165)");
            }
            // The default mask 242 sets bits 1 and 4 to 7, so the null and 0.0f arguments at those
            // positions are replaced by the parameter defaults. Each rememberComposableLambda key
            // keeps its lambda's identity across recompositions.
            AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-440375175, true, new InventoryFieldContent(this.$enabled, 10), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-705022665, true, new ScreenContentLambda(this.$scope, this.$scanner, this.$onBack, this.$enabled), composer, 54), ComposableLambdaKt.rememberComposableLambda(168177390, true, new androidx.compose.foundation.y(this.$enabled, this.$context, this.$statusState, this.$errorState, 4), composer, 54), 0.0f, null, null, null, composer, 3462, 242);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
