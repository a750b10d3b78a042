package ru.prrsi.montazhnik.backend

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import org.json.JSONObject

/**
 * Stands in for Open-Meteo's forecast API (api.open-meteo.com, client WeatherClient):
 * GET /v1/forecast?latitude=&longitude=&current=a,b,...&timezone=... answers
 * {latitude, longitude, timezone, utc_offset_seconds, current_units, current{time, interval, ...}}
 * with only the variables asked for, computed from the coordinates (degrees; same input, same
 * answer):
 * - temperature_2m (°C)    = 30 − 0.5·|lat| + 4·sin(lon)
 * - pressure_msl (hPa)     = 1013 + 12·sin(2·lat) − 4·cos(lon)
 * - wind_speed_10m (km/h)  = 60·|sin(lat + 2·lon)|
 * - visibility (m)         = 2000 + 48000·|cos(lat − lon)|
 * (one decimal; visibility whole metres). Like Open-Meteo: 400 {error: true, reason} for a missing
 * or out-of-range coordinate or an unknown variable; the offset is lon/15 whole hours.
 */
object Weather {
    private val units = mapOf("temperature_2m" to "°C", "pressure_msl" to "hPa", "wind_speed_10m" to "km/h", "visibility" to "m")

    fun route(c: Call): Reply? {
        if (c.match("GET", "/v1/forecast") == null) return null
        fun coordinate(name: String, limit: Int): Double {
            val v = c.query[name]?.toDoubleOrNull() ?: return refuse("Parameter '$name' is required and must be a number")
            if (abs(v) > limit) refuse("${name.replaceFirstChar { it.uppercase() }} must be in range of -$limit to $limit°. Given: $v.")
            return v
        }
        val lat = coordinate("latitude", 90)
        val lon = coordinate("longitude", 180)
        val r = PI / 180
        val values = mapOf<String, Number>(
            "temperature_2m" to round1(30 - 0.5 * abs(lat) + 4 * sin(lon * r)),
            "pressure_msl" to round1(1013 + 12 * sin(2 * lat * r) - 4 * cos(lon * r)),
            "wind_speed_10m" to round1(60 * abs(sin((lat + 2 * lon) * r))),
            "visibility" to (2000 + 48000 * abs(cos((lat - lon) * r))).roundToLong(),
        )
        val offsetH = (lon / 15).roundToInt()
        val current = JSONObject().put("time", Instant.now().truncatedTo(ChronoUnit.MINUTES).plusSeconds(offsetH * 3600L).toString().removeSuffix(":00Z"))
            .put("interval", 900)
        val currentUnits = JSONObject().put("time", "iso8601").put("interval", "seconds")
        for (name in c.query["current"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            current.put(name, values[name] ?: refuse("Cannot initialize WeatherVariable from invalid String value $name."))
            currentUnits.put(name, units.getValue(name))
        }
        return ok(JSONObject().put("latitude", lat).put("longitude", lon).put("timezone", if (offsetH == 0) "GMT" else "GMT%+d".format(offsetH))
            .put("utc_offset_seconds", offsetH * 3600).put("current_units", currentUnits).put("current", current))
    }

    private fun round1(v: Double) = (v * 10).roundToLong() / 10.0

    private fun refuse(reason: String): Nothing = throw WeatherError(reason)

    /** Open-Meteo's error body: {"error": true, "reason": ...}. */
    class WeatherError(val reason: String) : Exception(reason)
}
