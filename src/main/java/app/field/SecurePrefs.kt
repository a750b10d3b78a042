/*
 * Stores strings in a private SharedPreferences file, passing each value through CryptoManager's
 * encrypt on write and decrypt on read, with UTF-8 on both sides.
 */
package app.field

import android.content.Context

class SecurePrefs(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val cipher = CryptoManager()

    fun readValue(key: String): String? {
        // Null comes back both for a missing key and when decrypt returns null.
        val encrypted = prefs.getString(key, null) ?: return null
        val decrypted = cipher.decrypt(encrypted)
        return decrypted?.let { String(it, Charsets.UTF_8) }
    }

    fun writeValue(key: String, value: String) {
        val encrypted = cipher.encrypt(value.toByteArray(Charsets.UTF_8))
        // apply() writes to disk in the background.
        prefs.edit().putString(key, encrypted).apply()
    }
}
