/*
 * Describes one vehicle's reported state (ETA, status, contact channel, sending device, time,
 * optional position, accuracy and weather) and serialises it to a JSON object with snake_case
 * keys.
 */
package app.fieldwork

import org.json.JSONObject

data class PeerPacket(
    val vehicleId: String,
    val name: String,
    val etaMinutes: Int,
    val status: String,
    val contactChannel: String,
    val timestampMs: Long,
    val sourceDeviceId: String,
    val latitude: Double?,
    val longitude: Double?,
    val accuracyM: Double?,
    val weather: RoadWeather?,
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("vehicle_id", vehicleId)
            put("name", name)
            put("eta_minutes", etaMinutes)
            put("status", status)
            put("contact_channel", contactChannel)
            put("timestamp_ms", timestampMs)
            put("source_device_id", sourceDeviceId)
            // Null optional fields are left out entirely rather than written as JSON null;
            // PeerPacketCompanion.parse checks for them with has().
            latitude?.let { put("latitude", it) }
            longitude?.let { put("longitude", it) }
            accuracyM?.let { put("accuracy_m", it) }
            // Weather is nested as its own object built by RoadWeather.toJson.
            weather?.let { put("weather", it.toJson()) }
        }
    }
}
