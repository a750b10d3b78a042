package app.miriza

// ════════════════════════════════════════════════════════════════
// DAILY LOG ENTRY
// ════════════════════════════════════════════════════════════════

data class DailyLogEntry(
    val dateKey: String,
    val timestamp: Long,
    val action: String,
    val title: String,
    val detail: String,        // extra info / details
    val stpHash: String,
) {
    /** The row as the log shows it: title, then the detail when there is one. */
    val text: String get() = if (detail.isEmpty()) title else "$title — $detail"

    /** Group of the row in the day summary (DailyLogContent): its action, as the day report totals it. */
    val category: String get() = action

    /** Time of day of the row (HH:mm, DailyLogStore's format). */
    val stamp: String get() = app.fieldwork.DailyLogStore.TIME_FORMAT.format(java.util.Date(timestamp))
}
