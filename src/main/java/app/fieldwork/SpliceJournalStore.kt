/*
 * Keeps the splice journal as one JSON array string in SharedPreferences, and both writers share
 * one path. Each change loads the whole list, edits it, then rewrites it, so entries stay in
 * insertion order.
 */
package app.fieldwork

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

class SpliceJournalStore(
    private val preferences: SharedPreferences
) {
    /**
     * Each append rewrites the whole array, so its cost grows with the size of the journal.
     */
    fun append(entry: SpliceJournalEntry) {
        val items = loadEntries().toMutableList()
        items.add(entry)
        save(items)
    }

    /**
     * Gives the latest splice without a photo the photo at [imagePath]; null when every splice
     * already has one (or the journal is empty).
     */
    fun attachPhoto(imagePath: String): SpliceJournalEntry? {
        val items = loadEntries().toMutableList()
        // Searches from the end, so for entries with photo, without, without, the third one gets
        // the photo.
        val index = items.indexOfLast { it.imagePath == null }
        if (index < 0) return null
        items[index] = items[index].copy(imagePath = imagePath)
        save(items)
        return items[index]
    }

    private fun save(items: List<SpliceJournalEntry>) {
        val arr = JSONArray()
        items.forEach {
            val obj = JSONObject()
            obj.put("id", it.id)
            obj.put("fiber_id", it.fiberId)
            obj.put("loss_db", it.lossDb)
            obj.put("ok", it.ok)
            // A missing photo is written as JSON null, so the key is always present.
            obj.put("image_path", it.imagePath ?: JSONObject.NULL)
            obj.put("timestamp_ms", it.timestampMs)
            obj.put("machine_id", it.machineId)
            obj.put("operator_name", it.operatorName)
            arr.put(obj)
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following loadEntries sees the change.
        preferences.edit().putString(KEY, arr.toString()).apply()
    }

    fun loadEntries(): List<SpliceJournalEntry> {
        val raw = preferences.getString(KEY, null) ?: return emptyList()
        return try {
            val arr = JSONArray(raw)
            // A single malformed entry makes the whole load fail and return an empty list.
            List(arr.length()) { index -> SpliceJournalEntry.fromJson(arr.getJSONObject(index)) }
        } catch (_: Exception) {
            emptyList()
        }
    }

    companion object {
        private const val KEY = "splice_journal"
    }
}
