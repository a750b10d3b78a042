/*
 * Renders one navigation destination by wrapping a body lambda in AppNavHost.MainScaffold under
 * the stored title. The host invokes it with an animated scope, a back-stack entry, a composer and
 * an Integer change mask. The fifteen constructor values are kept as final fields. The navigator
 * is also remembered inside a RouteNavigator callback for the scaffold, and every field except
 * title is handed to a ContentBodyLambda. Remember slots are matched by position, so the order of
 * composer calls in invoke must stay the same from one composition to the next.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import app.field.SafetyState;
import app.license.LicenseManager;
import app.license.SubscriptionStatus;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import storage.WorkMode;

public final class ContentNavDestination implements kotlin.jvm.functions.Function4 {
    public final String title;
    public final NavHostController navigator;
    public final String label;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onBack;
    public final SubscriptionStatus headerState;
    public final WorkMode connectionType;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    public final LicenseManager itemsState;
    public final kotlin.jvm.functions.Function0 onReturn;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final boolean showBackButton;
    public final kotlin.jvm.functions.Function0 onClose;
    public final SafetyState themeColors;

    public ContentNavDestination(String title, NavHostController navController, String label, boolean isExpanded, boolean isSelected, kotlin.jvm.functions.Function0 onBack, SubscriptionStatus headerState, WorkMode connectionType, kotlin.jvm.functions.Function1 onItemSelected, LicenseManager itemsState, kotlin.jvm.functions.Function0 onReturn, kotlin.jvm.functions.Function0 onOpen, boolean showBackButton, kotlin.jvm.functions.Function0 onClose, SafetyState themeColors) {
        this.title = title;
        this.navigator = navController;
        this.label = label;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.onBack = onBack;
        this.headerState = headerState;
        this.connectionType = connectionType;
        this.onItemSelected = onItemSelected;
        this.itemsState = itemsState;
        this.onReturn = onReturn;
        this.onOpen = onOpen;
        this.showBackButton = showBackButton;
        this.onClose = onClose;
        this.themeColors = themeColors;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = this.title;
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        // The value returned here is used only as the change mask reported to the trace event.
        int $dirty = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2052648430, $dirty, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:422)");
        }

        // The route callback is cached in the composition. It is rebuilt only when the navigator
        // instance differs from the last composition or the slot is still empty, so recompositions
        // with the same navigator reuse the same RouteNavigator object.
        boolean changed = $composer.changedInstance(this.navigator);
        NavHostController navController = this.navigator;
        Object rememberedValue = $composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new RouteNavigator(navController, 6);
            $composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function1 valueCallback = (kotlin.jvm.functions.Function1) rememberedValue;
        // rememberComposableLambda keeps one composable lambda under the given key across
        // recompositions and updates it with the newly built body, so MainScaffold receives a
        // stable content object.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1483829936, true, new ContentBodyLambda(this.label, this.isExpanded, this.navigator, this.isSelected, this.onBack, this.headerState, this.connectionType, this.onItemSelected, this.itemsState, this.onReturn, this.onOpen, this.showBackButton, this.onClose, this.themeColors), $composer, 54);

        // The scaffold gets the title, the cached route callback and the body; the trailing number
        // is a change mask passed through unchanged.
        AppNavHost.MainScaffold(str, valueCallback, (kotlin.jvm.functions.Function2) content, $composer, 384);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
