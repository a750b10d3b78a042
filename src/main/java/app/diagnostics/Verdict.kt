/*
 * Pairs a system name with a severity and explanatory text.
 */
package app.diagnostics

data class Verdict(
    val system: String,
    val severity: Severity,
    val text: String
)
