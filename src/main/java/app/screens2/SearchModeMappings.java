/*
 * Maps SortMode ordinals to branch numbers: NEWEST to 1, WORK_TYPE to 2, ADDRESS to 3, and any
 * other constant to 0 by array default.
 */
package app.screens2;

/**
 * Таблица порядковых номеров SortMode для when-веток.
 */
public abstract class SearchModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SortMode.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, so the other entries
        // still get filled.
        try {
            mapping[SortMode.NEWEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortMode.WORK_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortMode.ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
