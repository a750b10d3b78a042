/*
 * Forwards a checkbox change to SelectionViewModel.toggleSelection with the item's id and the
 * captured flags.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;
import app.defect.ui.SelectionViewModel;
import app.fieldwork.Checklist;

/**
 * Callback на переключение флажка: передаёт id элемента и значение flags в репозиторий.
 */
public final class FlagUpdateAction implements Function1 {
    public final SelectionViewModel repository;
    public final Checklist item;
    public final int flags;

    public FlagUpdateAction(SelectionViewModel repository, Checklist item, int flags) {
        this.repository = repository;
        this.item = item;
        this.flags = flags;
    }

    /**
     * The Boolean is only type-checked, so true and false both lead to toggleSelection(id, flags),
     * and a null argument throws NullPointerException.
     */
    @Override public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        int i = item.getId();
        int i2 = this.flags;
        this.repository.toggleSelection(i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
