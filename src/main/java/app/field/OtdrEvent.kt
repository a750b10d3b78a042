/*
 * One event on an OTDR trace: distance in kilometres, loss in decibels and its EventType.
 */
package app.field

data class OtdrEvent(
    val distanceKm: Double,
    val lossDb: Double,
    val type: EventType
)
