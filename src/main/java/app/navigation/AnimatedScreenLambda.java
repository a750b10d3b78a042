/*
 * Builds the content for eight screens from one class, and the integer kind fixed at construction
 * picks the screen. invoke ignores its first two arguments. It casts the third to the Composer and
 * the fourth to the changed-bits integer, and wraps the screen call in trace start and end calls
 * when tracing is on. Each branch caches its navigation callbacks in the composition with the
 * remember pattern, keyed on the NavHostController. It then hands them, with screenFlag, to a
 * screen composable. Kinds 0 to 6 have their own branches, and any other value, negative or above
 * 6, draws obdScreen from the default branch.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import app.screens2.AcousticScreenKt;
import app.screens2.DefectCheckScreenKt;
import app.screens2.InventoryScreens;
import app.screens2.LoginScreenKt;
import app.screens2.NewFeaturesComposables;
import app.screens2.ObdComposables2;
import app.screens2.PinSetupScreenKt;
import app.screens2.ThermalScreenKt;

/**
 * Lambda implementation for navigation Compose content lambdas.
 */
public final class AnimatedScreenLambda implements Function4 {
    /**
     * Selects the branch in invoke: 0 LoginScreen, 1 PinSetupScreen, 2 AcousticScreen, 3
     * ThermalScreen, 4 DefectCheckScreen, 5 InventoryScreen, 6 NewFeaturesScreen, and anything
     * else obdScreen. Nothing checks its range.
     */
    public final int kind;
    /**
     * Every navigation callback is built around this controller, and it is the key of each
     * remembered slot. A different controller instance therefore makes the running branch rebuild
     * all of its callbacks.
     */
    public final androidx.navigation.NavHostController navigator;
    /**
     * Passed unchanged to whichever screen is drawn; invoke does nothing else with it.
     */
    public final boolean screenFlag;

