package app.pathsegments

import android.graphics.Path

/**
 * Base of the platform-specific path iterators used by [PathIterator].
 *
 * @see [PathIterator]
 */

abstract class PathIteratorBase(
    val path: Path,
    val conicEvaluation: ConicEvaluation,
    val weight: Float
) {
    /**
     * The native library is loaded when this class initialises, which happens before any iterator
     * is constructed.
     */
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }

    // Buffer that receives the points of the current segment
    val points = FloatArray(8)

    abstract fun countPoints(closed: Boolean): Int

    abstract fun hasMore(): Boolean

    /**
     * Fills points starting at offset for the next segment and returns its verb.
     */
    abstract fun nextSegment(points: FloatArray, offset: Int): PathVerb
}
