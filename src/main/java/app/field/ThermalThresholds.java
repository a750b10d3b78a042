/*
 * Defines NORMAL_MAX_C as 15.0 and WARN_MAX_C as 30.0 as compile-time constants. Callers get them
 * inlined, so changing a value means recompiling those callers.
 */
package app.field;

public final class ThermalThresholds {
    public static final double NORMAL_MAX_C = 15.0;
    public static final double WARN_MAX_C = 30.0;
    public static final ThermalThresholds INSTANCE = new ThermalThresholds();
    public static final int $stable = 0;
}
