/*
 * Immutable position plus heading in radians; OccupancyGrid starts with one at the origin.
 * Equality and hashing compare the three doubles exactly, field by field.
 */
package app.navigation2;

public final class Pose2D {
    public final double x;
    public final double y;
    public final double headingRad;

    public Pose2D(double x, double y, double headingRad) {
        this.x = x;
        this.y = y;
        this.headingRad = headingRad;
    }

    @Override
    public String toString() {
        return "Pose2D(x=" + this.x + ", y=" + this.y + ", headingRad=" + this.headingRad + ")";
    }

    @Override
    public int hashCode() {
        // Gives (hash(x)*31 + hash(y))*31 + hash(heading), over the same fields that equals
        // compares.
        int result = (Double.hashCode(this.x) * 31 + Double.hashCode(this.y)) * 31;
        return Double.hashCode(this.headingRad) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pose2D)) {
            return false;
        } else {
            Pose2D otherPose = (Pose2D)other;
            // Double.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which
            // matches Double.hashCode.
            if (Double.compare(this.x, otherPose.x) != 0) {
                return false;
            } else if (Double.compare(this.y, otherPose.y) != 0) {
                return false;
            } else {
                return Double.compare(this.headingRad, otherPose.headingRad) == 0;
            }
        }
    }
}
