package app.fieldwork

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class ApiClient {
    val baseUrl = "https://api.example/api/v1"

    fun postJson(url: String, body: JSONObject): Result<Unit> {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8000
                readTimeout = 8000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl ?: ""}")
            }
            connection.outputStream.use { stream ->
                stream.write(body.toString().toByteArray(Charsets.UTF_8))
            }
            val code = connection.responseCode
            if (code in 200..299) {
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
