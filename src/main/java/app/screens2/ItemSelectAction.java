/*
 * Action that steps through a yes/no decision tree. Kind 0 follows the yes child of the source
 * node and any other kind follows the no child. It stores that child in selected, appends the
 * matching answer word to the textState list, and sets flag when the child carries a solution.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import app.advisor.DecisionNode;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class ItemSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DecisionNode source;
    public final MutableState selected;
    public final MutableState textState;
    public final MutableState flag;

    public ItemSelectAction(DecisionNode source, MutableState selected, MutableState textState, MutableState flag, int kind) {
        this.kind = kind;
        this.source = source;
        this.selected = selected;
        this.textState = textState;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DecisionNode decisionNode = source.yes;
                selected.setValue(decisionNode);
                MutableState mutableState = textState;
                // plus builds a new list instead of changing the stored one, so the state receives
                // a new value; a history of ["Да"] becomes ["Да", "Да"] after another yes.
                mutableState.setValue(kotlin.collections.CollectionsKt.plus((Collection) (List) mutableState.getValue(), "Да"));
                // A null child is still stored in selected, but flag is left alone; this code only
                // ever sets flag to true and never clears it.
                if ((decisionNode != null ? decisionNode.solution : null) != null) {
                    flag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                DecisionNode decisionNode2 = source.no;
                selected.setValue(decisionNode2);
                MutableState mutableState2 = textState;
                mutableState2.setValue(kotlin.collections.CollectionsKt.plus((Collection) (List) mutableState2.getValue(), "Нет"));
                if ((decisionNode2 != null ? decisionNode2.solution : null) != null) {
                    flag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
