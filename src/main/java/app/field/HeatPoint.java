/*
 * Immutable heat-map point of float x and y coordinates plus a double loss value, compared and
 * hashed by all three.
 */
package app.field;

import app.compose.layout.ComposeNodeHelper;

/**
 * A single point on the heat map.
 * [lossDb] is a raw optical loss value (dB).
 */
public final class HeatPoint {
    public final float x;
    public final float y;
    public final double lossDb;
    public static final int $stable = 0;

    public HeatPoint(float x, float y, double lossDb) {
        this.x = x;
        this.y = y;
        this.lossDb = lossDb;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeatPoint)) {
            return false;
        }
        HeatPoint other = (HeatPoint) o;
        // Float.compare and Double.compare treat NaN as equal to itself and keep 0.0 apart from
        // -0.0, in line with the bit-pattern hashes.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, other.y) != 0) {
            return false;
        }
        return Double.compare(this.lossDb, other.lossDb) == 0;
    }

    @Override
    public final String toString() {
        return "HeatPoint(x=" + this.x + ", y=" + this.y + ", lossDb=" + this.lossDb + ")";
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        // ComposeNodeHelper.hashFloat merges y into the running hash with multiplier 31 before the
        // loss hash is added.
        int withY = ComposeNodeHelper.hashFloat(this.y, result, 31);
        return Double.hashCode(this.lossDb) + withY;
    }

}
