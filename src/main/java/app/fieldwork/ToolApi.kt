/*
 * Calls the tool and bag endpoints over HttpURLConnection and turns the replies into ToolItem and
 * BagItem values. Tool calls return Result, mapping 401 to "unauthorized" and other bad statuses
 * to "http_<code>", while fetchBaggage returns an empty list on any problem. Tool requests send
 * CachedUrl.cachedUrl as the bearer value, and fetchBaggage sends AuthSession.token. Each
 * connection is disconnected in a finally block. JSON fields are read under a capitalised key
 * first, with a lower or snake-case fallback.
 */
package app.fieldwork

import java.net.HttpURLConnection
import java.net.URL
import app.miriza.DeviceCatalog
import org.json.JSONArray
import org.json.JSONObject

class ToolApi {
    val baseUrl = "https://fieldwork.example/api/v1"

    fun fetchTools(): Result<List<ToolItem>> {
        return try {
            // The Authorization value comes from CachedUrl.cachedUrl and is sent as an empty
            // bearer when that value is null.
            val conn = (URL("$baseUrl/tools").openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 8000
                readTimeout = 8000
                setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl.orEmpty()}")
            }
            try {
                val code = conn.responseCode
                if (code != 200) {
                    val msg = if (code == 401) "unauthorized" else "http_$code"
                    // Returning inside the try still runs the finally, so the connection is closed
                    // on this path too.
                    return Result.failure(Exception(msg))
                }
                val text = conn.inputStream.bufferedReader().use { it.readText() }
                // A reply without a "tools" array gives an empty list, while a body that is not a
                // JSON object throws and becomes a failure.
                val arr = JSONObject(text).optJSONArray("tools") ?: JSONArray()
                val list = buildList {
                    // One malformed element fails the whole fetch; it is not skipped.
                    for (i in 0 until arr.length()) add(parseTool(arr.getJSONObject(i)))
                }
                Result.success(list)
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun bindTool(name: String, mac: String): Result<ToolItem> {
        return try {
            val conn = (URL("$baseUrl/tools/bind").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8000
                readTimeout = 8000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl.orEmpty()}")
            }
            try {
                val body = JSONObject().put("name", name).put("mac", mac)
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
                val code = conn.responseCode
                // Binding succeeds only on 201, so even a 200 reply is a failure; a 400 is
                // reported as "invalid_mac".
                if (code != 201) {
                    val msg = when (code) {
                        400 -> "invalid_mac"
                        401 -> "unauthorized"
                        else -> "http_$code"
                    }
                    return Result.failure(Exception(msg))
                }
                val text = conn.inputStream.bufferedReader().use { it.readText() }
                // The reply body is parsed as the bound tool itself, not as a wrapper object.
                Result.success(parseTool(JSONObject(text)))
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Materials in the installer's bag (baggage screen), from {ApiConfig.baseUrl}/bag, the
     * resource whose /bag/take takes an item out. Any failure gives an empty list.
     */
    fun fetchBaggage(): List<BagItem> = try {
        // No requestMethod is set, so HttpURLConnection sends its default GET.
        val conn = (URL("${ApiConfig().baseUrl}/bag").openConnection() as HttpURLConnection).apply {
            connectTimeout = 8000
            readTimeout = 8000
            setRequestProperty("Authorization", "Bearer ${AuthSession.token.orEmpty()}")
        }
        try {
            if (conn.responseCode != 200) emptyList() else {
                val arr = JSONObject(conn.inputStream.bufferedReader().use { it.readText() }).optJSONArray("items") ?: JSONArray()
                // Quantity falls back to 0.0 when neither key holds a number.
                List(arr.length()) { i ->
                    // Capitalised key first, then the lower or snake-case one (as ApiConfig.parseItem).
                    val o = arr.getJSONObject(i)
                    BagItem(
                        id = o.optString("ID", o.optString("id")),
                        name = o.optString("Name", o.optString("name")),
                        unit = o.optString("Unit", o.optString("unit")),
                        quantity = o.optDouble("Quantity", o.optDouble("quantity", 0.0)),
                        assignedToJob = o.optString("AssignedToJob", o.optString("assigned_to_job")),
                        itemId = o.optString("ItemID", o.optString("item_id"))
                    )
                }
            }
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        emptyList()
    }

    /** Re-reports a tool's tag: a heartbeat with the catalog's typical battery for its MAC, if known. */
    fun refreshTool(item: ToolItem) {
        // Returns without sending when the catalog has no entry for the MAC or the entry has no
        // typical battery.
        val battery = DeviceCatalog.findByMac(item.mac)?.typicalBattery ?: return
        // A negative battery value sends nothing.
        if (battery >= 0) sendHeartbeat(battery, item.id)
    }

    fun sendHeartbeat(battery: Int, toolId: String) {
        // The Result of the post is dropped, so callers never learn whether the heartbeat was
        // accepted.
        postJsonResult(
            "$baseUrl/tools/$toolId/heartbeat",
            JSONObject().put("battery", battery)
        )
    }

    companion object {
        /**
         * Each field tries the capitalised key and then the lowercase one. For example,
         * {"battery": 40, "lost_at": ""} yields battery 40 and lostAt null, and with no battery
         * key at all battery is -1.
         */
        private fun parseTool(obj: JSONObject) = ToolItem(
            id = obj.optString("ID", obj.optString("id")),
            name = obj.optString("Name", obj.optString("name")),
            mac = obj.optString("Mac", obj.optString("mac")),
            status = obj.optString("Status", obj.optString("status")),
            battery = obj.optInt("Battery", obj.optInt("battery", -1)),
            lastSeen = obj.optString("LastSeen", obj.optString("last_seen")),
            lostAt = obj.optString("LostAt", obj.optString("lost_at")).takeIf { it.isNotBlank() }
        )

        internal fun postJsonResult(url: String, body: JSONObject): Result<Unit> {
            return try {
                val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    connectTimeout = 8000
                    readTimeout = 8000
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl.orEmpty()}")
                }
                try {
                    conn.outputStream.use { it.write(body.toString().toByteArray()) }
                    val code = conn.responseCode
                    // Any 2xx status counts as success, so both 200 and 204 pass; 401 maps to
                    // "unauthorized" and 500 to "http_500".
                    if (code !in 200..299) {
                        Result.failure(Exception(if (code == 401) "unauthorized" else "http_$code"))
                    } else {
                        Result.success(Unit)
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                // Exceptions from URL parsing, connecting or writing become a failure instead of
                // propagating.
                Result.failure(e)
            }
        }
    }
}
