/*
 * Immutable pair of an item index and its distance in kilometres, with value equality and hashing.
 */
package app.field;

/**
 * Index of the nearest item together with its distance in kilometres.
 */
public final class NearestResult {
    public final int index;
    public final double distanceKm;
    public static final int $stable = 0;

    /**
     * Takes distanceKm before index, the reverse of the field order. An int passed first is
     * widened to double, so two swapped int arguments still compile.
     */
    public NearestResult(double distanceKm, int index) {
        this.index = index;
        this.distanceKm = distanceKm;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NearestResult)) {
            return false;
        }
        NearestResult other = (NearestResult) o;
        if (this.index != other.index) {
            return false;
        }
        return Double.compare(this.distanceKm, other.distanceKm) == 0;
    }

    @Override
    public final String toString() {
        return "NearestResult(index=" + this.index + ", distanceKm=" + this.distanceKm + ")";
    }

    @Override
    public final int hashCode() {
        // Example: index 2 gives 2*31 = 62. A distance of 0.0 has Double.hashCode 0, so the result
        // is 62.
        int result = Integer.hashCode(this.index) * 31;
        return Double.hashCode(this.distanceKm) + result;
    }

}
