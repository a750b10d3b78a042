package app.field

import android.content.Context
import app.license.DeviceIdProvider

/**
 * Checks that the app is bound to this device's hardware ID.
 */
class DeviceBinding(context: Context) {

    data class Result(val ok: Boolean, val message: String)

    private val prefs = context.getSharedPreferences("device_binding", Context.MODE_PRIVATE)
    private val hwid  = DeviceIdProvider.deviceId(context)

    /** Returns whether the stored hardware ID matches this device, with an error message if not. */
    fun checkBinding(): Result {
        val stored = prefs.getString(KEY_BOUND_HWID, null)
        if (stored == null) {
            return Result(false, "Приложение не привязано к устройству")
        }
        if (stored != hwid) {
            val bound = stored.take(12) + "..."
            return Result(false, "Приложение привязано к другому устройству ($bound). Текущее устройство: ${hwid.take(12)}....")
        }
        return Result(true, "")
    }

    companion object {
        private const val KEY_BOUND_HWID = "bound_hwid"
    }
}
