/*
 * Supplies the composable content for seventeen navigation destinations from one Function4 object,
 * with the int index fixed at construction choosing which body invoke runs. invoke casts its four
 * arguments to the animated content scope, the back stack entry, the Composer and an Integer, and
 * then emits one screen composable. Each branch builds its navigation callbacks from the shared
 * navController and caches them in the Composer's remembered slots. They are rebuilt only when the
 * controller instance changes, so a recomposition hands the screen the same callback object. The
 * fallback branch also reads a checklistId string from the entry's arguments and turns it into the
 * number the detail screen receives.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntryArguments;
import kotlin.text.StringsKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.layout.ShapeHelpers;
import app.screens2.AgentRulesScreenKt;
import app.screens2.ArAssistantScreenKt;
import app.screens2.BaggageScreenKt;
import app.screens2.BookScreenKt;
import app.screens2.CameraScreenKt;
import app.navigation.NavGraphRoutesKt;
import app.screens2.ChecklistsScreenHostKt;
import app.screens2.DailyLogScreens;
import app.screens2.DegradationScreenKt;
import app.screens2.DispatchReportScreenKt;
import app.screens2.ElectricalScreenKt;
import app.screens2.FieldToolsScreenKt;
import app.screens2.HardwareRouterScreenKt;
import app.screens2.JobStackScreenKt;
import app.screens2.PresentationScreenKt;
import app.screens2.SettingsScreenKt;
import app.screens2.StpHistoryScreenKt;

/**
 * Implementing the four-argument Kotlin function interface lets an instance stand wherever a
 * destination body taking scope, entry, Composer and an int is expected. One class serves many
 * routes by switching on index instead of needing a separate class per destination.
 */
public final class NavDestinationContent implements kotlin.jvm.functions.Function4 {
    /**
     * Chooses the branch invoke runs: 0 to 15 each pick a specific screen, and any other value,
     * negative ones included, lands in the default branch that shows checklist detail. Being
     * final, it keeps an instance rendering the same destination for its whole life.
     */
    public final int index;
    /**
     * The one controller every branch wraps into its callbacks. It is also the key the remembered
     * callbacks are checked against, so handing in a different controller instance makes each
     * branch rebuild its callbacks on its next composition.
     */
    public final androidx.navigation.NavHostController navController;

    /**
     * Stores both values as given with no range check on i, so an unexpected number is not
     * rejected here but selects the checklist detail body.
     */
    public NavDestinationContent(androidx.navigation.NavHostController navController, int i) {
        this.index = i;
        this.navController = navController;
    }

