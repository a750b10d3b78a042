/*
 * A no-argument click callback that toggles the selection of one checklist entry in the view
 * model, keyed by the checklist's id and the stored index.
 */
package app.screens2;

import kotlin.Unit;
import app.defect.ui.SelectionViewModel;
import app.fieldwork.Checklist;
import kotlin.jvm.functions.Function0;

public final class ItemClickAction2 implements Function0 {
    public final SelectionViewModel viewModel;
    public final Checklist checklist;
    public final int index;

    public ItemClickAction2(SelectionViewModel selectionViewModel, Checklist checklist, int index) {
        this.viewModel = selectionViewModel;
        this.checklist = checklist;
        this.index = index;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read when the click happens, not when the callback is built, and Unit is
        // returned because Function0 must yield a value.
        this.viewModel.toggleSelection(this.checklist.getId(), this.index);
        return Unit.INSTANCE;
    }
}
