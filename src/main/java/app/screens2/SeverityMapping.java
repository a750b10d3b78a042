/*
 * Maps each DegradationLevel ordinal to a switch branch number, from OK as 1 up to CRITICAL as 4.
 * The array is sized by the enum's current constant count, and any ordinal not listed keeps 0.
 */
package app.screens2;

import app.maintenance.DegradationLevel;

/** Соответствие значений DegradationLevel (severity) номерам веток switch. */
public abstract class SeverityMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DegradationLevel.values().length];
        // Each lookup has its own catch, so a constant missing at run time leaves only its own
        // slot at 0 while the others are still filled.
        try {
            mapping[DegradationLevel.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DegradationLevel.ATTENTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DegradationLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DegradationLevel.CRITICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
