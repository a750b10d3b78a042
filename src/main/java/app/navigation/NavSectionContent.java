/*
 * Supplies destination content for three screens, picked by the kind given at construction. Each
 * branch draws AppNavHost.MainScaffold for the stored route with a RouteNavigator callback and a
 * NavActionContent body, both built around the same controller. The branches differ only in which
 * helper kinds they pick and in their trace and lambda keys. Kind 0 pairs RouteNavigator 2 with
 * NavActionContent 1, kind 1 pairs 1 with 0, and any other kind pairs 5 with 2. These numbers are
 * not interchangeable and must change together with the kind chosen at construction.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/* compiled from: AppNavHost.kt */
public final class NavSectionContent implements Function4 {

    /**
     * Any int is accepted. Values other than 0 and 1 all run the default branch, so kind 2 and
     * kind 7 give the same screen.
     */
    public final int kind;
    public final String route;
    public final NavHostController navController;

    /**
     * The route is passed to MainScaffold unchanged in every branch and is not read otherwise.
     */
    public NavSectionContent(String str, NavHostController navController, int i) {
        this.kind = i;
        this.route = str;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0:
                AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // The returned int only feeds the trace event as its change flags.
                int changed = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1142822721, changed, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:608)");
                }
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                // Cached until navController becomes a different instance, so recompositions hand
                // MainScaffold the same RouteNavigator object.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RouteNavigator(navController, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Each branch uses its own key for rememberComposableLambda, which keeps the three
                // bodies apart in the composition. The NavActionContent is rebuilt on every invoke
                // and handed to the remembered lambda.
                AppNavHost.MainScaffold(route, (Function1) rememberedValue, (Function2) ComposableLambdaKt.rememberComposableLambda(-1113824225, true, new NavActionContent(navController, 1), composer, 54), composer, 384);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope AnimatedContent2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int changed2 = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent2, "$this$composable", it2, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1654698464, changed2, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:616)");
                }
                boolean changedInstance2 = composer2.changedInstance(navController);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigator(navController, 1);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                AppNavHost.MainScaffold(route, (Function1) rememberedValue2, (Function2) ComposableLambdaKt.rememberComposableLambda(383621886, true, new NavActionContent(navController, 0), composer2, 54), composer2, 384);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Catches kinds 2 and up as well as negatives. Here the RouteNavigator is kind 5, not
            // the branch number.
            default:
                AnimatedContentScope AnimatedContent3 = (AnimatedContentScope) obj;
                NavBackStackEntry it3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                int changed3 = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent3, "$this$composable", it3, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-157252353, changed3, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:624)");
                }
                boolean changedInstance3 = composer3.changedInstance(navController);
                Object rememberedValue3 = composer3.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new RouteNavigator(navController, 5);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                AppNavHost.MainScaffold(route, (Function1) rememberedValue3, (Function2) ComposableLambdaKt.rememberComposableLambda(1881067997, true, new NavActionContent(navController, 2), composer3, 54), composer3, 384);
                // Tracing is ended under the same check that started it, so in every branch each
                // begin is paired with an end.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
