package app.pathsegments

/**
 * How [PathIteratorBase] returns conic segments: as conics, or approximated by quadratics.
 */
enum class ConicEvaluation { AsConic, AsQuadratics }
