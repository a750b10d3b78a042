/*
 * Runs one navigation step chosen by the kind fixed at construction, so an instance can serve as a
 * no-argument callback. Kinds 0 through 14 pop the back stack. Kinds 15 through 24, 26 and 28 pass
 * a fixed route to NavigationHelper.navigate. Kinds 25 and 27 call the controller's own navigate
 * with a RouteOptionsLambda. Any other kind, negative or above 28, falls to the default and pops
 * as well. The controller is the only state, and each invoke returns Unit so the object fits a
 * Kotlin () -> Unit slot.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import app.navigation.core.NavigationHelper;

public final class NavActionRunner implements Function0 {

    /**
     * Selects the branch in invoke and never changes, so one instance always performs the same
     * step.
     */
    public final int kind;
    public final NavHostController navController;

    public NavActionRunner(NavHostController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 14 all run the same pop, so renumbering among them changes nothing. The
        // forward kinds from 15 up are matched by number and must keep their values.
        switch (kind) {
            case 0:
                // The boolean result of popBackStack is dropped, so a pop with nothing left to pop
                // still returns Unit without error.
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 13:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 14:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                // For example, a runner built with kind 17 passes daily_log, and one built with
                // any kind from 0 to 14 takes a step back by popping.
                NavigationHelper.navigate(navController, "activation");
                return Unit.INSTANCE;
            case 16:
                NavigationHelper.navigate(navController, "stp_history");
                return Unit.INSTANCE;
            case 17:
                NavigationHelper.navigate(navController, "daily_log");
                return Unit.INSTANCE;
            case 18:
                NavigationHelper.navigate(navController, "maintenance");
                return Unit.INSTANCE;
            case 19:
                NavigationHelper.navigate(navController, "presentation");
                return Unit.INSTANCE;
            case 20:
                NavigationHelper.navigate(navController, "book");
                return Unit.INSTANCE;
            case 21:
                NavigationHelper.navigate(navController, "safety_check");
                return Unit.INSTANCE;
            case 22:
                NavigationHelper.navigate(navController, "baggage");
                return Unit.INSTANCE;
            case 23:
                NavigationHelper.navigate(navController, "inventory");
                return Unit.INSTANCE;
            case 24:
                NavigationHelper.navigate(navController, "job_stack");
                return Unit.INSTANCE;
            case 25: {
                // Unlike the other forward kinds, ar_assistant and settings are opened through
                // navigate with a RouteOptionsLambda argument rather than NavigationHelper.
                RouteOptionsLambda routeOptions = new RouteOptionsLambda(7);
                this.navController.navigate("ar_assistant", routeOptions);
                return Unit.INSTANCE;
            }
            case 26:
                NavigationHelper.navigate(navController, "new_features");
                return Unit.INSTANCE;
            case 27: {
                RouteOptionsLambda routeOptions2 = new RouteOptionsLambda(11);
                this.navController.navigate("settings", routeOptions2);
                return Unit.INSTANCE;
            }
            case 28:
                NavigationHelper.navigate(navController, "dispatch_report");
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 28, so an out-of-range kind pops instead of
            // throwing.
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
