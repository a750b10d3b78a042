package storage

import android.content.Context
import android.util.Log
import app.fieldwork.AuthSession

class PinManager(internal val context: Context) {
    internal val prefs = context.applicationContext.getSharedPreferences("pin_lock", Context.MODE_PRIVATE)

    companion object {
        const val DEFAULT_PIN = "0000"
        const val PIN_LENGTH = 4
        const val MAX_ATTEMPTS = 5

        /** The PIN is kept only as its SHA-256 (64 hex digits), in the prefs and the backup alike, as the offline password. */
        fun hash(pin: String): String = AuthSession.sha256Hex(pin)
    }

    // Restores the PIN from the backup file (or creates the default one) and keeps the backup in sync.
    fun ensurePin() {
        val current = prefs.getString("pin", null)
        if (current == null) {
            val backup = ConfigBackup.readConfig(context).optString("pin").ifEmpty { null }
            if (!backup.isNullOrEmpty() && backup.length == 64) {
                prefs.edit().putString("pin", backup).apply()
                Log.i("PinManager", "pin restored from backup")
            } else {
                prefs.edit().putString("pin", hash(DEFAULT_PIN)).apply()
                Log.i("PinManager", "default pin created")
            }
        }
        val finalPin = prefs.getString("pin", null) ?: hash(DEFAULT_PIN)
        ConfigBackup.writeConfig(context, ConfigBackup.readConfig(context).put("pin", finalPin))
    }

    fun savePin(newPin: String): Boolean {
        if (newPin.length != PIN_LENGTH) return false
        prefs.edit().putString("pin", hash(newPin)).apply()
        ConfigBackup.writeConfig(context, ConfigBackup.readConfig(context).put("pin", hash(newPin)))
        return true
    }
}
