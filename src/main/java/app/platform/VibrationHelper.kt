package app.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.VibrationEffect

/**
 * API 26+ calls of the critical-alert notification, kept apart so that older versions never load
 * them. Every alert goes to one channel, [CHANNEL_ID], in the "safety" group.
 */
object VibrationHelper {
    const val CHANNEL_ID = "critical_alerts"

    fun createChannelGroup() = NotificationChannelGroup("safety", "Безопасность")

    /** High importance, so the alert shows as a heads-up notification. */
    fun createChannel() = NotificationChannel(CHANNEL_ID, "Критические оповещения", NotificationManager.IMPORTANCE_HIGH)

    fun configureChannel(channel: NotificationChannel) {
        channel.description = "Оповещения диспетчера, требующие подтверждения"
        channel.enableVibration(true)
    }

    /** Critical alerts still reach a user in Do Not Disturb, and show on the lock screen. */
    fun applyChannelSettings(channel: NotificationChannel) {
        channel.setBypassDnd(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    /** Plays [pattern] (off/on milliseconds) once. */
    fun createWaveformEffect(pattern: LongArray): VibrationEffect = VibrationEffect.createWaveform(pattern, -1)

    fun createNotificationBuilder(context: Context) = Notification.Builder(context, CHANNEL_ID)
}
