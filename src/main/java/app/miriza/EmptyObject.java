/*
 * A singleton with no state or behavior, reached through INSTANCE.
 */
package app.miriza;

public final class EmptyObject {
    public static final int $stable = 0;
    public static final EmptyObject INSTANCE = new EmptyObject();
}
