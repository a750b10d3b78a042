package app.navigation;

import command.IntentKind;

// Original file: AppNavHost.kt

/**
 * $EnumSwitchMapping$0 - ordinal table for switches over IntentKind
 */
public abstract class TabSwitchMappings {

    /**
     * Indexed by IntentKind ordinal. Values 1 to 8 are switch case numbers, and ordinals not listed
     * stay 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[IntentKind.values().length];
        // If a constant is missing from IntentKind at run time, its entry is skipped instead of
        // failing class initialisation.
        try {
            is[IntentKind.REFERENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.GLOSSARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.CALC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.CHECKLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.ROAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.HOME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.STOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[IntentKind.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
