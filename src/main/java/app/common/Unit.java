/*
 * Singleton no-value object whose toString prints the Kotlin Unit name.
 */
package app.common;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
