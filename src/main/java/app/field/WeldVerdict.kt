/*
 * Result of checking one weld: whether a click was detected, the arc duration in milliseconds, a
 * suspicion flag and a message.
 */
package app.field

data class WeldVerdict(
    val clickDetected: Boolean,
    val arcDurationMs: Long,
    val suspicious: Boolean,
    val message: String
)
