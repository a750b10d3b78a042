/*
 * Renders three manual-guide screens as navigation destinations, chosen by kind. Kind 0 shows
 * ManualGuideScreen, kind 1 a section screen for a number read from the back-stack entry, and any
 * other value an article screen given a section number and an item index. isEditable, title and
 * connectionType are passed unchanged to each screen. Callbacks are cached in composer remember
 * slots keyed on the navigator instance. The section screen's article callback is also keyed on
 * the section number, so it is rebuilt when the section changes.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.screens2.ManualGuideScreenKt;
import androidx.navigation.NavBackStackEntryArguments;
import storage.WorkMode;
import kotlin.text.StringsKt;

// Original file: AppNavHost.kt

public final class VariantNavDestination implements kotlin.jvm.functions.Function4 {
    /**
     * Any kind other than 0 or 1 reaches the article case, so an unexpected value still renders a
     * screen.
     */
    public final int kind;
    public final boolean isEditable;
    public final String title;
    public final WorkMode connectionType;
    public final NavHostController navigator;

    /**
     * The constructor takes its parameters in a different order from the fields, with kind last.
     */
    public VariantNavDestination(boolean z, String str, WorkMode workMode, NavHostController navController, int i) {
        this.kind = i;
        this.isEditable = z;
        this.title = str;
        this.connectionType = workMode;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = kind;
        // The casts run once before the switch; obj4, the change mask, is read inside each case
        // together with the scope and the entry.
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        switch (i) {
            case 0:
                // The value returned here is used only as the change mask for tracing.
                int $dirty = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(666558462, $dirty, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:548)");
                }

                boolean changed = $composer.changedInstance(this.navigator);
                NavHostController navController = this.navigator;
                Object rememberedValue = $composer.rememberedValue();
                // NavigateAction2 with kind 17 is reused across recompositions until the navigator
                // instance changes.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction2(navController, 17);
                    $composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) rememberedValue;

                boolean changed1 = $composer.changedInstance(this.navigator);
                NavHostController navController2 = this.navigator;
                Object rememberedValue2 = $composer.rememberedValue();
                if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigator(navController2, 9);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                // The screen receives the two callbacks cached above. As their Function0 and
                // Function1 types show, the first takes no argument and the second takes one.
                ManualGuideScreenKt.ManualGuideScreen(this.isEditable, this.title, this.connectionType, clickAction2, (kotlin.jvm.functions.Function1) rememberedValue2, $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            case 1:
                int $dirty2 = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "backStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2130962723, $dirty2, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:557)");
                }

                BaseBundle arguments = NavBackStackEntryArguments.getArguments(it);
                String sectionIdStr = arguments != null ? arguments.getString("sectionId") : null;
                Integer parsedSectionId;
                // A missing bundle, a missing sectionId or text that is not an integer gives
                // section 1; for example "4" gives 4.
                int sectionId = (sectionIdStr == null || (parsedSectionId = StringsKt.toIntOrNull(sectionIdStr)) == null) ? 1 : parsedSectionId.intValue();
                boolean changed2 = $composer.changedInstance(this.navigator);
                NavHostController navController3 = this.navigator;
                Object rememberedValue3 = $composer.rememberedValue();
                if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateAction2(navController3, 20);
                    $composer.updateRememberedValue(rememberedValue3);
                }
                kotlin.jvm.functions.Function0 clickAction4 = (kotlin.jvm.functions.Function0) rememberedValue3;

                boolean changed3 = $composer.changedInstance(this.navigator);
                int sectionId2 = sectionId;
                // The article callback captures sectionId, so its slot is keyed on both the
                // navigator and the number. Moving from section 2 to section 3 builds a new
                // ArticleNavAction even with the same navigator. The non-short-circuit or runs
                // both changed checks so each records its value.
                boolean changed4 = changed3 | $composer.changed(sectionId2);
                NavHostController navController4 = this.navigator;
                Object rememberedValue4 = $composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new ArticleNavAction(navController4, sectionId2, 1);
                    $composer.updateRememberedValue(rememberedValue4);
                }
                // The same parsed section number is given to the screen and captured in the cached
                // callback.
                ManualGuideScreenKt.ManualGuideSectionScreen(this.isEditable, this.title, this.connectionType, sectionId, clickAction4, (kotlin.jvm.functions.Function1) rememberedValue4, $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                int $dirty3 = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "backStackEntry");
                NavBackStackEntry holder = it;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-633516612, $dirty3, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:570)");
                }

                BaseBundle arguments2 = NavBackStackEntryArguments.getArguments(holder);
                String sectionIdStr2 = arguments2 != null ? arguments2.getString("sectionId") : null;
                Integer parsedSectionId2;
                // The section number falls back to 1 here as well.
                int sectionId3 = (sectionIdStr2 == null || (parsedSectionId2 = StringsKt.toIntOrNull(sectionIdStr2)) == null) ? 1 : parsedSectionId2.intValue();
                BaseBundle arguments3 = NavBackStackEntryArguments.getArguments(holder);
                String itemIndexStr = arguments3 != null ? arguments3.getString("itemIndex") : null;
                Integer parsedItemIndex;
                // The item index falls back to 0 instead, so "x" or a missing itemIndex gives
                // index 0.
                int itemIndex = (itemIndexStr == null || (parsedItemIndex = StringsKt.toIntOrNull(itemIndexStr)) == null) ? 0 : parsedItemIndex.intValue();
                boolean changed5 = $composer.changedInstance(this.navigator);
                NavHostController navController5 = this.navigator;
                Object rememberedValue5 = $composer.rememberedValue();
                // NavActionRunner with kind 6 depends only on the navigator, so a change of
                // section or item reuses the cached object.
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavActionRunner(navController5, 6);
                    $composer.updateRememberedValue(rememberedValue5);
                }
                kotlin.jvm.functions.Function0 clickAction6 = (kotlin.jvm.functions.Function0) rememberedValue5;
                // The section and item numbers go straight to the screen; no cached callback
                // captures them.
                ManualGuideScreenKt.ManualGuideArticleScreen(this.isEditable, this.title, this.connectionType, sectionId3, itemIndex, clickAction6, $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
