/*
 * Renders three reference screens as navigation destinations, with kind picking the screen. Kind 0
 * shows ReferenceScreen. Kind 1 shows ReferenceDetailScreen for a section number read from the
 * back-stack entry. Any other kind shows ReferenceArticleScreen for a section number and an item
 * index. Callbacks live in composer remember slots keyed on the navigator instance, and the detail
 * screen's article callback is also keyed on the section number. connectionType and isEnabled are
 * passed unchanged to every screen.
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
import app.screens2.ReferenceArticleScreenKt;
import app.screens2.ReferenceDetailScreenKt;
import app.screens2.ReferenceScreenKt;
import androidx.navigation.NavBackStackEntryArguments;
import storage.WorkMode;
import kotlin.text.StringsKt;

// Original file: AppNavHost.kt

public final class SectionNavDestination implements kotlin.jvm.functions.Function4 {
    /**
     * Only 0 and 1 have their own cases; every other value selects the article screen.
     */
    public final int kind;
    public final NavHostController navigator;
    public final WorkMode connectionType;
    public final boolean isEnabled;

    public SectionNavDestination(NavHostController navController, WorkMode workMode, boolean z, int i) {
        this.kind = i;
        this.navigator = navController;
        this.connectionType = workMode;
        this.isEnabled = z;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = kind;
        // The casts are done once before the switch, while obj4, the Integer change mask, is read
        // inside each case.
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        switch (i) {
            case 0:
                int $dirty = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(752573356, $dirty, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:517)");
                }

                // Первый уровень справочника
                boolean changed = $composer.changedInstance(this.navigator);
                NavHostController navController = this.navigator;
                Object rememberedValue = $composer.rememberedValue();
                // A new NavClickAction is created only when the navigator instance differs from
                // the last composition or the slot is empty, so the same callback object survives
                // recompositions.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavClickAction(navController, 17);
                    $composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) rememberedValue;

                boolean changed1 = $composer.changedInstance(this.navigator);
                NavHostController navController2 = this.navigator;
                Object rememberedValue2 = $composer.rememberedValue();
                if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigator(navController2, 4);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                // Both remember slots are read in the same order on every pass, and the composer
                // depends on that order to match slots by position.
                ReferenceScreenKt.ReferenceScreen(clickAction2, (kotlin.jvm.functions.Function1) rememberedValue2, this.connectionType, this.isEnabled, $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int $dirty2 = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "backStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1966633536, $dirty2, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:525)");
                }

                // Second level - reference articles (specific reference)
                BaseBundle arguments = NavBackStackEntryArguments.getArguments(it);
                String referenceId = arguments != null ? arguments.getString("sectionId") : null;
                Integer parsedReferenceId;
                // A missing bundle, a missing sectionId or text that toIntOrNull rejects all fall
                // back to 1. For example, "7" gives 7 and "abc" gives 1.
                int referenceId2 = (referenceId == null || (parsedReferenceId = StringsKt.toIntOrNull(referenceId)) == null) ? 1 : parsedReferenceId.intValue();
                boolean changed2 = $composer.changedInstance(this.navigator);
                NavHostController navController3 = this.navigator;
                Object rememberedValue3 = $composer.rememberedValue();
                if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavActionRunner(navController3, 0);
                    $composer.updateRememberedValue(rememberedValue3);
                }
                kotlin.jvm.functions.Function0 clickAction4 = (kotlin.jvm.functions.Function0) rememberedValue3;

                boolean changed3 = $composer.changedInstance(this.navigator);
                int referenceId3 = referenceId2;
                // The article callback captures the section number, so its slot is keyed on that
                // number too. Opening a different section with the same navigator still builds a
                // new ArticleNavAction, while an unchanged section reuses the old one. The
                // non-short-circuit or runs both changed checks so each one records its value.
                boolean changed4 = changed3 | $composer.changed(referenceId3);
                NavHostController navController4 = this.navigator;
                Object rememberedValue4 = $composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new ArticleNavAction(navController4, referenceId3, 0);
                    $composer.updateRememberedValue(rememberedValue4);
                }
                // The parsed section number goes both to the screen and into the cached callback,
                // so within a composition the two agree.
                ReferenceDetailScreenKt.ReferenceDetailScreen(referenceId2, clickAction4, (kotlin.jvm.functions.Function1) rememberedValue4, this.connectionType, this.isEnabled, $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                int $dirty3 = ShapeHelpers.requireScopedValue((Integer) obj4, AnimatedContent, "$this$composable", it, "backStackEntry");
                // holder is the same back-stack entry, whose arguments are read twice, once for
                // each value.
                NavBackStackEntry holder = it;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-830887649, $dirty3, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:537)");
                }

                // This uses the same parsing as the detail screen: a missing or non-numeric
                // sectionId gives 1.
                BaseBundle arguments2 = NavBackStackEntryArguments.getArguments(holder);
                String referenceId4 = arguments2 != null ? arguments2.getString("sectionId") : null;
                Integer parsedReferenceId2;
                int referenceId5 = (referenceId4 == null || (parsedReferenceId2 = StringsKt.toIntOrNull(referenceId4)) == null) ? 1 : parsedReferenceId2.intValue();
                BaseBundle arguments3 = NavBackStackEntryArguments.getArguments(holder);
                String articleIndex = arguments3 != null ? arguments3.getString("itemIndex") : null;
                Integer parsedArticleIndex;
                // itemIndex falls back to 0, not 1, when it is absent or not a number; for example
                // "2" gives 2 and "x" gives 0.
                int articleIndex2 = (articleIndex == null || (parsedArticleIndex = StringsKt.toIntOrNull(articleIndex)) == null) ? 0 : parsedArticleIndex.intValue();
                // The single callback here depends only on the navigator, so a change of section
                // or item keeps the cached NavigateAction2.
                boolean changed5 = $composer.changedInstance(this.navigator);
                NavHostController navController5 = this.navigator;
                Object rememberedValue5 = $composer.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigateAction2(navController5, 8);
                    $composer.updateRememberedValue(rememberedValue5);
                }
                // The article screen receives the section and item numbers directly; unlike the
                // detail screen, no cached callback captures them.
                ReferenceArticleScreenKt.ReferenceArticleScreen(referenceId5, articleIndex2, (kotlin.jvm.functions.Function0) rememberedValue5, this.connectionType, this.isEnabled, $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
