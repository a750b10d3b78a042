/*
 * Sends a PIN and a password as a JSON POST to the server's /auth/pin/set endpoint and returns
 * true only when the server answers 200.
 */
package app.miriza

import app.fieldwork.ApiClient2
import app.fieldwork.CachedUrl
import app.fieldwork.PinOpResult
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

// Moved here from SpliceCoroutine.kt, whose other members wait on other areas, so that PIN setup
// can sync with the server.
fun setPin(api: ApiClient2, pin: String, password: String): Boolean {
    // Any exception from opening, writing or reading the response becomes PinOpResult(false,
    // "network"); only result.ok reaches the caller, so the reason string goes no further.
    val result = try {
        val connection = (URL(api.baseUrl + "/auth/pin/set").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; connectTimeout = 8000; readTimeout = 8000; doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The bearer header is sent only when CachedUrl.cachedUrl holds a value.
            CachedUrl.cachedUrl?.let {
                setRequestProperty("Authorization", "Bearer $it")
            }
        }
        try {
            val body = JSONObject().put("pin", pin).put("password", password).toString().toByteArray()
            connection.outputStream.use { it.write(body) }
            // Any code but 200, e.g. 401, gives ok = false with reason "http_401".
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_OK) PinOpResult(true, null)
            else PinOpResult(false, "http_$code")
        } finally {
            // The connection is disconnected on success and on a failure inside the block, before
            // the outer catch runs.
            connection.disconnect()
        }
    } catch (e: Exception) {
        PinOpResult(false, "network")
    }
    return result.ok
}
