package app.field

/**
 * Event payload for a lost tool, with its location and time.
 */
data class ToolLostEvent(
    val toolName: String,
    val lat: Double,
    val lng: Double,
    val timestampMs: Long = System.currentTimeMillis()
)
