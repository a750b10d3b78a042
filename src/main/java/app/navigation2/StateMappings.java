/*
 * Holds two ordinal-to-case tables, one mapping LineKind to cases 1 and 2 and one mapping
 * InspectionResult. Switches over those enums then depend on these case numbers rather than on the
 * raw ordinals.
 */
package app.navigation2;

public abstract class StateMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to the full enum, so any LineKind constant without a case maps to 0, the default
        // branch.
        int[] is = new int[LineKind.values().length];
        try {
            // Each assignment sits in its own try, so one missing constant does not skip the
            // others.
            is[LineKind.FACADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LineKind.LEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // InspectionResult gets cases 1 to 4. A constant missing at runtime is skipped and keeps 0.
        int[] is1 = new int[InspectionResult.values().length];
        try {
            is1[InspectionResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[InspectionResult.DAMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[InspectionResult.OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[InspectionResult.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
