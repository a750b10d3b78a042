/*
 * Fills two static int tables when the class loads, each indexed by enum ordinal. The first maps
 * six road hazard types to the codes 1 to 6, and the second maps three hazard sources to 1 to 3.
 * Any ordinal not assigned stays 0. Each assignment is guarded on its own, so if a constant is
 * missing at run time, only that entry stays 0 and the remaining entries still fill.
 */
package app.screens2;

import data.RoadHazardSource;
import data.RoadHazardType;

/**
 * Ordinal lookup tables used by switches over the road hazard type and source enums.
 */
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized from values(), so every ordinal has a slot. For example, ICE gets
        // code 2 at whatever index its ordinal happens to be.
        int[] typeMapping = new int[RoadHazardType.values().length];
        try {
            typeMapping[RoadHazardType.CLOSURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[RoadHazardType.ICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[RoadHazardType.POTHOLES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[RoadHazardType.ROADWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[RoadHazardType.FOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[RoadHazardType.RAIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = typeMapping;
        int[] sourceMapping = new int[RoadHazardSource.values().length];
        try {
            sourceMapping[RoadHazardSource.DISPATCHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoadHazardSource.WEATHER_API.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[RoadHazardSource.USER_REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = sourceMapping;
    }
}
