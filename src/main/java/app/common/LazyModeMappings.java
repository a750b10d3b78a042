/*
 * Builds a table from each kotlin.LazyThreadSafetyMode ordinal to a fixed case number 1 to 3.
 * Switches over the mode then stay correct even if the enum's constant order differs at runtime.
 */
package app.common;

public abstract class LazyModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the whole enum, so any constant without an entry keeps the default 0.
        int[] is = new int[kotlin.LazyThreadSafetyMode.values().length];
        // Each lookup has its own guard: a constant missing at runtime throws NoSuchFieldError,
        // and only its slot stays 0.
        try {
            is[kotlin.LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[kotlin.LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[kotlin.LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
