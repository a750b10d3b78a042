/*
 * Opens one of eleven tool routes through AppNavHost.navigateUnlessSuppressed, chosen by the kind
 * fixed at construction, and returns Unit so it can serve as a no-argument callback. The stored
 * enabled flag and controller are passed along unchanged on every call.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class ToolNavAction implements Function0 {

    /**
     * Kinds 0 to 9 each name one route; any other value, including negatives, opens warehouse.
     */
    public final int kind;
    /**
     * No branch here depends on this flag; it is only handed to navigateUnlessSuppressed as the
     * third argument.
     */
    public final boolean enabled;
    public final NavHostController navController;

    public ToolNavAction(boolean z, NavHostController navController, int i) {
        this.kind = i;
        this.enabled = z;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AppNavHost.navigateUnlessSuppressed("defect_check", navController, enabled);
                return Unit.INSTANCE;
            case 1:
                AppNavHost.navigateUnlessSuppressed("client_card", navController, enabled);
                return Unit.INSTANCE;
            case 2:
                AppNavHost.navigateUnlessSuppressed("calc", navController, enabled);
                return Unit.INSTANCE;
            case 3:
                AppNavHost.navigateUnlessSuppressed("rewards_store", navController, enabled);
                return Unit.INSTANCE;
            case 4:
                AppNavHost.navigateUnlessSuppressed("decision_tree", navController, enabled);
                return Unit.INSTANCE;
            case 5:
                AppNavHost.navigateUnlessSuppressed("documents", navController, enabled);
                return Unit.INSTANCE;
            case 6:
                AppNavHost.navigateUnlessSuppressed("checklists", navController, enabled);
                return Unit.INSTANCE;
            case 7:
                AppNavHost.navigateUnlessSuppressed("fuel", navController, enabled);
                return Unit.INSTANCE;
            case 8:
                AppNavHost.navigateUnlessSuppressed("road", navController, enabled);
                return Unit.INSTANCE;
            case 9:
                AppNavHost.navigateUnlessSuppressed("brigade", navController, enabled);
                return Unit.INSTANCE;
            // The fallback for every kind outside 0 to 9, so kind 10 and kind 42 both open
            // warehouse.
            default:
                AppNavHost.navigateUnlessSuppressed("warehouse", navController, enabled);
                return Unit.INSTANCE;
        }
    }
}
