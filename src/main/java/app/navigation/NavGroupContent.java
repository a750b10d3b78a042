/*
 * Supplies the content of one navigation destination. When Compose Navigation invokes it with the
 * animated scope, back-stack entry, composer and change flags, it draws AppNavHost.MainScaffold
 * for the stored route. The scaffold receives a RouteNavigator cached in the composition and a
 * composable body built from ScreenContentLambda. That body carries the controller, the enabled
 * flag, the LicenseManager and the coroutine scope into the screen.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import app.license.LicenseManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/* compiled from: AppNavHost.kt */
public final class NavGroupContent implements Function4 {

    /**
     * enabled, sessionHandle and scope are not read here except to build a new ScreenContentLambda
     * on each invoke.
     */
    public final boolean enabled;
    public final LicenseManager sessionHandle;
    public final String route;
    public final CoroutineScope scope;
    public final NavHostController navController;

    public NavGroupContent(String str, NavHostController navController, boolean z, LicenseManager licenseManager, CoroutineScope coroutineScope) {
        this.route = str;
        this.navController = navController;
        this.enabled = z;
        this.sessionHandle = licenseManager;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The int returned here is used only as the change flags for the trace event.
        int changed = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1340193758, changed, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:632)");
        }
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        // The RouteNavigator is rebuilt only on first composition or when a different controller
        // instance arrives, so recompositions pass MainScaffold the same callback object.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new RouteNavigator(navController, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 callback = (Function1) rememberedValue;
        String route = this.route;
        ScreenContentLambda content = new ScreenContentLambda(navController, enabled, sessionHandle, scope);
        // A new ScreenContentLambda is built every time, but rememberComposableLambda keeps one
        // composable lambda under this key and updates it with the new block.
        ComposableLambda rememberedComposableLambda = ComposableLambdaKt.rememberComposableLambda(-916453188, true, content, composer, 54);
        AppNavHost.MainScaffold(route, callback, (kotlin.jvm.functions.Function2) rememberedComposableLambda, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
