/*
 * Rebuilds a PeerPacket from the snake_case JSON that PeerPacket.toJson writes. Required keys use
 * get methods, which throw JSONException when a key is absent or has the wrong type. Status and
 * contact channel fall back to fixed defaults, and position, accuracy and weather become null when
 * their keys are missing.
 */
package app.fieldwork

import org.json.JSONObject

object PeerPacketCompanion {
    fun parse(json: JSONObject): PeerPacket {
        return PeerPacket(
            vehicleId = json.getString("vehicle_id"),
            name = json.getString("name"),
            etaMinutes = json.getInt("eta_minutes"),
            status = json.optString("status", "en_route"),
            contactChannel = json.optString("contact_channel", "диспетчерский канал"),
            timestampMs = json.getLong("timestamp_ms"),
            sourceDeviceId = json.getString("source_device_id"),
            latitude = if (json.has("latitude")) json.getDouble("latitude") else null,
            longitude = if (json.has("longitude")) json.getDouble("longitude") else null,
            accuracyM = if (json.has("accuracy_m")) json.getDouble("accuracy_m") else null,
            weather = if (json.has("weather")) {
                // Inside weather only temperature_c and pressure_hpa are required; observed_at_ms
                // defaults to the parse time, so such readings look freshly observed.
                json.getJSONObject("weather").let {
                    RoadWeather(
                        temperatureC = it.getDouble("temperature_c"),
                        pressureHpa = it.getDouble("pressure_hpa"),
                        windSpeedKmh = it.optDouble("wind_kmh", 0.0),
                        visibilityKm = it.optDouble("visibility_km", 0.0),
                        source = it.optString("source", "forecast"),
                        observedAtMs = it.optLong("observed_at_ms", System.currentTimeMillis())
                    )
                }
            } else null,
        )
    }
}
