/*
 * Builds, at class initialization, a table from each WorkMode ordinal to a case number: FIBER is
 * 1, ELECTRICAL 2, ANTENNA 3 and APARTMENT 4, and any other constant is left at 0.
 */
package app.screens2;

import storage.WorkMode;

public abstract class WorkModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WorkMode.values().length];
        // Each assignment is guarded separately, so if one constant is absent at run time its slot
        // stays 0 and the others are still filled.
        try {
            mapping[WorkMode.FIBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkMode.ELECTRICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkMode.ANTENNA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkMode.APARTMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
