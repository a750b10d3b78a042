/*
 * Immutable location sample holding coordinates, accuracy in metres, a millisecond timestamp and a
 * bearing, with equality and hashing over all five fields.
 */
package app.field;

/** A geolocation tag. */
public final class GeoTag {
    public final double latitude;
    public final double longitude;
    public final float accuracyM;
    public final long timestampMs;
    public final float bearing;
    public static final int $stable = 0;

    public GeoTag(double latitude, double longitude, float accuracyM, long timestampMs, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracyM = accuracyM;
        this.timestampMs = timestampMs;
        this.bearing = bearing;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoTag)) {
            return false;
        }
        GeoTag other = (GeoTag) o;
        // Doubles and floats are compared with Double.compare and Float.compare, so NaN equals NaN
        // and 0.0 differs from -0.0. This keeps equals consistent with the bit-based hashCode
        // below.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (Float.compare(accuracyM, other.accuracyM) != 0) {
            return false;
        }
        if (timestampMs != other.timestampMs) {
            return false;
        }
        return Float.compare(bearing, other.bearing) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order, multiplying the running value by 31 before
        // each addition. Long.hashCode XORs the timestamp's high and low 32 bits, so different
        // timestamps can still produce the same term.
        int result = (Double.hashCode(latitude) * 31 + Double.hashCode(longitude)) * 31;
        int withAccuracy = (result + Float.hashCode(accuracyM)) * 31;
        int withTimestamp = (withAccuracy + Long.hashCode(timestampMs)) * 31;
        return Float.hashCode(bearing) + withTimestamp;
    }

    @Override
    public final String toString() {
        return "GeoTag(latitude=" + latitude + ", longitude=" + longitude + ", accuracyM=" + accuracyM
                + ", timestampMs=" + timestampMs + ", bearing=" + bearing + ")";
    }
}
