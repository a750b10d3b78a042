package app.screens2;

import app.diagnostics.ContentSlot;

/**
 * Maps ContentSlot (the damage severity) ordinals to 1..3 so switches over severity stay valid if
 * the enum is reordered.
 */
public abstract class SeverityColorMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[ContentSlot.values().length];
    static {
        $EnumSwitchMapping$0[ContentSlot.GOOD.ordinal()] = 1;
        $EnumSwitchMapping$0[ContentSlot.ATTENTION.ordinal()] = 2;
        $EnumSwitchMapping$0[ContentSlot.DANGER.ordinal()] = 3;
    }
}
