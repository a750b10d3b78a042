/*
 * Immutable pair of a float position and an integer error count, compared and hashed by value.
 */
package app.field;

/** One measurement point: position [t] and raw error count. */
public final class FecPoint {
    public final float t;
    public final int errors;
    public static final int $stable = 0;

    public FecPoint(float t, int errors) {
        this.t = t;
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FecPoint)) {
            return false;
        }
        FecPoint other = (FecPoint) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode, so equal points always get equal hashes.
        if (Float.compare(this.t, other.t) != 0) {
            return false;
        }
        return this.errors == other.errors;
    }

    @Override
    public final String toString() {
        return "FecPoint(t=" + this.t + ", errors=" + this.errors + ")";
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.t) * 31;
        return Integer.hashCode(this.errors) + result;
    }

}