    /**
     * Stores the same three fields as the constructor at the end of the class. The two differ only
     * in the order of the controller and flag arguments.
     */
    public AnimatedScreenLambda(androidx.navigation.NavHostController navController, boolean z, int i) {
        this.kind = i;
        this.navigator = navController;
        this.screenFlag = z;
    }
    /**
     * Every branch returns Unit. The third and fourth arguments are cast without checks, so
     * anything other than a Composer and an Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                // The Composer drives the remember calls. The integer carries the changed bits,
                // which this branch only passes to the trace event.
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                // The trace start gets a fixed key plus the changed bits. The matching end is
                // emitted after the screen call, under the same tracing check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1139614829, intValue, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:356)");
                }
                androidx.navigation.NavHostController navController = this.navigator;
                // changedInstance compares the controller with the instance stored by the previous
                // composition. The callback is rebuilt only when it is a different instance or
                // when the slot is still empty.
                boolean changed = composer.changedInstance(navController);
                // Reads the next slot in call order. On the first composition it holds the Empty
                // marker, which forces the action to be created.
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // Storing the action means later recompositions hand LoginScreen the same
                    // object, so its callback parameters do not look changed.
                    rememberedValue = new NavClickAction(navController, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The second callback uses the slots read right after the first. Each remember
                // block consumes slots in call order, so the blocks must run in the same order on
                // every composition.
                androidx.navigation.NavHostController navController2 = this.navigator;
                boolean changed2 = composer.changedInstance(navController2);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavClickAction(navController2, 8);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The actions are passed in order: first NavClickAction kind 7, then kind 8.
                LoginScreenKt.LoginScreen(this.screenFlag, (Function0) rememberedValue, (Function0) rememberedValue2, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(357831282, intValue2, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:367)");
                }
                // Same remember pattern as kind 0, but both callbacks are NavigateAction2
                // instances rather than NavClickAction.
                androidx.navigation.NavHostController navController3 = this.navigator;
                boolean changed3 = composer2.changedInstance(navController3);
                Object rememberedValue3 = composer2.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // For example, NavigateAction2 kind 9 pops the back stack. Kind 10
                    // navigates to "home" with NavActions(4).
                    rememberedValue3 = new NavigateAction2(navController3, 9);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                androidx.navigation.NavHostController navController4 = this.navigator;
                boolean changed4 = composer2.changedInstance(navController4);
                Object rememberedValue4 = composer2.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigateAction2(navController4, 10);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                // PinSetupScreen gets the flag first, then the pop action, then the home action.
                // The trailing 0 is the changed-bits argument.
                PinSetupScreenKt.PinSetupScreen(this.screenFlag, (Function0) rememberedValue3, (Function0) rememberedValue4, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(911125017, intValue3, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:710)");
                }
                androidx.navigation.NavHostController navController5 = this.navigator;
                boolean changed5 = composer3.changedInstance(navController5);
                Object rememberedValue5 = composer3.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    // NavActionCallback kind 9 is the only callback this screen receives.
                    rememberedValue5 = new NavActionCallback(navController5, 9);
                    composer3.updateRememberedValue(rememberedValue5);
                }
                boolean screenFlag = this.screenFlag;
                // This screen takes the action first and the flag second, unlike LoginScreen and
                // PinSetupScreen.
                AcousticScreenKt.AcousticScreen((Function0) rememberedValue5, screenFlag, composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj3;
                int intValue4 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-504798909, intValue4, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:713)");
                }
                androidx.navigation.NavHostController navController6 = this.navigator;
                boolean changed6 = composer4.changedInstance(navController6);
                Object rememberedValue6 = composer4.rememberedValue();
                if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    // ThermalScreen gets NavClickAction kind 4 and uses the same action-then-flag
                    // order as AcousticScreen.
                    rememberedValue6 = new NavClickAction(navController6, 4);
                    composer4.updateRememberedValue(rememberedValue6);
                }
                boolean screenFlag = this.screenFlag;
                ThermalScreenKt.ThermalScreen((Function0) rememberedValue6, screenFlag, composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj3;
                int intValue5 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(992647202, intValue5, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:716)");
                }
                androidx.navigation.NavHostController navController7 = this.navigator;
                boolean changed7 = composer5.changedInstance(navController7);
                Object rememberedValue7 = composer5.rememberedValue();
                if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    // NavigateAction2 kind 16 falls into one of its pop cases, so this screen's
                    // single callback returns to the previous back stack entry.
                    rememberedValue7 = new NavigateAction2(navController7, 16);
                    composer5.updateRememberedValue(rememberedValue7);
                }
                boolean screenFlag = this.screenFlag;
                // DefectCheckScreen returns to the flag-then-action order.
                DefectCheckScreenKt.DefectCheckScreen(screenFlag, (Function0) rememberedValue7, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj3;
                int intValue6 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1757678465, intValue6, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:881)");
                }
                // Slot layout matches kind 0: one controller check and one remembered action per
                // block, two blocks in a fixed order.
                androidx.navigation.NavHostController navController8 = this.navigator;
                boolean changed8 = composer6.changedInstance(navController8);
                Object rememberedValue8 = composer6.rememberedValue();
                if (changed8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new NavClickAction(navController8, 1);
                    composer6.updateRememberedValue(rememberedValue8);
                }
                androidx.navigation.NavHostController navController9 = this.navigator;
                boolean changed9 = composer6.changedInstance(navController9);
                Object rememberedValue9 = composer6.rememberedValue();
                if (changed9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new NavClickAction(navController9, 2);
                    composer6.updateRememberedValue(rememberedValue9);
                }
                // The third argument (the tool API) is always null here, so its default is taken
                // (default mask 4). The two remembered actions are NavClickAction kinds 1 and 2.
                InventoryScreens.InventoryScreen(this.screenFlag, (Function0) rememberedValue8, null, (Function0) rememberedValue9, composer6, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj3;
                int intValue7 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1237213757, intValue7, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:893)");
                }
                // Six remembered actions follow, built with NavClickAction kinds 9 through 14.
                // Each holds its own slot, so adding or removing one shifts every later slot.
                androidx.navigation.NavHostController navController10 = this.navigator;
                // Each block repeats the controller check. A new controller instance rebuilds all
                // six actions in the same composition, because every check sees the change.
                boolean changed10 = composer7.changedInstance(navController10);
                Object rememberedValue10 = composer7.rememberedValue();
                if (changed10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    rememberedValue10 = new NavClickAction(navController10, 9);
                    composer7.updateRememberedValue(rememberedValue10);
                }
                androidx.navigation.NavHostController navController11 = this.navigator;
                boolean changed11 = composer7.changedInstance(navController11);
                Object rememberedValue11 = composer7.rememberedValue();
                if (changed11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new NavClickAction(navController11, 10);
                    composer7.updateRememberedValue(rememberedValue11);
                }
                androidx.navigation.NavHostController navController12 = this.navigator;
                boolean changed12 = composer7.changedInstance(navController12);
                Object rememberedValue12 = composer7.rememberedValue();
                if (changed12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new NavClickAction(navController12, 11);
                    composer7.updateRememberedValue(rememberedValue12);
                }
                androidx.navigation.NavHostController navController13 = this.navigator;
                boolean changed13 = composer7.changedInstance(navController13);
                Object rememberedValue13 = composer7.rememberedValue();
                if (changed13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                    rememberedValue13 = new NavClickAction(navController13, 12);
                    composer7.updateRememberedValue(rememberedValue13);
                }
                androidx.navigation.NavHostController navController14 = this.navigator;
                boolean changed14 = composer7.changedInstance(navController14);
                Object rememberedValue14 = composer7.rememberedValue();
                if (changed14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new NavClickAction(navController14, 13);
                    composer7.updateRememberedValue(rememberedValue14);
                }
                androidx.navigation.NavHostController navController15 = this.navigator;
                boolean changed15 = composer7.changedInstance(navController15);
                Object rememberedValue15 = composer7.rememberedValue();
                if (changed15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new NavClickAction(navController15, 14);
                    composer7.updateRememberedValue(rememberedValue15);
                }
                // NewFeaturesScreen receives the flag, then the six actions in slot order, kind 9
                // first and kind 14 last. The trailing 0 is the changed-bits argument.
                NewFeaturesComposables.NewFeaturesScreen(this.screenFlag, (Function0) rememberedValue10, (Function0) rememberedValue11, (Function0) rememberedValue12, (Function0) rememberedValue13, (Function0) rememberedValue14, (Function0) rememberedValue15, composer7, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached for kind 7 and any other value outside 0 to 6, negatives included.
            default: {
                Composer composer8 = (Composer) obj3;
                int intValue8 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1560307428, intValue8, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:904)");
                }
                androidx.navigation.NavHostController navController16 = this.navigator;
                boolean changed16 = composer8.changedInstance(navController16);
                Object rememberedValue16 = composer8.rememberedValue();
                if (changed16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                    // NavClickAction kind 3 is this screen's only callback.
                    rememberedValue16 = new NavClickAction(navController16, 3);
                    composer8.updateRememberedValue(rememberedValue16);
                }
                boolean screenFlag = this.screenFlag;
                // obdScreen takes the flag first, then the action.
                ObdComposables2.obdScreen(screenFlag, (Function0) rememberedValue16, composer8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Flag-first constructor. It sets the same fields as the controller-first one, so a caller may
     * use either order.
     */
    public AnimatedScreenLambda(boolean z, androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.screenFlag = z;
        this.navigator = navController;
    }
}
