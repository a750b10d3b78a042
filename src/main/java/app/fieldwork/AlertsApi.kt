/*
 * Talks to the alerts endpoints over HttpURLConnection: fetchAlerts GETs the alert list and maps
 * each JSON object to a CriticalAlert, and acknowledgeAlert POSTs an empty JSON body to one
 * alert's ack path. Both send the same bearer header, wrap every outcome in a Result instead of
 * throwing, and disconnect in finally.
 */
package app.fieldwork

import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class AlertsApi {
    val baseUrl = "https://api.example/api/v1"

    fun fetchAlerts(baseUrl: String): Result<List<CriticalAlert>> {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL("${baseUrl}/alerts").openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 8000
                readTimeout = 8000
                // The token comes from CachedUrl.cachedUrl; when that is null the header is sent
                // as a bare "Bearer ".
                setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl ?: ""}")
            }
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails: 401 gives "unauthorized" and any other code
                // gives e.g. "http_503". The finally block still disconnects after this early
                // return.
                return Result.failure(Exception(if (code == 401) "unauthorized" else "http_$code"))
            }
            val body = connection.inputStream.use { InputStreamReader(it, Charsets.UTF_8).readText() }
            val json = JSONObject(body)
            // A body without an "alerts" array yields an empty list, while a body that is not JSON
            // throws and becomes a failure.
            val list = json.optJSONArray("alerts") ?: JSONArray()
            Result.success((0 until list.length()).map { i ->
                val obj = list.getJSONObject(i)
                CriticalAlert(
                    obj.optString("id"),
                    obj.optString("org_id", ""),
                    obj.optString("title"),
                    obj.optString("message"),
                    obj.optString("severity"),
                    obj.optString("status"),
                    obj.optString("created_at"),
                    obj.optString("created_by", null),
                )
            })
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            connection?.disconnect()
        }
    }

    fun acknowledgeAlert(baseUrl: String, alertId: String): Result<Unit> {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL("${baseUrl}/alerts/${alertId}/ack").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8000
                readTimeout = 8000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl ?: ""}")
            }
            // The body is always {}, and the alert is named only by the path.
            connection.outputStream.use { stream ->
                stream.write("{}".toByteArray(Charsets.UTF_8))
            }
            val code = connection.responseCode
            // Only exactly 200 succeeds here, so any other 2xx status is also returned as a
            // failure.
            if (code == HttpURLConnection.HTTP_OK) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(if (code == 401) "unauthorized" else "http_$code"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            connection?.disconnect()
        }
    }
}
