/*
 * Holds one trace's file name, km length, dB losses, events and optional degradation.
 */
package app.field

data class OtdrTrace(
    val fileName: String,
    val lengthKm: Double,
    val totalLossDb: Double,
    val events: List<OtdrEvent>,
    val degradationDb: Double?,
)
