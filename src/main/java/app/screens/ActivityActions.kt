/*
 * Routes one untyped argument to an activity action chosen by kind. Kind 0 records a lost tool
 * with the last known location. Kind 1 saves and applies a work mode. Any other kind shows a
 * biometric prompt that runs a callback on success. Each branch casts the argument to the type it
 * expects, outside any try, so a mismatched argument throws ClassCastException, and every branch
 * returns Unit.
 */
package app.screens

import androidx.core.content.ContextCompat
import ru.prrsi.montazhnik.MainActivity
import ru.prrsi.montazhnik.R
import storage.WorkMode

class ActivityActions(
    val activity: MainActivity,
    val kind: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val toolName = arg as String
                val location = try {
                    val locationManager = activity.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
                    // GPS is asked first, and the network provider is used only when GPS has no
                    // cached fix.
                    val loc = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
                        ?: locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER)
                    // No fix from either provider yields 0.0, 0.0, the same pair used when a
                    // lookup throws, for example a SecurityException without location permission.
                    if (loc != null) loc.latitude to loc.longitude else 0.0 to 0.0
                } catch (e: Exception) {
                    0.0 to 0.0
                }
    
            val safetyState = app.field.SafetyState.DEFAULT
            // The alert is set before the hard block is triggered, so the block already has the
            // tool event.
            safetyState.alert.value = app.field.ToolLostEvent(toolName, location.first, location.second)
            safetyState.triggerHardBlock()
            android.util.Log.e("SafetyState", "Tool lost: $toolName at ${location.first}, ${location.second}")
    
            // Coordinates are logged as strings, so a missing fix appears as "0.0".
            app.fieldwork.AuditLog(activity.applicationContext).logEvent(
                "TOOL_LOST",
                mapOf("tool" to toolName, "lat" to location.first.toString(), "lng" to location.second.toString())
            )
                return Unit
            }
            1 -> {
                val mode = arg as WorkMode
                // The mode is saved as a lowercase string under "work_mode"; apply writes
                // asynchronously.
                activity.renderModeProvider.value.prefs.edit()
                    .putString("work_mode", when (mode) {
                        WorkMode.FIBER -> "fiber"
                        WorkMode.ELECTRICAL -> "electrical"
                        WorkMode.ANTENNA -> "antenna"
                        WorkMode.APARTMENT -> "apartment"
                    }).apply()
                // State is updated after the preference edit is queued, so the visible mode and
                // the saved mode match.
                activity.renderModeState.value = mode
                return Unit
            }
            else -> {
                val callback = arg as () -> Any?
                try {
                    val executor = ContextCompat.getMainExecutor(activity)
                    // The callback runs only after successful authentication.
                    val biometricCallback = app.screens.BiometricCallback(callback)
                    val prompt = androidx.biometric.BiometricPrompt(activity, executor, biometricCallback)
                    val info = androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                        .setTitle(activity.getString(R.string.biometric_title))
                        .setSubtitle(activity.getString(R.string.biometric_subtitle))
                        .setNegativeButtonText(activity.getString(R.string.biometric_cancel))
                        .build()
                    // Any exception while building or showing the prompt is swallowed, so the
                    // callback then never runs.
                    prompt.authenticate(info)
                } catch (e: Exception) {}
                return Unit
            }
        }
    }
}
