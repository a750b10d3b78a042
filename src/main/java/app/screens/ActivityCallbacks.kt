/*
 * Returns a value or performs an activity action chosen by kind. Kinds 0, 2, 3 and 4 build a new
 * store or manager on the application context on every call. Kind 1 relocks test mode and restarts
 * the activity. Kind 5 starts speech recognition or asks for microphone permission. Any other kind
 * closes the task's activities.
 */
package app.screens

import androidx.core.content.ContextCompat
import ru.prrsi.montazhnik.MainActivity
import storage.WorkModeStore

class ActivityCallbacks(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return app.license.LicenseManager(activity.applicationContext)
            }
            1 -> {
                val lm = activity.startupState.value
                // The flag is cleared both in live state and in prefs, so the lock still holds
                // after recreate rebuilds the activity.
                lm.testUnlocked.value = false
                lm.prefs.edit().putBoolean("test_unlocked", false).apply()
                val auditLog = app.fieldwork.AuditLog(activity.applicationContext)
                auditLog.logEvent("FALL_DETECTED", mapOf("action" to "lock"))
                activity.recreate()
                return Unit
            }
            2 -> {
                return WorkModeStore(activity.applicationContext)
            }
            3 -> {
                return storage.UserProfileStore(activity.applicationContext)
            }
            4 -> {
                return storage.PinManager(activity.applicationContext)
            }
            5 -> {
                try {
                    val permission = ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.RECORD_AUDIO
                    )
                    if (permission == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        activity.startSpeechRecognition()
                    } else {
                        // Recognition is not started here; the request uses the activity's request
                        // code so its permission result can be matched.
                        activity.requestPermissions(
                            arrayOf(android.Manifest.permission.RECORD_AUDIO),
                            activity.micPermissionRequestCode
                        )
                    }
                } catch (e: Exception) {}
                return Unit
            }
            else -> {
                // Any unknown kind, for example 6, finishes all activities in the task.
                activity.finishAffinity()
                return Unit
            }
        }
    }
}
