package app.pathsegments

import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import androidx.graphics.path.PathIteratorPreApi34Impl

/**
 * Iterates over the segments of a [Path].
 *
 * On API 34+ the platform-backed [PathIteratorApi34] is used,
 * otherwise [PathIteratorPreApi34Impl].
 * Move, line, quadratic, conic and cubic segments are returned as [PathSegment];
 * close and done are returned as [PathSentinel] values.
 *
 * @see [PathSegment]
 * @see [PathVerb]
 */

class PathIterator(path: Path, conicEvaluation: ConicEvaluation, weight: Float) :
    Iterator<Any> {
    /**
     * The implementation is fixed per instance by the SDK level at construction.
     */
    val delegate: PathIteratorBase =
        if (Build.VERSION.SDK_INT >= 34) {
            PathIteratorApi34(path, conicEvaluation, weight)
        } else {
            PathIteratorPreApi34Impl(path, conicEvaluation, weight)
        }

    override fun hasNext(): Boolean = delegate.hasMore()

    // Points are copied into new PointF objects, so the returned segment is safe to keep.
    override fun next(): Any {
        // The delegate reuses this buffer for every segment, so its values are read right after
        // nextSegment fills it.
        val points = delegate.points
        val verb = delegate.nextSegment(points, 0)

        // Done and Close yield PathSentinel values, not PathSegment, so callers must check the
        // returned type.
        if (verb == PathVerb.Done) {
            return PathSentinel.DONE
        }

        if (verb == PathVerb.Close) {
            return PathSentinel.CLOSE
        }

        // For a conic, the three points fill floats 0 to 5 and the weight sits at index 6; every
        // other verb gets weight 0.
        val weight = if (verb == PathVerb.Conic) {
            points[6]
        } else {
            0.0f
        }

        val result = when (verb) {
            PathVerb.Move ->
                arrayOf(PointF(points[0], points[1]))

            PathVerb.Line ->
                arrayOf(PointF(points[0], points[1]), PointF(points[2], points[3]))

            PathVerb.Quadratic, PathVerb.Conic ->
                arrayOf(
                    PointF(points[0], points[1]),
                    PointF(points[2], points[3]),
                    PointF(points[4], points[5])
                )

            PathVerb.Cubic ->
                arrayOf(
                    PointF(points[0], points[1]),
                    PointF(points[2], points[3]),
                    PointF(points[4], points[5]),
                    PointF(points[6], points[7])
                )

            else ->
                arrayOf<PointF>()
        }

        return PathSegment(
            type = verb,
            points = result,
            weight = weight
        )
    }
}
