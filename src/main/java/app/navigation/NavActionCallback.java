/*
 * Provides a no-argument callback whose action is fixed by the kind given at construction. Kinds
 * 4, 5 and 6 navigate through NavigationHelper to named routes, and kinds 8, 10 and 23 call
 * navigate with a RouteOptionsLambda. Every other value, including ones not listed, pops the back
 * stack.
 */
package app.navigation;

import kotlin.Unit;
import androidx.navigation.NavHostController;
import app.navigation.core.NavigationHelper;

// Original file: AppNavHost.kt

public final class NavActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public NavActionCallback(NavHostController nav, int kind) {
        this.kind = kind;
        this.navigator = nav;
    }
    public final NavHostController navigator;

    @Override
    public final Object invoke() {
        // The long case list falls through to default, so a new kind without its own case pops the
        // back stack; for example kind 7 and kind 99 both call popBackStack.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;

            case 4:
                NavigationHelper.navigate(this.navigator, "bim_slam");
                return Unit.INSTANCE;

            case 5:
                NavigationHelper.navigate(this.navigator, "swarm");
                return Unit.INSTANCE;

            case 6:
                NavigationHelper.navigate(this.navigator, "tethered");
                return Unit.INSTANCE;

            case 8:
                // Unlike the helper calls above, these three routes pass a RouteOptionsLambda
                // built with a route-specific number: 28 here, 20 for gate and 15 for
                // barcode_scanner.
                this.navigator.navigate("otdr_import", new RouteOptionsLambda(28));
                return Unit.INSTANCE;

            case 10:
                this.navigator.navigate("gate", new RouteOptionsLambda(20));
                return Unit.INSTANCE;

            case 23:
                this.navigator.navigate("barcode_scanner", new RouteOptionsLambda(15));
                return Unit.INSTANCE;
        }
    }
}