    /**
     * Runs each time the destination composes. obj must be an AnimatedContentScope, obj2 a
     * NavBackStackEntry, obj3 the Composer and obj4 an Integer, or the casts throw
     * ClassCastException. Every branch returns Unit.INSTANCE, so the result carries nothing; the
     * work is the screen emitted into the composition.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The branches share one shape: cast the arguments, start tracing, remember one or two
        // callbacks, call a screen, end tracing. They differ in the screen, the action class with
        // its selector number, and, for some screens, trailing default arguments.
        switch (this.index) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // The returned int is used only as the flags argument of traceEventStart, while
                // the screen call below gets a literal 0. Changing this helper therefore affects
                // tracing, not what the screen shows or when it recomposes.
                int intValue = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                // The start and end calls are guarded by the same check, which keeps them paired.
                // The numeric first argument is a fixed key, and each branch in the switch uses a
                // different one.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1131238687, intValue, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:760)");
                }
                // Reading the field once into a local means the change check and the constructor
                // call below see the same controller.
                androidx.navigation.NavHostController navController = this.navController;
                // changedInstance is evaluated into a local before the if, rather than inside a
                // short-circuited condition, so it runs on every composition. It compares the
                // controller with the one stored on the previous pass and records the current one.
                // rememberedValue returns the cached callback, or the Empty sentinel on first
                // composition.
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                // A new callback is created and stored only when the controller changed or nothing
                // is cached yet. On an ordinary recomposition with the same controller, the screen
                // receives the identical object and can skip work that depends on it.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    // The selector 6 travels into NavClickAction with the controller, and that
                    // class decides what it does with the number. The same class appears in other
                    // branches with other selectors, so here the number, not the class, tells the
                    // destinations' actions apart.
                    rememberedValue = new NavClickAction(navController, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The cast to Function0 holds because this slot is only written with the object
                // built just above. The trailing 0 is the changed-flags argument, so the screen
                // knows nothing in advance about its parameter and compares it itself.
                FieldToolsScreenKt.FieldToolsScreen((kotlin.jvm.functions.Function0) rememberedValue, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry2 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope2, "$this$composable", navBackStackEntry2, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(366207424, intValue2, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:763)");
                }
                androidx.navigation.NavHostController navController2 = this.navController;
                boolean changedInstance2 = composer2.changedInstance(navController2);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // NavActionRunner is used here with 7, in branch 3 with 8 and in branch 11
                    // with 4. Three destinations share one callback type, with behavior picked by
                    // the number.
                    rememberedValue2 = new NavActionRunner(navController2, 7);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                HardwareRouterScreenKt.HardwareRouterScreen((kotlin.jvm.functions.Function0) rememberedValue2, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry3 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope3, "$this$composable", navBackStackEntry3, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1863653535, intValue3, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:766)");
                }
                androidx.navigation.NavHostController navController3 = this.navController;
                boolean changedInstance3 = composer3.changedInstance(navController3);
                Object rememberedValue3 = composer3.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // Selectors belong to their class, not to the switch. 18 appears here with
                    // NavActionCallback and again with NavClickAction in the default branch, and
                    // the two need not mean the same action.
                    rememberedValue3 = new NavActionCallback(navController3, 18);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                ElectricalScreenKt.ElectricalScreen((kotlin.jvm.functions.Function0) rememberedValue3, composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                AnimatedContentScope animatedContentScope4 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry4 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope4, "$this$composable", navBackStackEntry4, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-933867650, intValue4, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:769)");
                }
                androidx.navigation.NavHostController navController4 = this.navController;
                boolean changedInstance4 = composer4.changedInstance(navController4);
                Object rememberedValue4 = composer4.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavActionRunner(navController4, 8);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                AgentRulesScreenKt.AgentRulesScreen((kotlin.jvm.functions.Function0) rememberedValue4, composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                AnimatedContentScope animatedContentScope5 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry5 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue5 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope5, "$this$composable", navBackStackEntry5, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2061024572, intValue5, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:780)");
                }
                androidx.navigation.NavHostController navController5 = this.navController;
                boolean changedInstance5 = composer5.changedInstance(navController5);
                Object rememberedValue5 = composer5.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    // NavigateAction2 appears in no other branch, so a change to its selector 6
                    // affects only the presentation screen here.
                    rememberedValue5 = new NavigateAction2(navController5, 6);
                    composer5.updateRememberedValue(rememberedValue5);
                }
                PresentationScreenKt.PresentationScreen((kotlin.jvm.functions.Function0) rememberedValue5, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                AnimatedContentScope animatedContentScope6 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry6 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer6 = (Composer) obj3;
                int intValue6 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope6, "$this$composable", navBackStackEntry6, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-736496613, intValue6, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:783)");
                }
                androidx.navigation.NavHostController navController6 = this.navController;
                boolean changedInstance6 = composer6.changedInstance(navController6);
                Object rememberedValue6 = composer6.rememberedValue();
                if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavClickAction(navController6, 16);
                    composer6.updateRememberedValue(rememberedValue6);
                }
                BookScreenKt.BookScreen((kotlin.jvm.functions.Function0) rememberedValue6, composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                AnimatedContentScope animatedContentScope7 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry7 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer7 = (Composer) obj3;
                int intValue7 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope7, "$this$composable", navBackStackEntry7, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2142546757, intValue7, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:786)");
                }
                androidx.navigation.NavHostController navController7 = this.navController;
                boolean changedInstance7 = composer7.changedInstance(navController7);
                Object rememberedValue7 = composer7.rememberedValue();
                if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    // Branch 6 and branch 7 both use NavActionCallback, with 29 and 21, so any
                    // edit to that class's handling of these numbers reaches two different
                    // screens.
                    rememberedValue7 = new NavActionCallback(navController7, 29);
                    composer7.updateRememberedValue(rememberedValue7);
                }
                StpHistoryScreenKt.StpHistoryScreen((kotlin.jvm.functions.Function0) rememberedValue7, composer7, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                AnimatedContentScope animatedContentScope8 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry8 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer8 = (Composer) obj3;
                int intValue8 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope8, "$this$composable", navBackStackEntry8, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-654974428, intValue8, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:791)");
                }
                androidx.navigation.NavHostController navController8 = this.navController;
                boolean changedInstance8 = composer8.changedInstance(navController8);
                Object rememberedValue8 = composer8.rememberedValue();
                if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new NavActionCallback(navController8, 21);
                    composer8.updateRememberedValue(rememberedValue8);
                }
                DailyLogScreens.DailyLogScreen((kotlin.jvm.functions.Function0) rememberedValue8, composer8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                AnimatedContentScope animatedContentScope9 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry9 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer9 = (Composer) obj3;
                int intValue9 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope9, "$this$composable", navBackStackEntry9, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(842471683, intValue9, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:796)");
                }
                androidx.navigation.NavHostController navController9 = this.navController;
                boolean changedInstance9 = composer9.changedInstance(navController9);
                Object rememberedValue9 = composer9.rememberedValue();
                if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new NavActionCallback(navController9, 17);
                    composer9.updateRememberedValue(rememberedValue9);
                }
                // The Composer matches remembered values to calls by their order. Both remember
                // blocks in this branch therefore have to run on every composition, in this order.
                // Putting one behind a condition would shift the second block onto the first one's
                // slot, and its cached object could then fail the cast below.
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue9;
                // The controller is checked a second time because each remembered value keeps its
                // own change record. Without this call, RouteNavigator would only be built when
                // its slot is Empty and would keep an old controller after the controller changes.
                boolean changedInstance10 = composer9.changedInstance(navController9);
                Object rememberedValue10 = composer9.rememberedValue();
                if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    // This is the only branch besides 15 that builds a RouteNavigator. It is
                    // passed as a Function1, so unlike the other callbacks it receives an argument
                    // from the screen.
                    rememberedValue10 = new RouteNavigator(navController9, 8);
                    composer9.updateRememberedValue(rememberedValue10);
                }
                CameraScreenKt.CameraScreen(clickAction, (kotlin.jvm.functions.Function1) rememberedValue10, composer9, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                AnimatedContentScope animatedContentScope10 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry10 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer10 = (Composer) obj3;
                int intValue10 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope10, "$this$composable", navBackStackEntry10, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1039842720, intValue10, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:875)");
                }
                androidx.navigation.NavHostController navController10 = this.navController;
                boolean changedInstance11 = composer10.changedInstance(navController10);
                Object rememberedValue11 = composer10.rememberedValue();
                if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new NavActionCallback(navController10, 22);
                    composer10.updateRememberedValue(rememberedValue11);
                }
                // Branch 9 keeps two NavActionCallback instances, 22 and 23, in separate slots.
                // Two callbacks of one class still each need their own remember block and change
                // check.
                kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) rememberedValue11;
                boolean changedInstance12 = composer10.changedInstance(navController10);
                Object rememberedValue12 = composer10.rememberedValue();
                if (changedInstance12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new NavActionCallback(navController10, 23);
                    composer10.updateRememberedValue(rememberedValue12);
                }
                // The final 6 is the default mask, binary 110. It marks the second and third
                // parameters, the two null placeholders, as not supplied, so the screen uses its
                // own defaults for them, while the 0 before it is the changed flags.
                BaggageScreenKt.BaggageScreen(clickAction2, null, null, (kotlin.jvm.functions.Function0) rememberedValue12, composer10, 0, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                AnimatedContentScope animatedContentScope11 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry11 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer11 = (Composer) obj3;
                int intValue11 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope11, "$this$composable", navBackStackEntry11, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-260232354, intValue11, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:888)");
                }
                androidx.navigation.NavHostController navController11 = this.navController;
                boolean changedInstance13 = composer11.changedInstance(navController11);
                Object rememberedValue13 = composer11.rememberedValue();
                if (changedInstance13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                    // JobStackScreen and SettingsScreen in branch 12 both take a NavClickAction,
                    // with 22 and 5, and no other inputs.
                    rememberedValue13 = new NavClickAction(navController11, 22);
                    composer11.updateRememberedValue(rememberedValue13);
                }
                JobStackScreenKt.JobStackScreen((kotlin.jvm.functions.Function0) rememberedValue13, composer11, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                AnimatedContentScope animatedContentScope12 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry12 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer12 = (Composer) obj3;
                int intValue12 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope12, "$this$composable", navBackStackEntry12, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1318735942, intValue12, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:910)");
                }
                androidx.navigation.NavHostController navController12 = this.navController;
                boolean changedInstance14 = composer12.changedInstance(navController12);
                Object rememberedValue14 = composer12.rememberedValue();
                if (changedInstance14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new NavActionRunner(navController12, 4);
                    composer12.updateRememberedValue(rememberedValue14);
                }
                // DegradationScreen receives a NavActionRunner with selector 4, the lowest
                // selector any branch passes to that class.
                DegradationScreenKt.DegradationScreen((kotlin.jvm.functions.Function0) rememberedValue14, composer12, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                AnimatedContentScope animatedContentScope13 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry13 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer13 = (Composer) obj3;
                int intValue13 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope13, "$this$composable", navBackStackEntry13, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1478785243, intValue13, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:915)");
                }
                androidx.navigation.NavHostController navController13 = this.navController;
                boolean changedInstance15 = composer13.changedInstance(navController13);
                Object rememberedValue15 = composer13.rememberedValue();
                if (changedInstance15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new NavClickAction(navController13, 5);
                    composer13.updateRememberedValue(rememberedValue15);
                }
                SettingsScreenKt.SettingsScreen((kotlin.jvm.functions.Function0) rememberedValue15, composer13, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                AnimatedContentScope animatedContentScope14 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry14 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer14 = (Composer) obj3;
                int intValue14 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope14, "$this$composable", navBackStackEntry14, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(18660868, intValue14, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:920)");
                }
                androidx.navigation.NavHostController navController14 = this.navController;
                boolean changedInstance16 = composer14.changedInstance(navController14);
                Object rememberedValue16 = composer14.rememberedValue();
                if (changedInstance16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                    rememberedValue16 = new NavActionCallback(navController14, 14);
                    composer14.updateRememberedValue(rememberedValue16);
                }
                ArAssistantScreenKt.ArAssistantScreen((kotlin.jvm.functions.Function0) rememberedValue16, composer14, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 14:
                AnimatedContentScope animatedContentScope15 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry15 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer15 = (Composer) obj3;
                int intValue15 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope15, "$this$composable", navBackStackEntry15, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1516106979, intValue15, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:925)");
                }
                androidx.navigation.NavHostController navController15 = this.navController;
                boolean changedInstance17 = composer15.changedInstance(navController15);
                Object rememberedValue17 = composer15.rememberedValue();
                if (changedInstance17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                    rememberedValue17 = new NavActionCallback(navController15, 20);
                    composer15.updateRememberedValue(rememberedValue17);
                }
                // Mask 2, binary 10, marks only the second parameter as defaulted, so the null
                // there is not passed to the screen as a real value.
                DispatchReportScreenKt.DispatchReportScreen((kotlin.jvm.functions.Function0) rememberedValue17, null, composer15, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                AnimatedContentScope animatedContentScope16 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry16 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer16 = (Composer) obj3;
                int intValue16 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope16, "$this$composable", navBackStackEntry16, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1281414206, intValue16, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:930)");
                }
                androidx.navigation.NavHostController navController16 = this.navController;
                boolean changedInstance18 = composer16.changedInstance(navController16);
                Object rememberedValue18 = composer16.rememberedValue();
                if (changedInstance18 || rememberedValue18 == Composer.Companion.getEmpty()) {
                    rememberedValue18 = new NavClickAction(navController16, 28);
                    composer16.updateRememberedValue(rememberedValue18);
                }
                // As in branch 8, the first callback is read before the second remember so the
                // slot order stays fixed. Here the Function1 comes from RouteNavigator with 7.
                kotlin.jvm.functions.Function0 clickAction3 = (kotlin.jvm.functions.Function0) rememberedValue18;
                boolean changedInstance19 = composer16.changedInstance(navController16);
                Object rememberedValue19 = composer16.rememberedValue();
                if (changedInstance19 || rememberedValue19 == Composer.Companion.getEmpty()) {
                    rememberedValue19 = new RouteNavigator(navController16, 7);
                    composer16.updateRememberedValue(rememberedValue19);
                }
                // Mask 4, binary 100, defaults the third parameter, so ChecklistsScreen sees only
                // the two callbacks as supplied.
                ChecklistsScreenHostKt.ChecklistsScreen(clickAction3, (kotlin.jvm.functions.Function1) rememberedValue19, null, composer16, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope17 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry17 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer17 = (Composer) obj3;
                // "backStackEntry" replaces the "it" used elsewhere as the entry's name; this is
                // the one branch that goes on to use the entry itself.
                int intValue17 = ShapeHelpers.requireScopedValue((Integer) obj4, animatedContentScope17, "$this$composable", navBackStackEntry17, "backStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(216031905, intValue17, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:936)");
                }
                // Falls back to checklist 1 when the route argument is missing or not a number
                BaseBundle arguments = NavBackStackEntryArguments.getArguments(navBackStackEntry17);
                String checklistIdText;
                Integer checklistId;
                int intValue18;
                // The assignments inside the condition run left to right and stop at the first
                // null, so getString is never called on a null bundle and toIntOrNull never gets a
                // null string. Traced: "42" gives 42, and "-3" gives -3, because toIntOrNull keeps
                // a leading minus and nothing here checks the range. "4.5" and "3000000000" both
                // give null, the second because it exceeds the Int range, so both end at 1.
                if (arguments != null && (checklistIdText = arguments.getString("checklistId")) != null
                        && (checklistId = StringsKt.toIntOrNull(checklistIdText)) != null) {
                    intValue18 = checklistId;
                } else {
                    // getString returns null for a value stored under checklistId as an Int rather
                    // than a String, so that case also reaches this fallback.
                    intValue18 = 1;
                }
                // The callback is remembered after the id is parsed, but parsing uses no
                // remembered slot, so the slot order matches the single-callback branches.
                androidx.navigation.NavHostController navController17 = this.navController;
                boolean changedInstance20 = composer17.changedInstance(navController17);
                Object rememberedValue20 = composer17.rememberedValue();
                if (changedInstance20 || rememberedValue20 == Composer.Companion.getEmpty()) {
                    rememberedValue20 = new NavClickAction(navController17, 18);
                    composer17.updateRememberedValue(rememberedValue20);
                }
                // The parsed id is passed as a plain int with no remember, so every composition
                // reads the arguments afresh. Mask 4 defaults the third parameter, leaving the
                // null there unused.
                NavGraphRoutesKt.ChecklistDetailScreen(intValue18, (kotlin.jvm.functions.Function0) rememberedValue20, null, composer17, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
