/*
 * Holds one labelled value in a report together with its check result.
 */
package app.miriza

// ════════════════════════════════════════════════════════════════
// REPORT
// ════════════════════════════════════════════════════════════════

data class ReportItem(
    val label: String,
    val value: String,
    val status: CheckResult,
) {
    /**
     * Prints with the prefix "Item", not the class name.
     */
    override fun toString(): String = "Item(label=$label, value=$value, status=$status)"
}
