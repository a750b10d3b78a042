package app.pathsegments

/**
 * Kind of a [PathSegment], as the native iterator returns it; [Close] and [Done] end a contour
 * and the path.
 */
enum class PathVerb { Move, Line, Quadratic, Conic, Cubic, Close, Done }
