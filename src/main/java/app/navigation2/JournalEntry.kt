package app.navigation2

/** Одна запись инспекционного журнала. */
data class JournalEntry(
    val atHeightM: Double,
    val node: String,
    val heating: Boolean,
    val sagOk: Boolean,
    val integralOk: Boolean,
    val verdict: String
)
