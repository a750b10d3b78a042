package storage

import android.content.Context
import android.util.Log

class PinManager(internal val context: Context) {
    internal val prefs = context.applicationContext.getSharedPreferences("pin_lock", Context.MODE_PRIVATE)

    companion object {
        const val DEFAULT_PIN = "0000"
        const val PIN_LENGTH = 4
        const val MAX_ATTEMPTS = 5
    }

    // Restores the PIN from the backup file (or creates the default one) and keeps the backup in sync.
    fun ensurePin() {
        val current = prefs.getString("pin", null)
        if (current == null) {
            val backup = ConfigBackup.readConfig(context).optString("pin").ifEmpty { null }
            if (!backup.isNullOrEmpty() && backup.length == PIN_LENGTH) {
                prefs.edit().putString("pin", backup).apply()
                Log.i("PinManager", "pin restored from backup")
            } else {
                prefs.edit().putString("pin", DEFAULT_PIN).apply()
                Log.i("PinManager", "default pin created")
            }
        }
        val finalPin = prefs.getString("pin", null) ?: DEFAULT_PIN
        ConfigBackup.writeConfig(context, ConfigBackup.readConfig(context).put("pin", finalPin))
    }

    fun savePin(newPin: String): Boolean {
        if (newPin.length != PIN_LENGTH) return false
        prefs.edit().putString("pin", newPin).apply()
        ConfigBackup.writeConfig(context, ConfigBackup.readConfig(context).put("pin", newPin))
        return true
    }
}
