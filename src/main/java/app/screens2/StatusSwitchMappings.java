/*
 * Builds lookup tables that turn enum ordinals into switch case numbers, one for Priority and one
 * for DegradationLevel. Slots that are not written stay 0. Any Priority other than HIGH (1) and
 * MEDIUM (2) therefore reads 0 and lands on a switch's default branch.
 */
package app.screens2;

import app.maintenance.DegradationLevel;
import app.maintenance.Priority;

public abstract class StatusSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] priorityMapping = new int[Priority.values().length];
        // Each write is guarded, so a constant missing from the enum at run time leaves its slot
        // at 0 instead of failing class loading.
        try {
            priorityMapping[Priority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorityMapping[Priority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = priorityMapping;
        int[] levelMapping = new int[DegradationLevel.values().length];
        try {
            levelMapping[DegradationLevel.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            levelMapping[DegradationLevel.ATTENTION.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            levelMapping[DegradationLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e5) {
        }
        try {
            levelMapping[DegradationLevel.CRITICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e6) {
        }
        $EnumSwitchMapping$1 = levelMapping;
    }
}
