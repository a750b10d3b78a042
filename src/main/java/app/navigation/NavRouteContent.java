/*
 * Supplies destination content in one of two forms, picked by the constructor used. Kind 0 wraps a
 * body built from ReferenceArticleNav in AppNavHost.MainScaffold for a stored route. Kind 1 draws
 * SafetyCheckKt.SafetyCheckScreen around a callback supplied by the caller. Both forms read the
 * controller and enabled flag. Both cache their helper objects in the composition, keyed on the
 * controller instance, so the same objects survive recomposition until a different controller is
 * passed.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.screens2.SafetyCheckKt;

/* compiled from: AppNavHost.kt */
public final class NavRouteContent implements Function4 {

    /**
     * Set only by the constructors: 0 by the String one and 1 by the Function1 one. invoke casts
     * route according to this value, so the pairing must hold or the cast fails.
     */
    public final int kind;
    /* The route (kind 0) or the screen callback (kind 1). */
    public final Object route;
    public final NavHostController navController;
    public final boolean enabled;

    public NavRouteContent(String str, NavHostController navController, boolean z) {
        this.kind = 0;
        this.route = str;
        this.navController = navController;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only 0 and 1 are ever stored, so the default branch is the kind 1 path.
        switch (kind) {
            case 0: {
                String route = (String) this.route;
                AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1933591686, changed, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:585)");
                }
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                // RouteNavigator kind 3 is created once and then reused until navController
                // becomes a different instance.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RouteNavigator(navController, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                // rememberComposableLambda keeps the body lambda under its own key. The enabled
                // flag is captured freshly in ReferenceArticleNav on each invoke.
                AppNavHost.MainScaffold(route, (Function1) rememberedValue, (Function2) ComposableLambdaKt.rememberComposableLambda(104728664, true, new ReferenceArticleNav(navController, enabled), composer, 54), composer, 384);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = (Function1) this.route;
                AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-457603391, changed, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:867)");
                }
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                // Two remembered slots are read in a fixed order: first the ScreenNavAction of
                // kind 0, then kind 1. Compose matches remembered values by call position, so
                // reordering them or making either read conditional would hand each slot the
                // other's object.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ScreenNavAction(navController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 primaryAction = (Function0) rememberedValue;
                boolean changedInstance2 = composer.changedInstance(navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ScreenNavAction(navController, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // SafetyCheckScreen takes the kind 0 action before the stored callback and the
                // kind 1 action after it. The callback is not cached here because it arrives from
                // the constructor.
                SafetyCheckKt.SafetyCheckScreen(enabled, primaryAction, callback, (Function0) rememberedValue2, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 1 form. The Function1 is kept in the route field, which is why that field is
     * typed Object.
     */
    public NavRouteContent(boolean z, NavHostController navController, Function1 callback) {
        this.kind = 1;
        this.enabled = z;
        this.navController = navController;
        this.route = callback;
    }
}
