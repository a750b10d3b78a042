package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

/**
 * The safety check's two actions (NavRouteContent kind 1): kind 0 is the screen's back, kind 1
 * its "Готово" once every item is confirmed; both leave the check by popping the back stack.
 */
public final class ScreenNavAction implements Function0 {

    public final int kind;
    public final NavHostController navController;

    public ScreenNavAction(NavHostController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
