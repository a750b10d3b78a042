/*
 * Either logs in directly or first registers the account over HTTP and then logs in, depending on
 * orgEnabled. The three form fields are read from Compose state and trimmed when run is called.
 * Every outcome comes back as an AuthResult, and failures carry an error code string instead of
 * throwing.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.ApiClient2
import app.fieldwork.AuthResult
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class RegisterTask(
    private val api: ApiClient2,
    private val username: String,
    private val password: String,
    private val hwId: String,
    private val orgEnabled: MutableState<Boolean>,
    private val orgName: MutableState<String>,
    private val phone: MutableState<String>,
    private val email: MutableState<String>,
) {
    // When registration is requested the account is created first, then logged in
    suspend fun run(): AuthResult {
        // Without the organisation option no request is made here and the result is just login's.
        if (!orgEnabled.value) return api.login(username, password, hwId)
        val on = orgName.value.trim()
        val ph = phone.value.trim()
        val em = email.value.trim()
        // Any exception in the block becomes "network", including one thrown by login after a 201.
        return try {
            val conn = URL(api.baseUrl + "/auth/register").openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // Optional fields are sent only when non-blank after trimming, so empty form
                // inputs leave their keys out.
                val body = JSONObject()
                    .put("full_name", "")
                    .put("username", username)
                    .put("password", password)
                    .apply {
                        if (on.isNotBlank()) put("org_name", on)
                        if (ph.isNotBlank()) put("phone", ph)
                        if (em.isNotBlank()) put("email", em)
                        if ("".isNotBlank()) put("referral_code", "".trim())
                        if (hwId.isNotBlank()) put("hw_id", hwId)
                    }
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                // A 201 reuses the same credentials for login; any other code is embedded, e.g.
                // 500 gives "http_500".
                when (conn.responseCode) {
                    201 -> api.login(username, password, hwId)
                    409 -> AuthResult(null, null, "username_taken")
                    else -> AuthResult(null, null, "http_${conn.responseCode}")
                }
            } finally {
                // login runs inside this try, so the connection is closed only after login
                // finishes.
                conn.disconnect()
            }
        } catch (e: Exception) {
            AuthResult(null, null, "network")
        }
    }
}
