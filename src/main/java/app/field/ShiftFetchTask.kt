/*
 * Runs one shift operation against the server and passes the returned shift to ShiftManager. A
 * result of 0 makes a direct GET to baseUrl/shift with the cached bearer token. Any other value
 * posts request-unlock through the repository's postShiftAction. On success the shift goes to
 * setShift, saveShift and showStatusNotification in that order. A failure changes nothing and is
 * not reported to the caller.
 */
package app.field

import app.fieldwork.CachedUrl
import app.fieldwork.ShiftClient
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class ShiftFetchTask(val repository: ShiftManager, val result: Int) {
    suspend fun run() {
        when (result) {
            0 -> {
                // A non-200 reply is thrown and caught into Result.failure, with message
                // unauthorized for 401 or http_<code> otherwise, such as http_503.
                val shift = try {
                    val connection = URL("${repository.repository.baseUrl}/shift")
                        .openConnection() as HttpURLConnection
                    try {
                        connection.requestMethod = "GET"
                        connection.connectTimeout = 8000
                        connection.readTimeout = 8000
                        connection.setRequestProperty(
                            "Authorization",
                            "Bearer ${CachedUrl.cachedUrl ?: ""}",
                        )

                        val code = connection.responseCode
                        if (code != 200) {
                            throw Exception(if (code == 401) "unauthorized" else "http_$code")
                        } else {
                            Result.success(
                                JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                                    .optJSONObject("shift")?.let { ShiftClient.parseShift(it) }
                            )
                        }
                    } finally {
                        // The finally block disconnects after both success and a thrown error.
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    Result.failure(e)
                }
                if (shift.isSuccess) {
                    val shift = shift.getOrNull()
                    repository.setShift(shift)
                    repository.saveShift(shift)
                    // A null shift is stored and shown as status none with an empty id.
                    repository.showStatusNotification(
                        shift?.status ?: "none",
                        shift?.id ?: "",
                    )
                }
            }
            else -> {
                // Any non-zero result takes this unlock-request path.
                val shift = repository.repository.postShiftAction("request-unlock")
                if (shift.isSuccess) {
                    val shift = shift.getOrThrow()
                    repository.setShift(shift)
                    repository.saveShift(shift)
                    repository.showStatusNotification(shift.status, shift.id)
                }
            }
        }
    }
}
