/*
 * Adds or removes one tool's id in the set of selected ids held by a UI state. The add flag fixed
 * at construction chooses the direction.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import app.fieldwork.ToolItem;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final boolean $add;
    public final ToolItem $item;
    public final MutableState $selectedState;

    public ToggleSelectionAction(boolean add, ToolItem item, MutableState selectedState) {
        this.$add = add;
        this.$item = item;
        this.$selectedState = selectedState;
    }

    @Override // Function0
    public final Object invoke() {
        // plus and minus return new sets, so the state always receives a fresh set object. Adding
        // an id already present, or removing one that is absent, leaves the contents equal.
        this.$selectedState.setValue(this.$add ? kotlin.collections.SetsKt.plus((Set) this.$selectedState.getValue(), this.$item.getId()) : kotlin.collections.SetsKt.minus((Set) this.$selectedState.getValue(), this.$item.getId()));
        return Unit.INSTANCE;
    }
}
