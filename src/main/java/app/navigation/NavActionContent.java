/*
 * Renders one of three screens as a composable body that takes a Composer and a changed-flags
 * word. The kind set at construction picks the screen: 0 for RoadScreen, 1 for FuelScreen and any
 * other value for BrigadeScreen. Every branch follows the same path. It decides whether it may
 * skip, remembers a NavActionCallback built from the held NavHostController, passes it to the
 * screen as its only action, and wraps the work in optional trace events. The object holds no
 * mutable state, so the same instance can be invoked on every recomposition.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import androidx.navigation.NavHostController;
import app.screens2.BrigadeScreenKt;
import app.screens2.FuelScreenKt;
import app.screens2.RoadScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 receives the Composer as p1 and the boxed changed flags as p2, and every branch
 * returns Unit.INSTANCE because the screen's output goes to the composer.
 */
public final class NavActionContent implements Function2 {
    // Selects which screen invoke renders.
    public final int kind;
    /**
     * Shared by all three kinds, and it is the only value the remembered actions are keyed on.
     */
    public final NavHostController navController;

    /**
     * i becomes kind, so any value other than 0 or 1 leads to the brigade screen.
     */
    public NavActionContent(NavHostController navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Composer $composer = (Composer) p1;
                int $change = (Integer) p2;
                // The first argument is false only when the low two bits of $change equal 2. For
                // example, $change 6 gives 6 & 3 = 2, and then the composer may skip the body; any
                // other pattern, such as 5 & 3 = 1, forces it to run.
                if ($composer.shouldExecute(($change & 3) != 2, $change & 1)) {
                    // Start and end are guarded by the same check, so trace events stay paired
                    // when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(383621886, $change, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:620)");
                    }
                    NavHostController navController2 = this.navController;
                    // The action is rebuilt only when the NavHostController instance changes or the
                    // slot is empty. Recompositions otherwise pass the same instance to
                    // RoadScreen.
                    boolean invalid$iv = $composer.changedInstance(navController2);
                    // rememberedValue reads the next slot of this group, so the remember blocks
                    // must run in the same order on every composition or they would read each
                    // other's values.
                    Object value$iv = $composer.rememberedValue();
                    if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                        // Callback kind 12 belongs to the road screen, and the new object is
                        // stored before use so the next pass finds it.
                        NavActionCallback roadAction = new NavActionCallback(navController2, 12);
                        $composer.updateRememberedValue(roadAction);
                        value$iv = roadAction;
                    }
                    RoadScreenKt.RoadScreen((Function0) value$iv, $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip the group is closed without calling the screen, so what it emitted
                    // last time stays in place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p1;
                int $change2 = (Integer) p2;
                if ($composer2.shouldExecute(($change2 & 3) != 2, $change2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1113824225, $change2, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:612)");
                    }
                    NavHostController navController3 = this.navController;
                    // Same remember rule as the road action; only a new NavHostController instance
                    // rebuilds it.
                    boolean invalid$iv2 = $composer2.changedInstance(navController3);
                    Object value$iv2 = $composer2.rememberedValue();
                    if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                        // Only the callback kind differs from the road branch, 13 instead of 12;
                        // the skip, remember and trace steps are the same.
                        NavActionCallback fuelAction = new NavActionCallback(navController3, 13);
                        $composer2.updateRememberedValue(fuelAction);
                        value$iv2 = fuelAction;
                    }
                    FuelScreenKt.FuelScreen((Function0) value$iv2, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) p1;
                int $change3 = (Integer) p2;
                if ($composer3.shouldExecute(($change3 & 3) != 2, $change3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1881067997, $change3, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:628)");
                    }
                    NavHostController navController4 = this.navController;
                    // Same remember rule. The brigade action depends only on the NavHostController
                    // instance.
                    boolean invalid$iv3 = $composer3.changedInstance(navController4);
                    Object value$iv3 = $composer3.rememberedValue();
                    if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                        // Kind 29 feeds the brigade screen, which every kind other than 0 and 1
                        // reaches.
                        NavActionCallback brigadeAction = new NavActionCallback(navController4, 29);
                        $composer3.updateRememberedValue(brigadeAction);
                        value$iv3 = brigadeAction;
                    }
                    BrigadeScreenKt.BrigadeScreen((Function0) value$iv3, $composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
