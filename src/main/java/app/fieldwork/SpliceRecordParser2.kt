/*
 * Builds a SpliceJournalEntry from snake_case JSON, reading every key with an opt accessor so
 * missing keys yield defaults instead of exceptions.
 */
package app.fieldwork

import org.json.JSONObject

object SpliceRecordParser2 {
    /**
     * An empty object therefore yields an ok entry with 0.0 dB loss, a null image path and the
     * current time.
     */
    fun parse(json: JSONObject): SpliceJournalEntry {
        return SpliceJournalEntry(
            id = json.optString("id"),
            fiberId = json.optString("fiber_id"),
            lossDb = json.optDouble("loss_db", 0.0),
            ok = json.optBoolean("ok", true),
            imagePath = if (json.isNull("image_path")) null else json.optString("image_path"),
            timestampMs = json.optLong("timestamp_ms", System.currentTimeMillis()),
            machineId = json.optString("machine_id"),
            operatorName = json.optString("operator_name"),
        )
    }
}
