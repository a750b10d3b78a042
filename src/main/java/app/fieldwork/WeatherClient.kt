/*
 * Reads current conditions from the public Open-Meteo forecast endpoint for a latitude and
 * longitude and maps them into a RoadWeather tagged "forecast". fetchWeather needs no instance. It
 * returns null on a non-200 reply or when temperature or pressure is missing, while wind and
 * visibility may stay NaN.
 */
package app.fieldwork

import android.content.Context
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class WeatherClient(private val context: Context) {
    companion object {
        /**
         * Fetch weather from OpenMeteo API.
         */
        fun fetchWeather(lat: Double, lon: Double): RoadWeather? {
            val url = URL("https://api.open-meteo.com/v1/forecast?latitude=$lat&longitude=$lon&current=temperature_2m,pressure_msl,wind_speed_10m,visibility&timezone=auto")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000

            // Only disconnect is guaranteed here; connection, read and JSON errors, including a
            // reply without "current", are not caught and reach the caller.
            try {
                if (conn.responseCode == 200) {
                    val body = conn.inputStream.bufferedReader().readText()
                    val json = JSONObject(body)
                    val current = json.getJSONObject("current")
                    
                    val weather = RoadWeather(
                        temperatureC = current.optDouble("temperature_2m", Double.NaN),
                        pressureHpa = current.optDouble("pressure_msl", Double.NaN),
                        windSpeedKmh = current.optDouble("wind_speed_10m", Double.NaN),
                        visibilityKm = current.optDouble("visibility", Double.NaN) / 1000.0,
                        source = "forecast",
                        observedAtMs = System.currentTimeMillis()
                    )

                    if (!weather.temperatureC.isNaN() && !weather.pressureHpa.isNaN()) {
                        return weather
                    }
                }
                return null
            } finally {
                conn.disconnect()
            }
        }
    }
}
