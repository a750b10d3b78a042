package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon

/**
 * Stand-in for androidx.core's NotificationCompat (its AAR is not on Maven Central): the Builder
 * members the app calls, building a platform Notification on the given channel.
 */
object NotificationCompat {
    class Builder(private val context: Context, channelId: String) {
        private val builder = Notification.Builder(context, channelId)

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun addAction(icon: Int, title: CharSequence?, intent: PendingIntent?) = apply {
            builder.addAction(Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build())
        }
        fun build(): Notification = builder.build()
    }
}

/** Stand-in for androidx.core's NotificationManagerCompat: notify and cancel on the platform manager. */
class NotificationManagerCompat private constructor(private val manager: NotificationManager) {
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
    fun cancel(id: Int) = manager.cancel(id)

    companion object {
        @JvmStatic
        fun from(context: Context) =
            NotificationManagerCompat(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }
}
