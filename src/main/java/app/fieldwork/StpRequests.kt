package app.fieldwork

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The STP traceability lookups of StpHistoryScreen. The tree names no request paths for them; these
// take the material or cable id as a query parameter under StpEndpoint.url (resolve, history,
// verify, valuation).

/** Kind of the tag read for [itemId] ("tag_type"), or null when the server has none. */
suspend fun StpEndpoint.resolveTag(context: Context, itemId: String): String? =
    stpGet("$url/resolve?id=" + URLEncoder.encode(itemId.trim(), "UTF-8")).optString("tag_type").takeIf { it.isNotBlank() }

/**
 * LoadEventsJob's three lookups for the id in [itemId]: the events, the chain verification and
 * the valuation, each null when its request fails.
 */
suspend fun fetchStpData(api: StpEndpoint, itemId: androidx.compose.runtime.MutableState<String>): Triple<JSONObject?, JSONObject?, JSONObject?> {
    val id = URLEncoder.encode(itemId.value.trim(), "UTF-8")
    suspend fun get(path: String) = runCatching { stpGet("${api.url}/$path?id=$id") }.getOrNull()
    return Triple(get("history"), get("verify"), get("valuation"))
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
