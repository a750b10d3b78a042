package app.fieldwork

import android.content.Context
import app.field.SecurePrefs
import org.json.JSONObject

class LastKnownLocation(context: Context) {
    private val prefs = SecurePrefs(context, "last_known")

    /** The "last_known" store itself; the brigade tab keeps "nearest_peers" there. */
    val storage get() = prefs

    /**
     * Returns null when nothing is stored or when latitude, longitude or timestampMs is missing or
     * not numeric.
     */
    fun readLastPosition(): LastKnownPosition? {
        val json = prefs.readValue("position") ?: return null
        return try {
            val obj = JSONObject(json)
            // The Java constructor takes the time first.
            LastKnownPosition(obj.getLong("timestampMs"), obj.getDouble("latitude"), obj.getDouble("longitude"))
        } catch (e: Exception) {
            null
        }
    }

    /** Stores [position] as the last known one, under the keys readLastPosition reads. */
    fun savePosition(position: LastKnownPosition) {
        val json = JSONObject().put("timestampMs", position.timestampMs).put("latitude", position.latitude).put("longitude", position.longitude)
        prefs.writeValue("position", json.toString())
    }

    companion object {
    }
}
