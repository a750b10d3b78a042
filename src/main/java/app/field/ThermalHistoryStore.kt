/*
 * Reads the stored history of thermal readings, kept as one JSON array string under the
 * thermal_history key.
 */
package app.field

import android.content.SharedPreferences
import org.json.JSONArray

/**
 * Локальная история тепловых замеров (SharedPreferences, JSON-массив).
 */
class ThermalHistoryStore(internal val prefs: SharedPreferences) {
    fun loadHistory(): List<ThermalReading> {
        val json = prefs.getString("thermal_history", null) ?: return emptyList()
        // Any parse failure, such as malformed JSON or an element that is not an object, returns
        // an empty list, never a partial one.
        return try {
            val arr = JSONArray(json)
            buildList { for (i in 0 until arr.length()) add(ThermalReading.parse(arr.getJSONObject(i))) }
        } catch (_: Exception) { emptyList() }
    }
}
