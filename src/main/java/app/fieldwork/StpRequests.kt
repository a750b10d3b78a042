package app.fieldwork

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// The STP traceability lookups of StpHistoryScreen. The tree names no request paths for them; these
// take the material or cable id as a query parameter under StpEndpoint.url.

/** Kind of the tag read for [itemId] ("tag_type"), or null when the server has none. */
suspend fun StpEndpoint.resolveTag(context: Context, itemId: String): String? =
    stpGet("$url/resolve?id=" + URLEncoder.encode(itemId.trim(), "UTF-8")).optString("tag_type").takeIf { it.isNotBlank() }

/** The hash-chained events of [itemId], oldest first; a reply without "events" gives null. */
suspend fun StpEndpoint.history(context: Context, itemId: String): List<StpEvent>? {
    val arr: JSONArray = stpGet("$url/history?id=" + URLEncoder.encode(itemId.trim(), "UTF-8")).optJSONArray("events") ?: return null
    return (0 until arr.length()).mapNotNull { i ->
        val o = arr.optJSONObject(i) ?: return@mapNotNull null
        StpEvent(
            id = o.optLong("id"),
            materialId = o.optString("materialId"),
            eventType = o.optString("eventType"),
            quantity = o.optDouble("quantity"),
            unitType = o.optString("unitType"),
            operatorId = o.optString("operatorId"),
            prevHash = o.optString("prevHash"),
            currHash = o.optString("currHash"),
            createdAt = o.optString("createdAt"),
            payload = o.optString("payload")
        )
    }
}

/** GET with the session's bearer token; anything but 200 throws with "HTTP <code>" (shown by the screen). */
private suspend fun stpGet(url: String): JSONObject = withContext(Dispatchers.IO) {
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        AuthSession.token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
        if (conn.responseCode != 200) throw AppException("HTTP ${conn.responseCode}")
        JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
    } finally {
        conn.disconnect()
    }
}
