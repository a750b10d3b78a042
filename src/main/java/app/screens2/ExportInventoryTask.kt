/*
 * Writes the current tool list, with a checked flag for each item, to a timestamped JSON file in
 * the app's external files folder, then stores the same JSON as inventory_last.json through
 * StorageManager. run reads items and checkedIds when it is called, while the checked and total
 * counts are fixed at construction. A run sets exportDone only after both writes succeed; any
 * exception instead sets exportError.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.field.CacheFolder
import app.field.StorageManager
import app.fieldwork.ToolItem
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExportInventoryTask(
    private val context: Context,
    private val items: MutableState<List<ToolItem>>,
    private val checkedIds: MutableState<Set<String>>,
    private val checkedCount: Int,
    private val totalCount: Int,
    private val exportDone: MutableState<Boolean>,
    private val exportError: MutableState<String>
) {
    fun run() {
        try {
            val base = context.getExternalFilesDir(null)
            val now = System.currentTimeMillis()
            // The pattern has minute resolution, so two exports in the same minute get the same
            // name and the later write replaces the earlier file.
            val name = "inventory_${SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.ROOT).format(Date(now))}.json"
            val array = JSONArray()
            items.value.forEach { item ->
                array.put(JSONObject().apply {
                    put("id", item.id)
                    put("name", item.name)
                    put("mac", item.mac)
                    put("status", item.status)
                    put("checked", checkedIds.value.contains(item.id))
                })
            }
            val json = JSONObject().apply {
                put("timestamp_ms", now)
                put("checked", checkedCount)
                put("total", totalCount)
                put("items", array)
            }
            File(base, name).writeText(json.toString(2))

            // Also keep a copy as inventory_last.json
            val storage = StorageManager(context)
            storage.writeFile(CacheFolder.CORE, "inventory_last.json", json.toString(2).toByteArray())

            exportDone.value = true
        } catch (e: Exception) {
            // Falls back to the literal "error" when the exception carries no message.
            exportError.value = e.message ?: "error"
        }
    }
}
