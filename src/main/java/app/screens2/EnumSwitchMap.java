package app.screens2;

import app.field.EventType;

/**
 * Maps EventType ordinals to case numbers 1 to 3. Any other constant stays 0 and falls to the
 * default branch.
 */
public abstract class EnumSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so constants added later still get a slot.
        int[] mapping = new int[EventType.values().length];
        mapping[EventType.BREAK.ordinal()] = 1;
        mapping[EventType.REFLECTION.ordinal()] = 2;
        mapping[EventType.SPLICE.ordinal()] = 3;

        $EnumSwitchMapping$0 = mapping;
    }
}
