/*
 * Acts as a two-argument callback with two behaviours chosen by kind. Kind 0 reads its arguments
 * as a composer and a change mask and draws CalcScreen with four remembered NavigateAction2
 * callbacks, kinds 0 to 3, plus a flag that is the negation of isNotFirst. Kind 1 reads its
 * arguments as two integers and passes the route reference/<refId>/article/<articleIndex>, the
 * navigator and isNotFirst to AppNavHost.navigateUnlessSuppressed. Only the two constructors set
 * kind, so it is always 0 or 1.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import androidx.navigation.NavHostController;
import app.screens2.CalcScreenKt;

// Original file: AppNavHost.kt

public final class ReferenceArticleNav implements kotlin.jvm.functions.Function2 {
    /**
     * The constructor overload sets kind. (boolean, NavHostController) gives 1 and (NavHostController,
     * boolean) gives 0. Swapping the argument order silently switches the behaviour.
     */
    public final int kind;

    public ReferenceArticleNav(boolean z, NavHostController navController) {
        this.kind = 1;
        this.isNotFirst = z;
        this.navigator = navController;
    }

    public ReferenceArticleNav(NavHostController navController, boolean z) {
        this.kind = 0;
        this.navigator = navController;
        this.isNotFirst = z;
    }
    public final NavHostController navigator;
    public final boolean isNotFirst;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int refId;
        int articleIndex;
        switch (i) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // Any low-bit value of $changed other than 2 passes true and runs the body. With
                // $changed = 2 the first argument is false, the composer may skip, and
                // skipToGroupEnd keeps the previous output.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(104728664, $changed, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:589)");
                    }

                    // Each of the four callbacks has its own remember slot, read in a fixed order.
                    // Each one is rebuilt only when the navigator instance changes or its slot is
                    // empty.
                    boolean changed = $composer.changedInstance(this.navigator);
                    NavHostController navController = this.navigator;
                    Object rememberedValue = $composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigateAction2(navController, 0);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 clickAction3 = (kotlin.jvm.functions.Function0) rememberedValue;

                    // CalcScreen receives the negation of isNotFirst, so a true isNotFirst passes
                    // false.
                    boolean z = !this.isNotFirst;
                    boolean changed1 = $composer.changedInstance(this.navigator);
                    NavHostController navController2 = this.navigator;
                    Object rememberedValue2 = $composer.rememberedValue();
                    if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new NavigateAction2(navController2, 1);
                        $composer.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 clickAction6 = (kotlin.jvm.functions.Function0) rememberedValue2;

                    boolean changed2 = $composer.changedInstance(this.navigator);
                    NavHostController navController3 = this.navigator;
                    Object rememberedValue3 = $composer.rememberedValue();
                    if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new NavigateAction2(navController3, 2);
                        $composer.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function0 clickAction9 = (kotlin.jvm.functions.Function0) rememberedValue3;

                    boolean changed3 = $composer.changedInstance(this.navigator);
                    NavHostController navController4 = this.navigator;
                    Object rememberedValue4 = $composer.rememberedValue();
                    if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new NavigateAction2(navController4, 3);
                        $composer.updateRememberedValue(rememberedValue4);
                    }

                    // The four callbacks are passed in slot order, kinds 0, 1, 2 and 3, with the
                    // negated flag second.
                    CalcScreenKt.CalcScreen(clickAction3, z, clickAction6, clickAction9, (kotlin.jvm.functions.Function0) rememberedValue4, $composer, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                refId = ((Integer) obj).intValue();
                articleIndex = ((Integer) obj2).intValue();
                // The route is built from the decimal text of both numbers; for refId 3 and
                // articleIndex 5 it is reference/3/article/5.
                AppNavHost.navigateUnlessSuppressed("reference/" + refId + "/article/" + articleIndex, this.navigator, this.isNotFirst);
                return Unit.INSTANCE;
        }
    }

}
