package app.fieldwork

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Every failure, including thrown exceptions, comes back as an AuthResult with an error code.
 */
class ApiClient2 {
    internal val baseUrl = "https://fieldwork.example/api/v1"
    fun login(username: String, password: String, hwId: String): AuthResult {
        return try {
            val url = URL("$baseUrl/auth/login")
            val connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8000
                readTimeout = 8000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }

            try {
                val payload = JSONObject().apply {
                    put("username", username)
                    put("password", password)
                    // hw_id is sent only when non-blank, so a blank id leaves the key out of the
                    // payload.
                    if (!hwId.isBlank()) {
                        put("hw_id", hwId)
                    }
                }

                connection.outputStream.use { stream ->
                    stream.write(payload.toString().toByteArray(Charsets.UTF_8))
                }

                // Reading responseCode sends the request, so the body must already be written and
                // closed.
                when (connection.responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        parseLoginResponse(connection)
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        AuthResult(null, null, "invalid_credentials")
                    }
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        val deviceError = readDeviceError(connection)
                        // A 403 without a recognised device code falls back to "http_403".
                        AuthResult(null, null, deviceError ?: "http_${connection.responseCode}")
                    }
                    else -> AuthResult(null, null, "http_${connection.responseCode}")
                }
            } finally {
                // Runs on every branch, including parse failures, before the outer catch maps
                // them.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Any exception, including malformed JSON in a 200 body, is reported as "network".
            AuthResult(null, null, "network")
        }
    }

    private fun readDeviceError(connection: HttpURLConnection): String? {
        val body = try {
            // A null errorStream yields an empty body, which gives null below.
            connection.errorStream?.bufferedReader(Charsets.UTF_8)?.readText().orEmpty()
        } catch (e: Exception) {
            ""
        }
        return try {
            val json = JSONObject(body)
            val code = json.optString("code")
            // Only these two codes pass through; any other code gives null.
            if (code == "device_pending" || code == "device_revoked") code else null
        } catch (e: Exception) {
            // Body is not JSON: look for the codes in the plain text
            when {
                // The match is case-sensitive, and device_revoked wins when both appear.
                body.contains("device_revoked", ignoreCase = false) -> "device_revoked"
                body.contains("device_pending", ignoreCase = false) -> "device_pending"
                else -> null
            }
        }
    }

    private fun parseLoginResponse(connection: HttpURLConnection): AuthResult {
        val response = connection.inputStream.bufferedReader(Charsets.UTF_8).readText()
        val json = JSONObject(response)
        // A missing or blank token becomes null.
        val token = json.optString("token").takeIf { it.isNotBlank() }
        val user = json.optJSONObject("user")?.let { obj ->
            AuthUser(
                id = obj.optString("id"),
                username = obj.optString("username").ifBlank { obj.optString("phone") },
                fullName = obj.optString("full_name"),
                role = obj.optString("role")
            )
        }
        return AuthResult(token, user, null)
    }
}
