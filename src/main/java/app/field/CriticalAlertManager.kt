/*
 * Sets up a vibrating notification channel when built, and through the companion's silent function
 * vibrates the device and posts a critical alert. A non-null context on Android O or newer gets a
 * channel from VibrationHelper with a fixed vibration pattern. silent reads the quiet_zone setting
 * and SafetyState.DEFAULT.active to choose a short or full buzz and whether to clear sound. Every
 * alert uses notification id 1001, so a new alert replaces the one shown. Failures are logged as
 * warnings and never thrown.
 */
package app.field

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.util.Log
import app.fieldwork.AlertsApi
import app.fieldwork.CriticalAlert
import app.platform.VibrationHelper
import kotlinx.coroutines.Job
import ru.prrsi.montazhnik.MainActivity

class CriticalAlertManager(val context: Context?) {
    val api = AlertsApi()
    var job: Job? = null
    var shownIds: Set<String> = emptySet()

    init {
        if (context != null) {
            try {
                // The manager is fetched on every API level, but only O and newer create a channel
                // with it.
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationHelper.createChannelGroup()
                    val channel = VibrationHelper.createChannel()
                    VibrationHelper.configureChannel(channel)
                    VibrationHelper.applyChannelSettings(channel)
                    // The pattern is set after the helper calls and before registration, because a
                    // channel's vibration cannot be changed once createNotificationChannel has
                    // run.
                    channel.vibrationPattern = longArrayOf(0, 400, 200, 400, 200, 800)
                    manager.createNotificationChannel(channel)
                }
            } catch (e: Exception) {
                Log.w("CriticalAlertManager", "channel failed: " + e.message)
            }
        }
    }

    companion object {
        fun silent(context: CriticalAlertManager, alert: CriticalAlert) {
            // Without a context the call returns at once: no vibration and no notification.
            val ctx = context.context ?: return
            val quiet = try {
                // A missing key or a failed read counts as quiet zone off.
                ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("quiet_zone", false)
            } catch (_: Exception) {
                false
            }
            // Quiet mode only applies while the quiet zone is enabled in the settings and the
            // device is inside the work zone (SafetyState.active, set by the geofence).
            val silentMode = quiet && try {
                // The && short-circuits, so the geofence state is only read when the quiet zone
                // setting is on.
                SafetyState.DEFAULT.active.value
            } catch (_: Exception) {
                false
            }
            try {
                val vibrator = run {
                    val manager = ctx.getSystemService(Context.VIBRATOR_SERVICE)
                    if (manager is Vibrator) manager else null
                }
                if (vibrator?.hasVibrator() == true) {
                    // Patterns alternate off and on in ms, starting with off. Silent mode gives
                    // one 150 ms buzz. Normal mode gives buzzes of 400, 400 and 800 ms with 200 ms
                    // gaps, about 2000 ms in all.
                    val pattern = when {
                        silentMode -> longArrayOf(0, 150, 100)
                        else -> longArrayOf(0, 400, 200, 400, 200, 800)
                    }
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> vibrator.vibrate(VibrationHelper.createWaveformEffect(pattern))
                        else -> @Suppress("DEPRECATION")
                        // A repeat index of -1 plays the pattern once.
                        vibrator.vibrate(pattern, -1)
                    }
                }
                val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one PendingIntent
                // that opens MainActivity when tapped.
                val intent = PendingIntent.getActivity(
                    ctx,
                    0,
                    Intent(ctx, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                val builder = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> VibrationHelper.createNotificationBuilder(ctx)
                    else -> @Suppress("DEPRECATION")
                    Notification.Builder(ctx).setPriority(1)
                }
                if (silentMode) {
                    // Only silent mode clears the builder's sound; otherwise the builder keeps
                    // whatever sound it already has.
                    builder.setSound(null)
                }
                val notification = builder.setContentTitle("⚠ ${alert.title}")
                    .setContentText(alert.message)
                    .setSmallIcon(android.R.drawable.ic_dialog_alert)
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .build()
                // The fixed id means a later alert overwrites an earlier one that is still
                // showing, rather than stacking.
                manager.notify(1001, notification)
            } catch (e: Exception) {
                Log.w("CriticalAlertManager", "notify failed: " + e.message)
            }
        }
    }
}
