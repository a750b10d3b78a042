/*
 * Stores a toggled flag in the compose state, so the UI redraws, and then in SharedPreferences
 * under a key chosen by kind.
 */
package app.screens2

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** Переключатель настройки: сохраняет флаг в prefs и обновляет стейт. */
internal class SettingsToggleHandler(private val prefs: SharedPreferences, private val state: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {

    override operator fun invoke(p1: Boolean) {
        val b = p1
        state.value = b
        when (kind) {
            // kind 0 writes quiet_zone, and any other kind writes remote_area. apply() saves
            // asynchronously.
            0 -> prefs.edit().putBoolean("quiet_zone", b).apply()
            else -> prefs.edit().putBoolean("remote_area", b).apply()
        }
    }
}
