/*
 * Maps DeviceType ordinals to branch numbers: PUSHER to 1, LIGHTER to 2, PROBER to 3, and any
 * other constant to 0 by array default.
 */
package app.screens2;

import app.devices.DeviceType;

/**
 * Таблица порядковых номеров DeviceType для when-веток.
 */
public abstract class DeviceTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DeviceType.values().length];
        // Each lookup has its own try, so a NoSuchFieldError for a constant absent at run time
        // skips only that entry.
        try {
            mapping[DeviceType.PUSHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.LIGHTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.PROBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
