/*
 * Sends JSON over HTTP and returns the parsed JSON reply. getJson and postJson set 8-second
 * connect and read timeouts and pass the connection to sendRequest. sendRequest adds the bearer
 * token, writes any body, reads the reply and disconnects in a finally block. Network and status
 * failures reach callers as AppException.
 */
package app.fieldwork

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import org.json.JSONObject

internal object JsonHttp {
    fun getJson(url: String): JSONObject {
        val conn = openConnection(url) as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        return sendRequest(conn, null)
    }

    // Failures while opening the connection surface as AppException.
    fun openConnection(url: String): URLConnection {
        try {
            return URL(url).openConnection()
        } catch (e: Exception) {
            throw AppException(e.message ?: "network error")
        }
    }

    fun postJson(url: String, body: JSONObject): JSONObject {
        val conn = openConnection(url) as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        return sendRequest(conn, body)
    }

    private fun sendRequest(conn: HttpURLConnection, body: JSONObject?): JSONObject {
        try {
            // Authorization is set only when AuthSession.token is non-null; otherwise the request
            // goes out without that header.
            AuthSession.token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) conn.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = conn.responseCode
            // Only 200 counts as success, so a 201 or 404 reply throws AppException("HTTP 201") or
            // AppException("HTTP 404").
            if (code != 200) throw AppException("HTTP $code")
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            // A blank reply body yields an empty JSONObject instead of a parse error.
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        } catch (e: AppException) {
            throw e
        } catch (e: Exception) {
            throw AppException(e.message ?: "network error")
        } finally {
            conn.disconnect()
        }
    }
}
