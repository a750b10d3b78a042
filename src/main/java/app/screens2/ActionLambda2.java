/*
 * A no-argument click action that chooses its work by variant. Variants 0, 2 and 3 pass the id of
 * the Checklist, GuideSection or ReferenceSection in height to the Function1 in selectedItem.
 * Variant 1 writes the String in selectedItem into the MutableState in height. Any other value
 * passes the WarehouseItem itself. The fields are typed Object, so a wrong pairing fails with
 * ClassCastException on invoke, not at construction.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import app.fieldwork.Checklist;
import app.fieldwork.GuideSection;
import app.fieldwork.ReferenceSection;
import app.fieldwork.WarehouseItem;

public final class ActionLambda2 implements kotlin.jvm.functions.Function0 {
    public final Object height;
    /**
     * Holds a Function1 for every variant except 1, where it holds the String to store.
     */
    public final Object selectedItem;
    // Selects which action runs on invoke.
    public final int variant;

    public ActionLambda2(int variant, Object selectedItem, Object height) {
        this.variant = variant;
        this.selectedItem = selectedItem;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                ((kotlin.jvm.functions.Function1)this.selectedItem).invoke(((Checklist)this.height).getId());
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                ((MutableState)this.height).setValue((String)this.selectedItem);
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                ((kotlin.jvm.functions.Function1)this.selectedItem).invoke(((GuideSection)this.height).getId());
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                ((kotlin.jvm.functions.Function1)this.selectedItem).invoke(((ReferenceSection)this.height).getId());
                return kotlin.Unit.INSTANCE;
            }
        }
        ((kotlin.jvm.functions.Function1)this.selectedItem).invoke((WarehouseItem)this.height);
        return kotlin.Unit.INSTANCE;
    }
}
