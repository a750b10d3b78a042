/*
 * Describes one reported road hazard on a route, with its type, severity, source, position and
 * report time.
 */
package app.fieldwork

data class RoadCondition(
    val id: String,
    val routeId: String,
    val type: HazardType,
    val severity: RoadSeverity,
    val description: String,
    val source: RoadSource,
    val latitude: Double,
    val longitude: Double,
    val reportedAtMs: Long,
)
