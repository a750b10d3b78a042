/*
 * Checks that WeatherClient.fetchWeather gives values fixed by latitude and longitude alone.
 */
package ru.prrsi.montazhnik.server

import app.fieldwork.WeatherClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** E7: the forecast follows from the coordinates (formulas in Weather.kt). */
class WeatherServerTest {
    @Test
    fun forecastIsComputedFromTheCoordinates() {
        Backend.start()
        val moscow = WeatherClient.fetchWeather(55.75, 37.62)!!
        // 30 − 0.5·55.75 + 4·sin 37.62° = 4.6; 1013 + 12·sin 111.5° − 4·cos 37.62° = 1021.0;
        // 60·|sin 130.99°| = 45.3; 2000 + 48000·|cos 18.13°| = 47617 m
        assertEquals(listOf(4.6, 1021.0, 45.3, 47.617), moscow.run { listOf(temperatureC, pressureHpa, windSpeedKmh, visibilityKm) })
        // Once the observation time is zeroed, two fetches for one point are equal.
        assertEquals(moscow.copy(observedAtMs = 0), WeatherClient.fetchWeather(55.75, 37.62)!!.copy(observedAtMs = 0))
        // At 0,0 both terms vanish: 30 − 0.5·0 + 4·sin 0 = 30.
        assertEquals(30.0, WeatherClient.fetchWeather(0.0, 0.0)!!.temperatureC, 0.0)
        // A latitude beyond 90 gives null.
        assertNull(WeatherClient.fetchWeather(95.0, 37.62))
    }
}
