/*
 * Accelerometer listener for FallDetector that compares the length of each acceleration vector
 * with the detector's threshold and, when it is exceeded, unregisters itself and reports a fall.
 */
package app.field

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.util.Log
import kotlin.math.sqrt

class FallListener(private val detector: FallDetector) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]; val y = event.values[1]; val z = event.values[2]
        // At rest gravity alone gives about 9.8. For (40, 30, 0) the magnitude is 50, above the
        // 49.03 threshold.
        val magnitude = sqrt(x * x + y * y + z * z)
        if (magnitude > detector.threshold) {
            Log.w("FallDetector", "FALL detected, magnitude=$magnitude")
            // Unregistering only while armed avoids a repeat unregister, but onFall still runs for
            // each over-threshold reading that arrives.
            if (detector.armed) {
                detector.sensorManager.unregisterListener(detector.listener)
                detector.armed = false
            }
            detector.onFall()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
