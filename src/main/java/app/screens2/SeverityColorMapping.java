package app.screens2;

import app.model.DamageSeverity;

/**
 * Maps DamageSeverity ordinals to 1..3 so switches over severity stay valid if the enum is
 * reordered.
 */
public abstract class SeverityColorMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[DamageSeverity.values().length];
    static {
        $EnumSwitchMapping$0[DamageSeverity.GOOD.ordinal()] = 1;
        $EnumSwitchMapping$0[DamageSeverity.ATTENTION.ordinal()] = 2;
        $EnumSwitchMapping$0[DamageSeverity.DANGER.ordinal()] = 3;
    }
}
