/*
 * Click action that resets the warehouse form through WarehouseScreenKt.resetForm for one
 * WarehouseItem. It chooses the movement type from $kind: 0 gives INCOME, 1 gives EXPENSE, and any
 * other value gives TRANSFER.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import app.fieldwork.MovementType;
import app.fieldwork.WarehouseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypeSelectAction implements Function0 {
    public final MutableState accountState;
    public final MutableState amountState;
    public final MutableState categoryState;
    public final MutableState dateState;
    public final int $kind;
    public final MutableState noteState;
    public final MutableState selectedTypeState;
    public final WarehouseItem transaction;

    /**
     * The six states are taken by position as amount, date, category, note, account and selected
     * type. They are passed to resetForm in that same order, so callers must keep it.
     */
    public TypeSelectAction(WarehouseItem transaction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int kind) {
        this.$kind = kind;
        this.transaction = transaction;
        this.amountState = mutableState;
        this.dateState = mutableState2;
        this.categoryState = mutableState3;
        this.noteState = mutableState4;
        this.accountState = mutableState5;
        this.selectedTypeState = mutableState6;
    }

    @Override
    public final Object invoke() {
        MovementType movementType;
        // Only the MovementType differs between branches; the states and the item go to resetForm
        // unchanged, with the type as its last argument.
        switch (this.$kind) {
            case 0:
                movementType = MovementType.INCOME;
                WarehouseScreenKt.resetForm(this.amountState, this.dateState, this.categoryState, this.noteState, this.accountState, this.selectedTypeState, this.transaction, movementType);
                return Unit.INSTANCE;
            case 1:
                movementType = MovementType.EXPENSE;
                WarehouseScreenKt.resetForm(this.amountState, this.dateState, this.categoryState, this.noteState, this.accountState, this.selectedTypeState, this.transaction, movementType);
                return Unit.INSTANCE;
            default:
                movementType = MovementType.TRANSFER;
                WarehouseScreenKt.resetForm(this.amountState, this.dateState, this.categoryState, this.noteState, this.accountState, this.selectedTypeState, this.transaction, movementType);
                return Unit.INSTANCE;
        }
    }
}
