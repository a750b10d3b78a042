/*
 * Immutable loss reading in dB with a millisecond timestamp. Two readings are equal only when both
 * values match.
 */
package app.field;

/**
 * A loss measurement on a fixed route.
 */
public final class LossMeasurement {
    public final double lossDb;
    public final long timestampMs;
    public static final int $stable = 0;

    public LossMeasurement(double lossDb, long timestampMs) {
        this.lossDb = lossDb;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LossMeasurement) {
                LossMeasurement other = (LossMeasurement) o;
                if (Double.compare(lossDb, other.lossDb) == 0 && timestampMs == other.timestampMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from a fixed constant rather than a field hash. It then adds the loss
        // hash, multiplies by 31 and adds the timestamp hash.
        int result = (161858230 + Double.hashCode(lossDb)) * 31;
        return Long.hashCode(timestampMs) + result;
    }

    @Override
    public final String toString() {
        // The route identifier in this text is a literal, not a field, so every instance prints
        // the same route.
        return "LossMeasurement(routeId=\u041c\u041c\u0422\u0421-1-\u041a\u0421\u041b, lossDb=" + lossDb
                + ", timestampMs=" + timestampMs + ")";
    }

}
