/*
 * Reads splice nodes stored as one JSON array string in SharedPreferences; a missing key or any
 * parse failure gives an empty list. findByRouteId filters a fresh full load by route and sorts
 * the matches oldest first by timestamp.
 */
package app.fieldwork

import android.content.SharedPreferences
import org.json.JSONArray

class SpliceGraphStore(
    internal val preferences: SharedPreferences
) {
    fun loadGraph(): List<SpliceNode> {
        val raw = preferences.getString(KEY, null) ?: return emptyList()
        return try {
            val arr = JSONArray(raw)
            List(arr.length()) { index -> SpliceNode.fromJson(arr.getJSONObject(index)) }
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun findByRouteId(routeId: String): List<SpliceNode> {
        return loadGraph().filter { it.routeId == routeId }.sortedBy { it.timestampMs }
    }

    companion object {
        private const val KEY = "splice_graph"
    }
}
