/*
 * Builds a table from EventType ordinals to small branch numbers: SPLICE is 1, REFLECTION 2 and
 * BREAK 3. Any other constant stays 0, because a new int array starts zeroed.
 */
package app.screens2;

import app.field.EventType;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each event type to its branch index in a when-expression
        int[] mapping = new int[EventType.values().length];
        // A NoSuchFieldError for an absent constant is caught, so the remaining entries still
        // load.
        try {
            mapping[EventType.SPLICE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[EventType.REFLECTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[EventType.BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
