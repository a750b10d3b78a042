package app.navigation;

import model.NavTab;

// Original file: AppNavHost.kt

/**
 * $EnumSwitchMapping$0 - ordinal table for switches over NavTab
 */
public abstract class TabSwitchMappings {

    /**
     * Indexed by NavTab ordinal. Values 1 to 8 are switch case numbers, and ordinals not listed
     * stay 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[NavTab.values().length];
        // If a constant is missing from NavTab at run time, its entry is skipped instead of
        // failing class initialisation.
        try {
            is[NavTab.REFERENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.GLOSSARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.CALC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.CHECKLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.ROAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.HOME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.STOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavTab.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
