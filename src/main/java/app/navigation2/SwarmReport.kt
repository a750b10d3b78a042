package app.navigation2

/**
 * Отчёт роя: сводка и список ботов.
 */
data class SwarmReport(val summary: String, val bots: List<Bot>)
