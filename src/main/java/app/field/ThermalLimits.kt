/*
 * Fixed thermal limits: a critical temperature in °C and a low-battery threshold.
 */
package app.field

import android.content.Context

class ThermalLimits(private val context: Context) {
    companion object {
        const val CRITICAL_TEMP_C = 45.0
        const val LOW_BATTERY_THRESHOLD = 20
    }
}
