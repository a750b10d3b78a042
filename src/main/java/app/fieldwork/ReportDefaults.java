/*
 * Empty singleton whose only instance is the shared INSTANCE field.
 */
package app.fieldwork;

public final class ReportDefaults {
    public static final int $stable = 0;
    public static final ReportDefaults INSTANCE = new ReportDefaults();
}
