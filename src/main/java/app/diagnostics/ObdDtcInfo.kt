/*
 * Holds one trouble code's text details and its risk level.
 */
package app.diagnostics

data class ObdDtcInfo(
    val code: String,
    val title: String,
    val description: String,
    val action: String,
    val riskLevel: ActionLevel
)
