/*
 * Reads the saved work mode from the work_mode preferences.
 */
package storage

import android.content.Context

class WorkModeStore(context: Context) {
    val prefs = context.getSharedPreferences("work_mode", Context.MODE_PRIVATE)

    val workMode: WorkMode
        get() = when (prefs.getString("work_mode", "fiber")) {
            "apartment" -> WorkMode.APARTMENT
            "electrical" -> WorkMode.ELECTRICAL
            "antenna" -> WorkMode.ANTENNA
            else -> WorkMode.FIBER
        }
}
