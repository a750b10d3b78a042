/*
 * Bundles a planned waypoint list with its cost and a found flag.
 */
package app.navigation2

data class PathResult(
    val waypoints: List<Pose2D>,
    val cost: Double,
    val found: Boolean
)
