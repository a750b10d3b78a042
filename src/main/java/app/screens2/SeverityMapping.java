package app.screens2;

import app.model.Severity;

/** Соответствие значений Severity номерам веток switch. */
public abstract class SeverityMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // A constant missing at run time is caught and leaves its slot at 0, outside the case
        // numbers 1–4 used here.
        int[] mapping = new int[Severity.values().length];
        try {
            mapping[Severity.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Severity.ATTENTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Severity.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Severity.CRITICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
