/*
 * Reads manholes.json from the GIS cache folder through StorageHolder and maps each element of its
 * JSON array to a Manhole. A null read or any parse error yields an empty list, so one bad element
 * discards every manhole.
 */
package app.field

import android.content.Context
import org.json.JSONArray

class ManholeRepository(context: Context) {
    private val store = StorageHolder(context)

    fun loadManholes(): List<Manhole> {
        val raw = store.storage.readFile(CacheFolder.GIS, "manholes.json") ?: return emptyList()
        return try {
            val arr = JSONArray(raw.toString(Charsets.UTF_8))
            (0 until arr.length()).map { i ->
                val o = arr.getJSONObject(i)
                Manhole(
                    id = o.getString("id"),
                    lat = o.getDouble("lat"),
                    lon = o.getDouble("lon"),
                    label = o.optString("label")
                )
            }
        } catch (_: Exception) { emptyList() }
    }
}
