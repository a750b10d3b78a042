package app.fieldwork

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class ApiClient {
    val baseUrl = "https://api.example/api/v1"

    /**
     * Sends a thermal measurement (contact and ambient °C, their non-negative difference, where)
     * to the dispatcher; throws when the server does not take it.
     */
    fun uploadThermalMeasurement(contactTempC: Double, ambientTempC: Double, location: String) {
        val json = JSONObject()
            .put("contact_temp_c", contactTempC)
            .put("ambient_temp_c", ambientTempC)
            .put("delta_c", (contactTempC - ambientTempC).coerceAtLeast(0.0))
            .put("location", location)
        postJson("$baseUrl/stage2/thermal", json).getOrThrow()
    }

    /**
     * Sends one splice-graph node (ReferenceListLambda kind 27) to the stage-2 splices the dispatch report counts,
     * with the fields the graph stores it under.
     */
    fun uploadSpliceNode(node: SpliceNode): Result<Unit> = postJson("$baseUrl/stage2/splice", JSONObject()
        .put("id", node.id).put("route_id", node.routeId).put("sequence", node.sequence).put("sleeve_id", node.sleeveId)
        .put("loss_db", node.lossDb).put("lat", node.lat).put("lng", node.lng).put("timestamp_ms", node.timestampMs).put("note", node.note))

    /** Sends an acoustic level (MeasurementSender) and returns the status text it shows. */
    fun sendProtocol(levelDb: Double, isEnglish: Boolean): String {
        val status = androidx.compose.runtime.mutableStateOf<String?>(null)
        app.screens2.MeasurementSender(this, levelDb, isEnglish, status)()
        return status.value ?: ""
    }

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

    companion object {
        /** The same POST for callers without an instance (MeasurementSender, ThermalMeasurementSender, FuelQueueStore). */
        fun postJson(url: String, body: JSONObject): Result<Unit> = ApiClient().postJson(url, body)
    }
}
