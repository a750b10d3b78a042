/*
 * Opens one of thirty topic routes through AppNavHost.navigateUnlessSuppressed, chosen by the kind
 * fixed at construction, and returns Unit so it fits a no-argument callback slot. Kinds 0 through
 * 28 each map to one route, and every other value opens thermal. The controller and enabled flag
 * are passed unchanged on each call, and the class makes no decision of its own on them.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class TopicNavAction implements Function0 {

    /**
     * The only link from an instance to its route. Renumbering a case sends any instance built
     * with that number to a different screen.
     */
    public final int kind;
    /**
     * Handed as the third argument to navigateUnlessSuppressed for every kind; no branch here
     * depends on it.
     */
    public final boolean enabled;
    public final NavHostController navController;

    public TopicNavAction(boolean z, NavHostController navController, int i) {
        this.kind = i;
        this.enabled = z;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Opens the plain reference route. The deeper reference/{sectionId} and
                // reference/{sectionId}/article/{itemIndex} routes are built elsewhere with
                // numbers filled in.
                AppNavHost.navigateUnlessSuppressed("reference", navController, enabled);
                return Unit.INSTANCE;
            case 1:
                AppNavHost.navigateUnlessSuppressed("gpon_wavelengths", navController, enabled);
                return Unit.INSTANCE;
            case 2:
                AppNavHost.navigateUnlessSuppressed("splice_check", navController, enabled);
                return Unit.INSTANCE;
            case 3:
                AppNavHost.navigateUnlessSuppressed("drone", navController, enabled);
                return Unit.INSTANCE;
            case 4:
                AppNavHost.navigateUnlessSuppressed("mesh_power", navController, enabled);
                return Unit.INSTANCE;
            case 5:
                AppNavHost.navigateUnlessSuppressed("otdr_sim", navController, enabled);
                return Unit.INSTANCE;
            case 6:
                AppNavHost.navigateUnlessSuppressed("offline_queue", navController, enabled);
                return Unit.INSTANCE;
            case 7:
                AppNavHost.navigateUnlessSuppressed("gis", navController, enabled);
                return Unit.INSTANCE;
            case 8:
                AppNavHost.navigateUnlessSuppressed("otdr_import", navController, enabled);
                return Unit.INSTANCE;
            case 9:
                AppNavHost.navigateUnlessSuppressed("predictive", navController, enabled);
                return Unit.INSTANCE;
            case 10:
                AppNavHost.navigateUnlessSuppressed("ocr", navController, enabled);
                return Unit.INSTANCE;
            case 11:
                AppNavHost.navigateUnlessSuppressed("glossary", navController, enabled);
                return Unit.INSTANCE;
            case 12:
                AppNavHost.navigateUnlessSuppressed("dashboard", navController, enabled);
                return Unit.INSTANCE;
            case 13:
                AppNavHost.navigateUnlessSuppressed("camera", navController, enabled);
                return Unit.INSTANCE;
            case 14:
                AppNavHost.navigateUnlessSuppressed("hybrid", navController, enabled);
                return Unit.INSTANCE;
            case 15:
                AppNavHost.navigateUnlessSuppressed("bi_dashboard", navController, enabled);
                return Unit.INSTANCE;
            case 16:
                AppNavHost.navigateUnlessSuppressed("split_view", navController, enabled);
                return Unit.INSTANCE;
            case 17:
                AppNavHost.navigateUnlessSuppressed("d2d", navController, enabled);
                return Unit.INSTANCE;
            case 18:
                AppNavHost.navigateUnlessSuppressed("hardware", navController, enabled);
                return Unit.INSTANCE;
            case 19:
                AppNavHost.navigateUnlessSuppressed("data_protection", navController, enabled);
                return Unit.INSTANCE;
            case 20:
                AppNavHost.navigateUnlessSuppressed("field_protocol", navController, enabled);
                return Unit.INSTANCE;
            case 21:
                AppNavHost.navigateUnlessSuppressed("field_tools", navController, enabled);
                return Unit.INSTANCE;
            case 22:
                AppNavHost.navigateUnlessSuppressed("mentor", navController, enabled);
                return Unit.INSTANCE;
            case 23:
                // Distinct from hardware at kind 18; the two strings are separate routes, each
                // opened only by its own kind.
                AppNavHost.navigateUnlessSuppressed("hardware_ext", navController, enabled);
                return Unit.INSTANCE;
            case 24:
                AppNavHost.navigateUnlessSuppressed("electrical", navController, enabled);
                return Unit.INSTANCE;
            case 25:
                // The one upper-case route value, matching NavRoutes.AGENT_RULES. A lower-case
                // spelling here would no longer match that constant.
                AppNavHost.navigateUnlessSuppressed("AGENT_RULES", navController, enabled);
                return Unit.INSTANCE;
            case 26:
                // Only the section-less manual_guide route opens here. Section and article routes
                // need their numbers filled in, as ArticleNavAction does.
                AppNavHost.navigateUnlessSuppressed("manual_guide", navController, enabled);
                return Unit.INSTANCE;
            case 27:
                AppNavHost.navigateUnlessSuppressed("splice_graph", navController, enabled);
                return Unit.INSTANCE;
            case 28:
                AppNavHost.navigateUnlessSuppressed("acoustic", navController, enabled);
                return Unit.INSTANCE;
            // Any kind outside 0 to 28, negative ones included, opens thermal; for example, kind
            // 29 lands here just as kind -1 does.
            default:
                AppNavHost.navigateUnlessSuppressed("thermal", navController, enabled);
                return Unit.INSTANCE;
        }
    }
}
