package app.screens2;

import app.fieldwork.TransactionType;

/**
 * Таблица порядковых номеров TransactionType для when-веток.
 */
public abstract class TransactionTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal. Constants with no entry stay 0, which matches no branch, so the
        // numbering starts at 1.
        int[] mapping = new int[TransactionType.values().length];
        try {
            mapping[TransactionType.INCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.EXPENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.TRANSFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
