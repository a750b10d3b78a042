/*
 * Builds a table, indexed by WorkMode ordinal, that maps ELECTRICAL, ANTENNA, APARTMENT and FIBER
 * to case numbers 1 to 4 for switches over WorkMode; any other ordinal keeps 0.
 */
package app.navigation;

import storage.WorkMode;

// Original file: AppNavHost.kt

/**
 * $EnumSwitchMapping$0 - ordinal table for switches over WorkMode
 */
public abstract class ConnectionTypeSwitchMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[WorkMode.values().length];
        // If a constant is missing from WorkMode at run time, its entry is skipped instead of
        // failing class initialisation.
        try {
            is[WorkMode.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkMode.ANTENNA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkMode.APARTMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkMode.FIBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
