/*
 * Packs a duration into one Long whose low bit marks the unit: smaller magnitudes are kept as
 * nanoseconds, larger ones as milliseconds.
 */
package duration

import util.DurationConverter
import util.MathUtils

object DurationUtils {
    /**
     * Doubled plus one this equals Long.MAX_VALUE, so encodeMillis cannot overflow within this
     * bound.
     */
    const val MAX_MILLIS: Long = 4611686018427387903L
    const val MAX_NANOS: Long = 4611686018426999999L
    const val NANOS_IN_MILLIS: Int = 1000000
}

// Millisecond values are tagged with a low bit of 1, nanosecond values with a low bit of 0.
internal fun encodeMillis(milliseconds: Long): Long {
    // For example, 5 ms encodes as 11.
    return (milliseconds.shl(1) ) + 1
}

internal fun durationOf(nanos: Long, unit: DurationUnit): Long {
    val maxNsInUnit = unit.timeUnit.convert(DurationUtils.MAX_NANOS, DurationUnit.NANOSECONDS.timeUnit)
    return if (nanos in -maxNsInUnit..maxNsInUnit) {
        // Example: 3 in SECONDS becomes 3,000,000,000 ns, stored as 6,000,000,000 with low bit 0.
        DurationUnit.NANOSECONDS.timeUnit.convert(nanos, unit.timeUnit).shl(1)
    } else {
        encodeMillis(
            MathUtils.clamp(
                DurationConverter.convertDurationUnit(nanos, unit, DurationUnit.MILLISECONDS),
                -DurationUtils.MAX_MILLIS, DurationUtils.MAX_MILLIS
            ))
    }
}
