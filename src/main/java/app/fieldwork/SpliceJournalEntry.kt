package app.fieldwork

import org.json.JSONObject

/**
 * One splice in the journal (prefs "splice_journal"): the fibre it joins, its loss and verdict, the
 * splicer that made it and who ran it. imagePath is null when no photo was taken.
 */
data class SpliceJournalEntry(
    val id: String,
    val fiberId: String,
    val lossDb: Double,
    val ok: Boolean,
    val imagePath: String? = null,
    val timestampMs: Long = 0L,
    val machineId: String = "",
    val operatorName: String = "",
) {
    companion object {
        fun fromJson(json: JSONObject): SpliceJournalEntry = SpliceRecordParser2.parse(json)
    }
}
