package app.screens2;

import app.field.FiberEventType;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each event type to its branch index in a when-expression
        int[] mapping = new int[FiberEventType.values().length];
        // Each lookup is guarded: a missing constant leaves its slot at 0, the array default, so
        // real branches start at 1.
        try {
            mapping[FiberEventType.SPLICE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FiberEventType.REFLECTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FiberEventType.BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
