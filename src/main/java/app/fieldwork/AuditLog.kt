/*
 * Keeps a rolling audit trail as one JSON array string under "events" in a SecurePrefs store named
 * "audit_08", plus a per-device node id. logEvent reads the whole array through readEvents,
 * appends one entry, trims and writes it back, so each call rewrites the full list.
 */
package app.fieldwork

import android.content.Context
import app.field.SecurePrefs
import org.json.JSONArray
import org.json.JSONObject

class AuditLog(context: Context) {
  private val store = SecurePrefs(context, "audit_08")

  private val lazyStore = lazy { store }

  fun logEvent(eventType: String, details: Map<String, Any>, errorCode: String? = null) {
    // event_type and timestamp_ms are put after the details, so they overwrite any same-named keys
    // in details.
    val entry = JSONObject(details).apply {
      put("event_type", eventType)
      put("timestamp_ms", System.currentTimeMillis())
      // A null or empty code adds no error_code field.
      errorCode?.let { if (it.isNotEmpty()) put("error_code", it) }
    }
    val events = readEvents()
    events.put(entry)
    // Keep only the latest 200 events.
    val trimmed = JSONArray().apply {
      // With 201 entries start is 1, so only the oldest entry is dropped.
      val start = maxOf(0, events.length() - 200)
      for (i in start until events.length()) put(events[i])
    }
    store.writeValue("events", trimmed.toString())
  }

  /** This device's node id (a random UUID made on first use and kept in the audit store). */
  fun getNodeIdentifier(): String =
    store.readValue("node_id") ?: java.util.UUID.randomUUID().toString().also { store.writeValue("node_id", it) }

  fun readEvents(): JSONArray {
    val raw = store.readValue("events") ?: return JSONArray()
    return try {
      JSONArray(raw)
    } catch (e: Exception) {
      JSONArray().apply {
        put(JSONObject().apply {
          put("event_type", "AUDIT_FILE_CORRUPTED")
          put("timestamp_ms", System.currentTimeMillis())
        })
        store.writeValue("events", toString())
      }
    }
  }

  companion object
}
