package app.navigation;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;
import app.navigation.core.NavigationHelper;

/**
 * Kinds 0 and 1 turn a clicked item index into an article route under sectionIndex. Kind 2 hands
 * sectionIndex, the collection and the incoming list to SnapshotStateList.
 */
public final class ArticleNavAction implements Function1 {

    public final int kind;
    public final int sectionIndex;
    /* The nav controller (kinds 0 and 1) or a collection (kind 2). */
    public final Object target;

    public ArticleNavAction(int i, Collection collection) {
        this.kind = 2;
        this.sectionIndex = i;
        this.target = collection;
    }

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
            case 1:
                NavHostController navController2 = (NavHostController) target;
                int itemIndex2 = (Integer) obj;
                NavigationHelper.navigate(navController2, "manual_guide/" + sectionIndex + "/article/" + itemIndex2);
                return Unit.INSTANCE;
            default:
                Collection collection = (Collection) target;
                List list = (List) obj;
                return SnapshotStateList.j(sectionIndex, collection, list);
        }
    }

    /**
     * Only kinds 0 and 1 belong here. Any other value reaches the default branch, which casts the
     * controller to Collection.
     */
    public ArticleNavAction(NavHostController navController, int i, int i1) {
        this.kind = i1;
        this.target = navController;
        this.sectionIndex = i;
    }
}
