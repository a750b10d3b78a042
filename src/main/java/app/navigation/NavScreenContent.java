/*
 * Draws one of the app's screens, chosen by the fixed screenIndex, as a four-argument callable.
 * Indexes 0 to 28 each have their own branch, and every other value falls through to the data
 * protection screen. Each call reads the Composer from the third argument and a change mask from
 * the fourth, and no branch reads the first two. Every branch runs the same steps in order: open a
 * trace section when tracing is on, fetch or build its navigation callbacks from the composition's
 * remembered slots keyed on the shared navController, call the screen with them, close the trace
 * section and return Unit. The navController given at construction is the only state the branches
 * share, and it goes into every callback object they build.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import androidx.navigation.NavHostController;
import app.screens2.BiDashboardScreenKt;
import app.screens2.BimSlamDemoScreenKt;
import app.screens2.CalcHelpScreenKt;
import app.screens2.ClientCardScreenKt;
import app.screens2.D2DScreenKt;
import app.screens2.DashboardScreenKt;
import app.screens2.DataProtectionScreenKt;
import app.screens2.DecisionTreeScreen;
import app.screens2.DocumentScreenKt;
import app.screens2.DroneScreenKt;
import app.screens2.GisScreenKt;
import app.screens2.GlossaryScreens;
import app.screens2.GponWavelengthsScreenKt;
import app.screens2.HardwareScreenKt;
import app.screens2.HybridScreens;
import app.screens2.MeshPowerScreenKt;
import app.screens2.OcrScreenKt;
import app.screens2.OfflineQueueScreenKt;
import app.screens2.OtdrScreens;
import app.screens2.OtdrScreensKt;
import app.screens2.PaymentScreenKt;
import app.screens2.PredictiveScreenKt;
import app.screens2.RewardsStoreScreenKt;
import app.screens2.RoboticsLabComposables;
import app.screens2.SpliceCheckScreenKt;
import app.screens2.SpliceGraphScreenKt;
import app.screens2.SplitViewScreenKt;
import app.screens2.SwarmDemoComponents;
import app.screens2.TetheredDemoScreenKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are final, so one instance draws the same branch on every call. The caller picks the
 * screen through the index given to the constructor, never through the invoke arguments.
 */
