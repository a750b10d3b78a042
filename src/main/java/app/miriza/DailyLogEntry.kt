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
)
