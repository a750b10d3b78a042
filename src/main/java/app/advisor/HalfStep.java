/*
 * Immutable value pairing a distance in metres with a flag for whether that point is nearer the
 * start; equality and hashing use both fields, so equal pairs compare and hash alike.
 */
package app.advisor;

public final class HalfStep {
    public static final int $stable = 0;
    public final int distanceM;
    public final boolean closerToStart;

    public HalfStep(int distanceM, boolean closerToStart) {
        this.distanceM = distanceM;
        this.closerToStart = closerToStart;
    }

    @Override
    public final String toString() {
        return "HalfStep(distanceM=" + this.distanceM + ", closerToStart=" + this.closerToStart + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 × distance hash + flag hash; for distanceM 100 and true that
        // is 3100 + 1231 = 4331.
        return (Integer.hashCode(this.distanceM) * 31) + Boolean.hashCode(this.closerToStart);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HalfStep)) {
            return false;
        }
        return this.distanceM == ((HalfStep) other).distanceM && this.closerToStart == ((HalfStep) other).closerToStart;
    }
}
