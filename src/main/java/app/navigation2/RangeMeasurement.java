/*
 * Immutable bearing and distance pair, with value equality and hashing over both doubles.
 */
package app.navigation2;

public final class RangeMeasurement {
    public final double bearingRad;
    public final double distanceM;

    public RangeMeasurement(double bearingRad, double distanceM) {
        this.bearingRad = bearingRad;
        this.distanceM = distanceM;
    }

    @Override
    public String toString() {
        // The printed label is RangeMeas, not the class name, so anything matching log text must
        // use that spelling.
        return "RangeMeas(bearingRad=" + this.bearingRad + ", distanceM=" + this.distanceM + ")";
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.bearingRad);
        // Same 31-multiplier scheme as Pose2D: hash(bearing)*31 + hash(distance).
        result = result * 31 + Double.hashCode(this.distanceM);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RangeMeasurement)) {
            return false;
        } else {
            RangeMeasurement otherMeasurement = (RangeMeasurement)other;
            // Double.compare gives exact matching where NaN equals NaN and 0.0 differs from -0.0,
            // consistent with the hash.
            if (Double.compare(this.bearingRad, otherMeasurement.bearingRad) != 0) {
                return false;
            } else {
                return Double.compare(this.distanceM, otherMeasurement.distanceM) == 0;
            }
        }
    }
}