public final class NavScreenContent implements Function4 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 each have a case. Any other int, for
     * example 29 or -1, takes the default branch and shows DataProtectionScreen rather than
     * failing.
     */
    public final int screenIndex;
    /**
     * Passed into every callback constructor, and used as the only key when deciding whether a
     * remembered callback can be reused. Supplying a different controller instance makes every
     * branch rebuild its callbacks on the next composition.
     */
    public final NavHostController navController;

    /**
     * The parameters come controller first and index second, the reverse of the field order. The
     * index is not range-checked here, so out-of-range values are accepted and handled by the
     * default branch when invoke runs.
     */
    public NavScreenContent(NavHostController navController2, int i) {
        this.screenIndex = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The switch runs on every invocation, but because screenIndex never changes, the same
        // case runs for the whole life of this object.
        switch (this.screenIndex) {
            // Index 0 draws GlossaryScreen with one callback, a NavigateAction2 built with 12. The
            // later single-callback branches repeat the steps explained here, changing only the
            // screen, the callback class and its number.
            case 0:
                // The Composer gives access to the slot table, which keeps remembered values from
                // one composition of this screen to the next.
                Composer composer = (Composer) obj3;
                // The caller's change mask is only forwarded to the tracing call and is never used
                // to skip work, so the branch always runs its full body.
                int intValue = ((Integer) obj4).intValue();
                // Tracing is guarded so that the label string is never handed to the tracer when
                // no trace is recording. The same check guards the matching end call, and the
                // branch returns only after that end call.
                if (ComposerKt.isTraceInProgress()) {
                    // The integer key and the text label together name this section in recorded
                    // traces. The caller's mask rides along with them, and -1 fills the second
                    // mask argument.
                    ComposerKt.traceEventStart(863929499, intValue, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:582)");
                }
                // Copying the field into a local means the change check and the callback
                // constructor below use one reference.
                NavHostController navController2 = this.navController;
                // Compares the controller with the instance stored in the next slot by identity,
                // stores the current one there, and returns true when they differ. This uses up a
                // slot, so it must stay paired with, and placed before, the rememberedValue call.
                // Moving or dropping either call shifts every later slot read in this branch.
                boolean changedInstance = composer.changedInstance(navController2);
                // Reads the slot holding the callback cached by the previous composition, or the
                // Composer's empty marker on the first pass.
                Object rememberedValue = composer.rememberedValue();
                // Rebuilds in two cases. On the first composition the slot still holds the empty
                // marker. If a different controller arrives, the old callback would still point at
                // the previous one. Example: first pass, slot empty, so a callback is built; next
                // pass with the same controller, changedInstance is false and the slot is filled,
                // so the stored object is reused.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    // The number passed with the controller goes to that class's constructor, and
                    // the action it selects is decided there. Changing the number changes what
                    // this screen's callback does.
                    rememberedValue = new NavigateAction2(navController2, 12);
                    // Storing the new object means later compositions with the same controller get
                    // back this exact instance, so the screen receives the same callback object
                    // each time.
                    composer.updateRememberedValue(rememberedValue);
                }
                // The trailing 0 is an empty change mask. It gives the screen no hint about which
                // arguments changed, so the screen checks them itself.
                GlossaryScreens.GlossaryScreen((Function0) rememberedValue, composer, 0);
                // Closes the section opened at the start of this branch, under the same
                // isTraceInProgress guard.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Returning Unit matches the Unit result of the Kotlin function type this class
                // implements.
                return Unit.INSTANCE;
            // Index 1 draws CalcHelpScreen with one callback, a NavActionRunner built with 5.
            // Tracing, slot use and the 0 mask work as in index 0.
            case 1:
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-436145575, intValue2, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:599)");
                }
                NavHostController navController3 = this.navController;
                boolean changedInstance2 = composer2.changedInstance(navController3);
                Object rememberedValue2 = composer2.rememberedValue();
                // As in every branch, a new callback is built only on the first composition or
                // after the controller instance changes. Otherwise the cached one is passed again.
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavActionRunner(navController3, 5);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                CalcHelpScreenKt.CalcHelpScreen((Function0) rememberedValue2, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 2 and index 4 both draw GponWavelengthsScreen. Here the callback is a
            // NavActionRunner built with 11, while index 4 builds a NavActionCallback with 12, so
            // the two indexes can give the same screen different actions.
            case 2:
                Composer composer3 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1061300536, intValue3, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:602)");
                }
                NavHostController navController4 = this.navController;
                boolean changedInstance3 = composer3.changedInstance(navController4);
                Object rememberedValue3 = composer3.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavActionRunner(navController4, 11);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                GponWavelengthsScreenKt.GponWavelengthsScreen((Function0) rememberedValue3, composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 3 draws PaymentScreen through the only call in this switch that passes a
            // trailing defaults mask after the change mask. Its callback is a NavigateAction2
            // built with 15.
            case 3:
                Composer composer4 = (Composer) obj3;
                int intValue4 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1657906356, intValue4, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:351)");
                }
                NavHostController navController5 = this.navController;
                boolean changedInstance5 = composer4.changedInstance(navController5);
                Object rememberedValue4 = composer4.rememberedValue();
                if (changedInstance5 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // The NavigateAction2 number is 15 here. Other branches use the same class
                    // with 12, 13, 14, 18 and 19, and the number alone tells them apart.
                    rememberedValue4 = new NavigateAction2(navController5, 15);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                // The payment screen's second parameter receives null here with its default bit
                // (2) set, so the callee uses its default.
                PaymentScreenKt.PaymentScreen((Function0) rememberedValue4, null, composer4, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 4 shares its screen with index 2. The callback class and its constructor
            // number are the only difference, so check both indexes when changing what that
            // screen's callback does.
            case 4:
                Composer composer5 = (Composer) obj3;
                int intValue5 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1736220649, intValue5, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:605)");
                }
                NavHostController navController6 = this.navController;
                boolean changedInstance7 = composer5.changedInstance(navController6);
                Object rememberedValue5 = composer5.rememberedValue();
                if (changedInstance7 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavActionCallback(navController6, 12);
                    composer5.updateRememberedValue(rememberedValue5);
                }
                GponWavelengthsScreenKt.GponWavelengthsScreen((Function0) rememberedValue5, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 5 draws spliceCheckScreen with one callback, a NavigateAction2 built with 13.
            case 5:
                Composer composer6 = (Composer) obj3;
                int intValue6 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1457327427, intValue6, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:654)");
                }
                NavHostController navController7 = this.navController;
                boolean changedInstance9 = composer6.changedInstance(navController7);
                Object rememberedValue6 = composer6.rememberedValue();
                if (changedInstance9 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavigateAction2(navController7, 13);
                    composer6.updateRememberedValue(rememberedValue6);
                }
                SpliceCheckScreenKt.spliceCheckScreen((Function0) rememberedValue6, composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 6 draws DroneScreen with two callbacks, each cached in its own pair of slots.
            // Both pairs are keyed on the same controller. When it changes, both callbacks are
            // rebuilt in the same pass; when it does not, both are reused.
            case 6:
                Composer composer7 = (Composer) obj3;
                int intValue7 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(40118684, intValue7, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:657)");
                }
                NavHostController navController8 = this.navController;
                // The first pair of slots holds a copy of the controller for comparison and the
                // NavClickAction built with 19.
                boolean changedInstance10 = composer7.changedInstance(navController8);
                Object rememberedValue7 = composer7.rememberedValue();
                if (changedInstance10 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new NavClickAction(navController8, 19);
                    composer7.updateRememberedValue(rememberedValue7);
                }
                // The cast relies on this slot holding only the object stored just above, which
                // must implement Function0. Anything else stored at this position would throw
                // here.
                Function0 clickAction = (Function0) rememberedValue7;
                // This second check compares against its own stored copy of the controller, not
                // against the first check's result. The two pairs therefore stay separate slot
                // entries in a fixed order.
                boolean changedInstance11 = composer7.changedInstance(navController8);
                Object rememberedValue8 = composer7.rememberedValue();
                if (changedInstance11 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new NavClickAction(navController8, 20);
                    composer7.updateRememberedValue(rememberedValue8);
                }
                // Arguments follow build order: the callback built with 19 goes first and the one
                // built with 20 goes second.
                DroneScreenKt.DroneScreen(clickAction, (Function0) rememberedValue8, composer7, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 7 draws RoboticsLabScreen with four callbacks, all NavActionCallback objects
            // built with 3, 4, 5 and 6 in that order. The four remember pairs occupy consecutive
            // slots. Inserting another pair between them, or building one only under some
            // condition, would misalign the reads on the next composition.
            case 7:
                Composer composer8 = (Composer) obj3;
                int intValue8 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1537564795, intValue8, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:663)");
                }
                NavHostController navController9 = this.navController;
                boolean changedInstance13 = composer8.changedInstance(navController9);
                Object rememberedValue9 = composer8.rememberedValue();
                if (changedInstance13 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new NavActionCallback(navController9, 3);
                    composer8.updateRememberedValue(rememberedValue9);
                }
                // Kept in a local so the remaining remember pairs can run first. The screen is
                // called only once all four callbacks exist.
                Function0 clickAction2 = (Function0) rememberedValue9;
                boolean changedInstance14 = composer8.changedInstance(navController9);
                Object rememberedValue10 = composer8.rememberedValue();
                if (changedInstance14 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    rememberedValue10 = new NavActionCallback(navController9, 4);
                    composer8.updateRememberedValue(rememberedValue10);
                }
                Function0 clickAction3 = (Function0) rememberedValue10;
                boolean changedInstance15 = composer8.changedInstance(navController9);
                Object rememberedValue11 = composer8.rememberedValue();
                if (changedInstance15 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new NavActionCallback(navController9, 5);
                    composer8.updateRememberedValue(rememberedValue11);
                }
                Function0 clickAction4 = (Function0) rememberedValue11;
                boolean changedInstance16 = composer8.changedInstance(navController9);
                Object rememberedValue12 = composer8.rememberedValue();
                if (changedInstance16 || rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new NavActionCallback(navController9, 6);
                    composer8.updateRememberedValue(rememberedValue12);
                }
                // Callbacks are passed in build order 3, 4, 5, 6 and match the screen's four
                // function parameters by position.
                RoboticsLabComposables.RoboticsLabScreen(clickAction2, clickAction3, clickAction4, (Function0) rememberedValue12, composer8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 8 draws BimSlamDemoScreen with one callback, a NavActionCallback built with
            // 11.
            case 8:
                Composer composer9 = (Composer) obj3;
                int intValue9 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1259956390, intValue9, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:671)");
                }
                NavHostController navController10 = this.navController;
                boolean changedInstance18 = composer9.changedInstance(navController10);
                Object rememberedValue13 = composer9.rememberedValue();
                if (changedInstance18 || rememberedValue13 == Composer.Companion.getEmpty()) {
                    rememberedValue13 = new NavActionCallback(navController10, 11);
                    composer9.updateRememberedValue(rememberedValue13);
                }
                BimSlamDemoScreenKt.BimSlamDemoScreen((Function0) rememberedValue13, composer9, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 9 draws SwarmDemoScreen with one callback, a NavActionCallback built with 24.
            case 9:
                Composer composer10 = (Composer) obj3;
                int intValue10 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(237489721, intValue10, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:674)");
                }
                NavHostController navController11 = this.navController;
                boolean changedInstance20 = composer10.changedInstance(navController11);
                Object rememberedValue14 = composer10.rememberedValue();
                if (changedInstance20 || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new NavActionCallback(navController11, 24);
                    composer10.updateRememberedValue(rememberedValue14);
                }
                SwarmDemoComponents.SwarmDemoScreen((Function0) rememberedValue14, composer10, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 10 draws TetheredDemoScreen with one callback, a NavClickAction built with 21.
            case 10:
                Composer composer11 = (Composer) obj3;
                int intValue11 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1734935832, intValue11, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:677)");
                }
                NavHostController navController12 = this.navController;
                boolean changedInstance22 = composer11.changedInstance(navController12);
                Object rememberedValue15 = composer11.rememberedValue();
                if (changedInstance22 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new NavClickAction(navController12, 21);
                    composer11.updateRememberedValue(rememberedValue15);
                }
                TetheredDemoScreenKt.TetheredDemoScreen((Function0) rememberedValue15, composer11, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 11 draws MeshPowerScreen with one callback, a NavActionCallback built with 13.
            case 11:
                Composer composer12 = (Composer) obj3;
                int intValue12 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(319011906, intValue12, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:680)");
                }
                NavHostController navController13 = this.navController;
                boolean changedInstance24 = composer12.changedInstance(navController13);
                Object rememberedValue16 = composer12.rememberedValue();
                if (changedInstance24 || rememberedValue16 == Composer.Companion.getEmpty()) {
                    rememberedValue16 = new NavActionCallback(navController13, 13);
                    composer12.updateRememberedValue(rememberedValue16);
                }
                MeshPowerScreenKt.MeshPowerScreen((Function0) rememberedValue16, composer12, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 12 draws SimulatorScreen from OtdrScreens, while index 15 draws
            // OtdrImportScreen from OtdrScreensKt, a different class. The callback here is a
            // NavigateAction2 built with 18.
            case 12:
                Composer composer13 = (Composer) obj3;
                int intValue13 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1816458017, intValue13, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:683)");
                }
                NavHostController navController14 = this.navController;
                boolean changedInstance26 = composer13.changedInstance(navController14);
                Object rememberedValue17 = composer13.rememberedValue();
                if (changedInstance26 || rememberedValue17 == Composer.Companion.getEmpty()) {
                    rememberedValue17 = new NavigateAction2(navController14, 18);
                    composer13.updateRememberedValue(rememberedValue17);
                }
                OtdrScreens.SimulatorScreen((Function0) rememberedValue17, composer13, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 13 draws OfflineQueueScreen with one callback, a NavigateAction2 built with
            // 19.
            case 13:
                Composer composer14 = (Composer) obj3;
                int intValue14 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-981063168, intValue14, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:686)");
                }
                NavHostController navController15 = this.navController;
                boolean changedInstance28 = composer14.changedInstance(navController15);
                Object rememberedValue18 = composer14.rememberedValue();
                if (changedInstance28 || rememberedValue18 == Composer.Companion.getEmpty()) {
                    rememberedValue18 = new NavigateAction2(navController15, 19);
                    composer14.updateRememberedValue(rememberedValue18);
                }
                OfflineQueueScreenKt.OfflineQueueScreen((Function0) rememberedValue18, composer14, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 14 draws GisScreen with one callback, a NavActionCallback built with 25.
            case 14:
                Composer composer15 = (Composer) obj3;
                int intValue15 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(516382943, intValue15, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:689)");
                }
                NavHostController navController16 = this.navController;
                boolean changedInstance30 = composer15.changedInstance(navController16);
                Object rememberedValue19 = composer15.rememberedValue();
                if (changedInstance30 || rememberedValue19 == Composer.Companion.getEmpty()) {
                    rememberedValue19 = new NavActionCallback(navController16, 25);
                    composer15.updateRememberedValue(rememberedValue19);
                }
                GisScreenKt.GisScreen((Function0) rememberedValue19, composer15, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 15 draws OtdrImportScreen with one callback, a NavActionCallback built with
            // 28.
            case 15:
                Composer composer16 = (Composer) obj3;
                int intValue16 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2013829054, intValue16, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:692)");
                }
                NavHostController navController17 = this.navController;
                boolean changedInstance32 = composer16.changedInstance(navController17);
                Object rememberedValue20 = composer16.rememberedValue();
                if (changedInstance32 || rememberedValue20 == Composer.Companion.getEmpty()) {
                    rememberedValue20 = new NavActionCallback(navController17, 28);
                    composer16.updateRememberedValue(rememberedValue20);
                }
                OtdrScreensKt.OtdrImportScreen((Function0) rememberedValue20, composer16, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 16 draws PredictiveScreen with one callback, a NavClickAction built with 29.
            case 16:
                Composer composer17 = (Composer) obj3;
                int intValue17 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-783692131, intValue17, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:695)");
                }
                NavHostController navController18 = this.navController;
                boolean changedInstance34 = composer17.changedInstance(navController18);
                Object rememberedValue21 = composer17.rememberedValue();
                if (changedInstance34 || rememberedValue21 == Composer.Companion.getEmpty()) {
                    rememberedValue21 = new NavClickAction(navController18, 29);
                    composer17.updateRememberedValue(rememberedValue21);
                }
                PredictiveScreenKt.PredictiveScreen((Function0) rememberedValue21, composer17, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 17 draws SpliceGraphScreen with one callback, a NavActionCallback built with
            // 26.
            case 17:
                Composer composer18 = (Composer) obj3;
                int intValue18 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(713753980, intValue18, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:698)");
                }
                NavHostController navController19 = this.navController;
                boolean changedInstance36 = composer18.changedInstance(navController19);
                Object rememberedValue22 = composer18.rememberedValue();
                if (changedInstance36 || rememberedValue22 == Composer.Companion.getEmpty()) {
                    rememberedValue22 = new NavActionCallback(navController19, 26);
                    composer18.updateRememberedValue(rememberedValue22);
                }
                // A literal null is the second argument. Unlike the PaymentScreen call, no
                // defaults mask follows the change mask, so the screen receives null itself as
                // that parameter's value.
                SpliceGraphScreenKt.SpliceGraphScreen((Function0) rememberedValue22, null, composer18, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 18 reaches its screen through the static INSTANCE of DecisionTreeScreen and
            // passes two NavActionCallback objects built with 7 and 8. Each is cached in its own
            // slot pair, in that order.
            case 18:
                Composer composer19 = (Composer) obj3;
                int intValue19 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2083767205, intValue19, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:701)");
                }
                NavHostController navController20 = this.navController;
                boolean changedInstance37 = composer19.changedInstance(navController20);
                Object rememberedValue23 = composer19.rememberedValue();
                if (changedInstance37 || rememberedValue23 == Composer.Companion.getEmpty()) {
                    rememberedValue23 = new NavActionCallback(navController20, 7);
                    composer19.updateRememberedValue(rememberedValue23);
                }
                Function0 clickAction5 = (Function0) rememberedValue23;
                boolean changedInstance38 = composer19.changedInstance(navController20);
                Object rememberedValue24 = composer19.rememberedValue();
                if (changedInstance38 || rememberedValue24 == Composer.Companion.getEmpty()) {
                    rememberedValue24 = new NavActionCallback(navController20, 8);
                    composer19.updateRememberedValue(rememberedValue24);
                }
                // Build order and argument order match: the callback built with 7 goes first and
                // the one built with 8 goes second.
                DecisionTreeScreen.INSTANCE.DecisionTreeContent(clickAction5, (Function0) rememberedValue24, composer19, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 19 draws DocumentScreen with one callback, a NavActionCallback built with 15.
            case 19:
                Composer composer20 = (Composer) obj3;
                int intValue20 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-586321094, intValue20, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:707)");
                }
                NavHostController navController21 = this.navController;
                boolean changedInstance40 = composer20.changedInstance(navController21);
                Object rememberedValue25 = composer20.rememberedValue();
                if (changedInstance40 || rememberedValue25 == Composer.Companion.getEmpty()) {
                    rememberedValue25 = new NavActionCallback(navController21, 15);
                    composer20.updateRememberedValue(rememberedValue25);
                }
                DocumentScreenKt.DocumentScreen((Function0) rememberedValue25, composer20, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 20 draws ClientCardScreen with a NavActionCallback built with 19. The number
            // 19 also appears with NavClickAction in index 6 and with NavigateAction2 in index 13.
            // Each class reads its own number, so equal values in different classes need not
            // select the same action.
            case 20:
                Composer composer21 = (Composer) obj3;
                int intValue21 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1804873983, intValue21, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:722)");
                }
                NavHostController navController22 = this.navController;
                boolean changedInstance42 = composer21.changedInstance(navController22);
                Object rememberedValue26 = composer21.rememberedValue();
                if (changedInstance42 || rememberedValue26 == Composer.Companion.getEmpty()) {
                    rememberedValue26 = new NavActionCallback(navController22, 19);
                    composer21.updateRememberedValue(rememberedValue26);
                }
                ClientCardScreenKt.ClientCardScreen((Function0) rememberedValue26, composer21, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 21 draws RewardsStoreScreen with one callback, a NavigateAction2 built with
            // 14.
            case 21:
                Composer composer22 = (Composer) obj3;
                int intValue22 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-307427872, intValue22, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:725)");
                }
                NavHostController navController23 = this.navController;
                boolean changedInstance44 = composer22.changedInstance(navController23);
                Object rememberedValue27 = composer22.rememberedValue();
                if (changedInstance44 || rememberedValue27 == Composer.Companion.getEmpty()) {
                    rememberedValue27 = new NavigateAction2(navController23, 14);
                    composer22.updateRememberedValue(rememberedValue27);
                }
                RewardsStoreScreenKt.RewardsStoreScreen((Function0) rememberedValue27, composer22, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 22 draws showOcrScreen with one callback, a NavActionRunner built with 1.
            case 22:
                Composer composer23 = (Composer) obj3;
                int intValue23 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1190018239, intValue23, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:728)");
                }
                NavHostController navController24 = this.navController;
                boolean changedInstance46 = composer23.changedInstance(navController24);
                Object rememberedValue28 = composer23.rememberedValue();
                if (changedInstance46 || rememberedValue28 == Composer.Companion.getEmpty()) {
                    rememberedValue28 = new NavActionRunner(navController24, 1);
                    composer23.updateRememberedValue(rememberedValue28);
                }
                OcrScreenKt.showOcrScreen((Function0) rememberedValue28, composer23, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 23 draws DashboardScreen with one callback, a NavClickAction built with 15.
            case 23:
                Composer composer24 = (Composer) obj3;
                int intValue24 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1607502946, intValue24, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:731)");
                }
                NavHostController navController25 = this.navController;
                boolean changedInstance48 = composer24.changedInstance(navController25);
                Object rememberedValue29 = composer24.rememberedValue();
                if (changedInstance48 || rememberedValue29 == Composer.Companion.getEmpty()) {
                    rememberedValue29 = new NavClickAction(navController25, 15);
                    composer24.updateRememberedValue(rememberedValue29);
                }
                DashboardScreenKt.DashboardScreen((Function0) rememberedValue29, composer24, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 24 draws HybridArchitectureScreen from HybridScreens with one callback, a
            // NavClickAction built with 0.
            case 24:
                Composer composer25 = (Composer) obj3;
                int intValue25 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-110056835, intValue25, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:734)");
                }
                NavHostController navController26 = this.navController;
                boolean changedInstance50 = composer25.changedInstance(navController26);
                Object rememberedValue30 = composer25.rememberedValue();
                if (changedInstance50 || rememberedValue30 == Composer.Companion.getEmpty()) {
                    rememberedValue30 = new NavClickAction(navController26, 0);
                    composer25.updateRememberedValue(rememberedValue30);
                }
                HybridScreens.HybridArchitectureScreen((Function0) rememberedValue30, composer25, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 25 draws biDashboardScreen with one callback, a NavActionCallback built with
            // 27.
            case 25:
                Composer composer26 = (Composer) obj3;
                int intValue26 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1387389276, intValue26, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:737)");
                }
                NavHostController navController27 = this.navController;
                boolean changedInstance52 = composer26.changedInstance(navController27);
                Object rememberedValue31 = composer26.rememberedValue();
                if (changedInstance52 || rememberedValue31 == Composer.Companion.getEmpty()) {
                    rememberedValue31 = new NavActionCallback(navController27, 27);
                    composer26.updateRememberedValue(rememberedValue31);
                }
                BiDashboardScreenKt.biDashboardScreen((Function0) rememberedValue31, composer26, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 26 draws SplitViewScreen with one callback, a NavActionRunner built with 9.
            case 26:
                Composer composer27 = (Composer) obj3;
                int intValue27 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1410131909, intValue27, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:740)");
                }
                NavHostController navController28 = this.navController;
                boolean changedInstance54 = composer27.changedInstance(navController28);
                Object rememberedValue32 = composer27.rememberedValue();
                if (changedInstance54 || rememberedValue32 == Composer.Companion.getEmpty()) {
                    rememberedValue32 = new NavActionRunner(navController28, 9);
                    composer27.updateRememberedValue(rememberedValue32);
                }
                SplitViewScreenKt.SplitViewScreen((Function0) rememberedValue32, composer27, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 27 draws D2DScreen with one callback, a NavActionCallback built with 2.
            case 27:
                Composer composer28 = (Composer) obj3;
                int intValue28 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(87314202, intValue28, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:743)");
                }
                NavHostController navController29 = this.navController;
                boolean changedInstance56 = composer28.changedInstance(navController29);
                Object rememberedValue33 = composer28.rememberedValue();
                if (changedInstance56 || rememberedValue33 == Composer.Companion.getEmpty()) {
                    rememberedValue33 = new NavActionCallback(navController29, 2);
                    composer28.updateRememberedValue(rememberedValue33);
                }
                D2DScreenKt.D2DScreen((Function0) rememberedValue33, composer28, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Index 28 is the highest numbered case. It draws HardwareScreen with one callback, a
            // NavActionRunner built with 10.
            case 28:
                Composer composer29 = (Composer) obj3;
                int intValue29 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1328609724, intValue29, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:746)");
                }
                NavHostController navController30 = this.navController;
                boolean changedInstance58 = composer29.changedInstance(navController30);
                Object rememberedValue34 = composer29.rememberedValue();
                if (changedInstance58 || rememberedValue34 == Composer.Companion.getEmpty()) {
                    rememberedValue34 = new NavActionRunner(navController30, 10);
                    composer29.updateRememberedValue(rememberedValue34);
                }
                HardwareScreenKt.HardwareScreen((Function0) rememberedValue34, composer29, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Catches every index outside 0 to 28, so an unknown index shows DataProtectionScreen
            // instead of raising an error. A new index given no case of its own would also land
            // here.
            default:
                Composer composer30 = (Composer) obj3;
                int intValue30 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(168836387, intValue30, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:749)");
                }
                NavHostController navController31 = this.navController;
                boolean changedInstance60 = composer30.changedInstance(navController31);
                Object rememberedValue35 = composer30.rememberedValue();
                if (changedInstance60 || rememberedValue35 == Composer.Companion.getEmpty()) {
                    // The fallback's callback is a NavClickAction built with 23. Like every other
                    // callback here, it is rebuilt only when the controller instance changes or
                    // its slot is empty.
                    rememberedValue35 = new NavClickAction(navController31, 23);
                    composer30.updateRememberedValue(rememberedValue35);
                }
                DataProtectionScreenKt.DataProtectionScreen((Function0) rememberedValue35, composer30, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The fallback returns Unit like every numbered case, so callers see the same
                // result whichever branch ran.
                return Unit.INSTANCE;
        }
    }
}
