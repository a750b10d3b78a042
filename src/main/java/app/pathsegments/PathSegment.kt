package app.pathsegments

import android.graphics.PointF

/**
 * One segment of a path as returned by [PathIterator]:
 * its [type], its [points] and, for conic segments, its [weight].
 *
 * @see [PathVerb]
 * @see [PathSentinel]
 */

class PathSegment(val type: PathVerb, val points: Array<PointF>, val weight: Float) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only exact PathSegment instances compare equal; subclasses never do.
        if (PathSegment::class.java != other?.javaClass) return false
        other as PathSegment
        if (type != other.type) return false
        // The point arrays are compared element by element, not by reference.
        if (!points.contentEquals(other.points)) return false
        return weight == other.weight
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Uses contentHashCode to stay consistent with the contentEquals check in equals.
        result = 31 * result + points.contentHashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String =
        "PathSegment(type=$type, points=${points.contentToString()}, weight=$weight)"
}
