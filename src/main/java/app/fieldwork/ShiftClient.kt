/*
 * Posts shift actions to the server and turns the reply into a WorkShift. postShiftAction sends an
 * empty JSON object to shift/<action> with the CachedUrl.cachedUrl bearer token and parses the
 * body only on 200 or 201, while parseShift maps either PascalCase or snake_case keys. Failures
 * come back as a Result rather than an exception.
 */
package app.fieldwork

import org.json.JSONObject
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * HTTP-klient smeny. Vse zaprosy idut na server s bearer-tokenom.
 */
internal class ShiftClient {
    internal val baseUrl: String = "https://server.example/api/v1"

    /** POST /api/v1/shift/{action}. */
    fun postShiftAction(action: String): Result<WorkShift> = try {
        val url = URL("$baseUrl/shift/$action")
        val connection = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 8000
            readTimeout = 8000
            doOutput = true
            setRequestProperty(
                "Content-Type",
                "application/json; charset=utf-8",
            )
            setRequestProperty("Authorization", "Bearer ${CachedUrl.cachedUrl ?: ""}")
        }
        try {
            connection.outputStream.use { it.write("{}".toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            // A 401 gives "unauthorized", a 403 "locked", and every other code, 204 included,
            // gives http_<code>, e.g. "http_500"; all are caught into Result.failure.
            when (status) {
                200, 201 -> {
                    val body = connection.inputStream.use { stream ->
                        InputStreamReader(stream, Charsets.UTF_8).readText()
                    }
                    // A body that is not valid JSON throws here and also ends as a failure.
                    Result.success(parseShift(JSONObject(body)))
                }
                401 -> throw Exception("unauthorized")
                403 -> throw Exception("locked")
                else -> throw Exception("http_$status")
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {
        /**
         * Each field reads the PascalCase key and falls back to the snake_case key only when the
         * first is absent, e.g. {"status":"active"} gives status "active". The four optional
         * timestamps become null when blank, and unlockRequested defaults to false.
         */
        fun parseShift(json: JSONObject): WorkShift = WorkShift(
            id = json.optString("ID", json.optString("id")),
            userId = json.optString("UserID", json.optString("user_id")),
            orgId = json.optString("OrgID", json.optString("org_id")),
            status = json.optString("Status", json.optString("status")),
            startedAt = json.optString("StartedAt", json.optString("started_at")),
            pausedAt = json.optString("PausedAt", json.optString("paused_at"))
                .takeIf { it.isNotBlank() },
            resumedAt = json.optString("ResumedAt", json.optString("resumed_at"))
                .takeIf { it.isNotBlank() },
            endedAt = json.optString("EndedAt", json.optString("ended_at"))
                .takeIf { it.isNotBlank() },
            sleepUntil = json.optString("SleepUntil", json.optString("sleep_until"))
                .takeIf { it.isNotBlank() },
            unlockRequested = json.optBoolean("UnlockRequested", json.optBoolean("unlock_requested", false)),
        )
    }
}
