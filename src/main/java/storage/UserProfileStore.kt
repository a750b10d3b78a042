/*
 * Persists the user's name and brigade in the user_profile preferences and mirrors them, with a
 * registered flag, into the ConfigBackup JSON file.
 */
package storage

import android.content.Context

class UserProfileStore(internal val context: Context) {
    internal val prefs = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE)

    val techPoints: Int
        get() = prefs.getInt("tech_points", 0)

    fun saveProfile(name: String, brigade: String) {
        prefs.edit().putString("name", name.trim()).apply()
        prefs.edit().putString("brigade", brigade.trim()).apply()
        prefs.edit().putBoolean("registered", true).apply()
        // Reading the values back gives the trimmed strings, so the backup holds "A 7" for " A 7
        // ".
        val name = prefs.getString("name", "") ?: ""
        val brigade = prefs.getString("brigade", "") ?: ""
        val cfg = ConfigBackup.readConfig(context)
            .put("name", name)
            .put("brigade", brigade)
            .put("registered", true)
        ConfigBackup.writeConfig(context, cfg)
    }
}
