package ru.prrsi.montazhnik

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.fieldwork.AuditLog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** Issue 12: safety jobs (fall lock, hard block, crash reports, geofence). */
@RunWith(RobolectricTestRunner::class)
class SafetyTest {
    private val app = RuntimeEnvironment.getApplication().also { AndroidKeyStoreStandIn.install() }
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun shake(x: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!)
            .setValues(floatArrayOf(x, x, x)).build()
    )

    @Test
    fun aFallOverFiveGLocksTheApp() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val activity = startMainActivity(behindChecks = true)
        activity.startupState.value.testUnlocked.value = true
        shake(5f) // 8.7 m/s², at rest: nothing happens
        assertTrue(activity.startupState.value.testUnlocked.value)
        shake(30f) // 52 m/s² > 5 g
        assertFalse(activity.startupState.value.testUnlocked.value)
        assertFalse(app.getSharedPreferences("license", 0).getBoolean("test_unlocked", true))
        assertTrue(AuditLog(app).readEvents().toString().contains("FALL_DETECTED"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isDestroyed) // recreated: the new instance starts locked
    }
}
