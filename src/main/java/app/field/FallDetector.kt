package app.field

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class FallDetector(
    context: Context,
    val onFall: () -> Any
) {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    /**
     * 5 × 9.80665 m/s² = 49.03325.
     */
    val threshold = 49.03325f // 5 g
    /**
     * Starts false; start() sets it once the listener is registered, and FallListener sets it
     * back to false after unregistering.
     */
    var armed = false

    val listener = FallListener(this)

    /** Listens to the accelerometer. A device without one is never armed. */
    fun start() {
        if (accelerometer != null && !armed) {
            armed = sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }
}
