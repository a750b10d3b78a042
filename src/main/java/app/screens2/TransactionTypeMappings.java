/*
 * Maps MovementType ordinals to branch numbers: INCOME to 1, EXPENSE to 2, TRANSFER to 3, and any
 * other constant to 0 through the array default.
 */
package app.screens2;

import app.fieldwork.MovementType;

/**
 * Таблица порядковых номеров MovementType для when-веток.
 */
public abstract class TransactionTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MovementType.values().length];
        // Each lookup sits in its own try, so a NoSuchFieldError for one constant absent at run
        // time skips only that entry.
        try {
            mapping[MovementType.INCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MovementType.EXPENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MovementType.TRANSFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
