/*
 * Declares only the constant $stable, set to 0, and nothing else.
 */
package app.miriza;

public final class StabilityMarker {

    public static final int $stable = 0;
}
