/*
 * Declares an empty final class that carries only a static int constant.
 */
package app.field;

public final class EmptyMarker {
    public static final int $stable = 0;
}
