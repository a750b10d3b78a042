/*
 * Provides composable bodies, each taking a Composer and a changed-flags word, for two places.
 * Kind 0 renders WarehouseScreen from a NavHostController, a LicenseManager and a scope, and kind
 * 1 renders an IconButton whose click runs a scan through an ObdScanner. Each constructor sets the
 * kind and places its values in shared fields, so firstCapture and secondCapture change type by
 * kind. Both branches apply the same skip check, then remember their callbacks in a fixed order
 * before calling the UI.
 */
package app.navigation;

import androidx.compose.foundation.lazy.ScreenActionDispatcher;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.diagnostics.ObdScanner;
import app.license.LicenseManager;
import androidx.navigation.NavHostController;
import app.screens2.ScreenSlotContent;
import app.screens2.WarehouseScreenKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable body invoke renders.
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Holds the NavHostController for kind 0 and the ObdScanner for kind 1.
     */
    public final Object firstCapture;
    /**
     * Holds the LicenseManager for kind 0 and the scan Function0 for kind 1.
     */
    public final Object secondCapture;
    /**
     * Kind 0 passes the negation of this flag to WarehouseScreen, while kind 1 hands it unchanged
     * to the icon content.
     */
    public final boolean disabled;

    public ScreenContentLambda(NavHostController navController2, boolean z, LicenseManager licenseManager, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.firstCapture = navController2;
        this.disabled = z;
        this.secondCapture = licenseManager;
        this.scope = coroutineScope;
    }

    public ScreenContentLambda(CoroutineScope coroutineScope, ObdScanner obdScanner, Function0 clickAction, boolean z) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.firstCapture = obdScanner;
        this.secondCapture = clickAction;
        this.disabled = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Composer $composer = (Composer) p1;
                int $change = (Integer) p2;
                // The body may be skipped only when the low two bits of $change equal 2, e.g. 6 &
                // 3 = 2; any other value runs it.
                if ($composer.shouldExecute(($change & 3) != 2, $change & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-916453188, $change, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:636)");
                    }
                    NavHostController navController = (NavHostController) this.firstCapture;
                    boolean invalid$iv = $composer.changedInstance(navController);
                    Object value$iv = $composer.rememberedValue();
                    if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                        // NavActionCallback kind 14 becomes onNavigateTo and is rebuilt only for a
                        // new controller instance.
                        NavActionCallback navigateAction = new NavActionCallback(navController, 14);
                        $composer.updateRememberedValue(navigateAction);
                        value$iv = navigateAction;
                    }
                    Function0 onNavigateTo = (Function0) value$iv;
                    // The flag is inverted, so disabled false gives WarehouseScreen true.
                    boolean z = !this.disabled;
                    CoroutineScope coroutineScope = this.scope;
                    NavHostController navController2 = (NavHostController) this.firstCapture;
                    // Both checks always run because | does not short-circuit, and the callback is
                    // rebuilt when either the scope or the controller instance changes.
                    boolean invalid$iv2 = $composer.changedInstance(coroutineScope) | $composer.changedInstance(navController2);
                    Object value$iv2 = $composer.rememberedValue();
                    if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                        // ReferenceListLambda kind 21, moved to WarehouseBaggageAction.
                        WarehouseBaggageAction callback = new WarehouseBaggageAction(coroutineScope, navController2);
                        $composer.updateRememberedValue(callback);
                        value$iv2 = callback;
                    }
                    WarehouseScreenKt.WarehouseScreen(onNavigateTo, z, (LicenseManager) this.secondCapture, (Function1) value$iv2, $composer, LicenseManager.$stable << 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip the screen is not called, so its previous output stays.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p1;
                int $change2 = (Integer) p2;
                if ($composer2.shouldExecute(($change2 & 3) != 2, $change2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-705022665, $change2, -1, "com.example.fieldapp.ui.screens.ObdScreen.<anonymous>.<anonymous> (ObdScreen.kt:168)");
                    }
                    CoroutineScope coroutineScope2 = this.scope;
                    ObdScanner obdScanner = (ObdScanner) this.firstCapture;
                    Function0 scan = (Function0) this.secondCapture;
                    // scan is compared by equality, while the scope and the scanner are compared
                    // by instance.
                    boolean invalid$iv3 = $composer2.changedInstance(coroutineScope2) | $composer2.changedInstance(obdScanner) | $composer2.changed(scan);
                    Object value$iv3 = $composer2.rememberedValue();
                    if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                        // ScreenActionDispatcher kind 14 gets the scope, the scan action and the
                        // scanner, and IconButton calls it as its onClick.
                        ScreenActionDispatcher scanAction = new ScreenActionDispatcher(coroutineScope2, scan, obdScanner, 14);
                        $composer2.updateRememberedValue(scanAction);
                        value$iv3 = scanAction;
                    }
                    // rememberComposableLambda keeps one wrapper for the icon content across
                    // recompositions, here a ScreenSlotContent of kind 11 that receives disabled.
                    IconButtonKt.IconButton((Function0) value$iv3, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2140318759, true, new ScreenSlotContent(this.disabled, 11), $composer2, 54), $composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
