/*
 * Immutable splice result holding a fiber id and a loss in dB. The OK flag is a constant in the
 * methods, not a field.
 */
package app.field;

/** A splice result for one fiber; it is always reported as OK. */
public final class SpliceRecord {
    public final String fiberId;
    public final double lossDb;
    public static final int $stable = 0;

    public SpliceRecord(String fiberId, double lossDb) {
        this.fiberId = fiberId;
        this.lossDb = lossDb;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SpliceRecord) {
            SpliceRecord other = (SpliceRecord) o;
            // fiberId must be non-null, because both this method and hashCode call methods on it.
            // Loss values are compared with Double.compare, so NaN equals NaN.
            if (fiberId.equals(other.fiberId) && Double.compare(lossDb, other.lossDb) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (fiberId.hashCode() * 31 + Double.hashCode(lossDb)) * 31;
        // The constant OK flag adds Boolean.hashCode(true), which is 1231, as the last term.
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        return "SpliceRecord(fiberId=" + fiberId + ", lossDb=" + lossDb + ", isOk=true)";
    }

}
