package app.screens2;

import app.otdr.TraceEventType;

/**
 * Maps TraceEventType ordinals to case numbers 1 to 3. Any other constant stays 0 and falls to the
 * default branch.
 */
public abstract class EnumSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so constants added later still get a slot.
        int[] mapping = new int[TraceEventType.values().length];
        mapping[TraceEventType.BREAK.ordinal()] = 1;
        mapping[TraceEventType.REFLECTION.ordinal()] = 2;
        mapping[TraceEventType.SPLICE.ordinal()] = 3;

        $EnumSwitchMapping$0 = mapping;
    }
}
