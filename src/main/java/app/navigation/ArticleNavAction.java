package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;
import app.navigation.core.NavigationHelper;

/**
 * Kinds 0 and 1 turn a clicked item index into an article route under sectionIndex. (Kind 2, a
 * SnapshotStateList internal that no app code selects, is dropped; README.)
 */
public final class ArticleNavAction implements Function1 {

    public final int kind;
    public final int sectionIndex;
    /* The nav controller. */
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                NavHostController navController = (NavHostController) target;
                // The argument must be a non-null Integer, since unboxing null throws
                // NullPointerException.
                int itemIndex = (Integer) obj;
                NavigationHelper.navigate(navController, "reference/" + sectionIndex + "/article/" + itemIndex);
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = (NavHostController) target;
                int itemIndex2 = (Integer) obj;
                NavigationHelper.navigate(navController2, "manual_guide/" + sectionIndex + "/article/" + itemIndex2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only kinds 0 and 1 belong here; any kind but 0 opens a manual guide article.
     */
    public ArticleNavAction(NavHostController navController, int i, int i1) {
        this.kind = i1;
        this.target = navController;
        this.sectionIndex = i;
    }
}
