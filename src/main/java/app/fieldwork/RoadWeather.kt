/*
 * Road weather readings with a JSON serializer.
 */
package app.fieldwork

import org.json.JSONObject

data class RoadWeather(
    val temperatureC: Double,
    val pressureHpa: Double,
    val windSpeedKmh: Double,
    val visibilityKm: Double,
    val source: String,
    val observedAtMs: Long
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("temperature_c", temperatureC)
            put("pressure_hpa", pressureHpa)
            // windSpeedKmh is written as wind_kmh, and every key uses snake_case.
            put("wind_kmh", windSpeedKmh)
            put("visibility_km", visibilityKm)
            put("source", source)
            put("observed_at_ms", observedAtMs)
        }
    }

    companion object {
    }
}
