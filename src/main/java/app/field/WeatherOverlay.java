/*
 * Weather overlay whose wind, visibility and rain figures are literals in its methods rather than
 * fields, so all instances are equal and share one hash.
 */
package app.field;

/** Weather overlay with fixed wind, visibility and rain values. */
public final class WeatherOverlay {
    public static final int $stable = 0;

    @Override
    public final boolean equals(Object o) {
        // Each compared pair is the same literal, so equality reduces to the instanceof test, and
        // hashCode likewise returns one constant for every instance.
        return this == o || o instanceof WeatherOverlay && Double.compare(8.5, 8.5) == 0
                && Double.compare(12.0, 12.0) == 0 && Double.compare(0.0, 0.0) == 0;
    }

    @Override
    public final int hashCode() {
        int result = (Double.hashCode(8.5) * 31 + Double.hashCode(12.0)) * 31;
        return Double.hashCode(0.0) + result;
    }

    @Override
    public final String toString() {
        return "WeatherOverlay(windMs=8.5, visibilityKm=12.0, rainMm=0.0)";
    }
}
