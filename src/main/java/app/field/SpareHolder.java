/*
 * Declares a final class with no fields beyond one static int constant.
 */
package app.field;

public final class SpareHolder {
    public static final int $stable = 0;
}
