package llm

/**
 * Photo metrics of a defect check (written from the defect view model's and DefectSuspendTask's
 * reads): darkAreaRatio is the share 0..1 of dark/burnt pixels, cracks the thin dark streaks found,
 * damagePercent the degree 0..100 the assessment thresholds (45 / 15) are taken against.
 */
data class DamageAnalysis(val darkAreaRatio: Double, val cracks: Int, val damagePercent: Double)

/** One decimal, as the assessment texts print percentages. */
object DefectFormat {
    fun format(value: Double): String = String.format("%.1f", value)
}
