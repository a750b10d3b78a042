/*
 * Keeps the current work shift as Compose-observable state, stores it as JSON in shared
 * preferences, and posts one status notification whose buttons depend on the shift status. `host`
 * and `prefs` must be assigned before use: while either is null, the matching notification or
 * persistence call quietly does nothing. Callers usually run `setShift`, then `saveShift`, then
 * `showStatusNotification`, so the UI, the stored copy and the notification all agree.
 * `launchWatcher` runs a fetch task on the IO dispatcher in the scope it is given.
 */
package app.field

import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.fieldwork.ShiftClient
import app.fieldwork.WorkShift
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.MainActivity

class ShiftManager {
    /**
     * Supplies the Context for notifications; while it is null, `showStatusNotification` returns
     * before building anything.
     */
    var host: ShiftHost? = null
    /**
     * While null, the safe calls in `saveShift` skip the write entirely, so nothing is stored.
     */
    var prefs: SharedPreferences? = null
    internal val repository = ShiftClient()
    /**
     * Held in `mutableStateOf` so Compose readers recompose whenever `setShift` replaces the
     * value.
     */
    val currentShift = mutableStateOf<WorkShift?>(null)

    companion object {
        const val AUTO_END_OUT_OF_ZONE_SECONDS = 300
        // These strings are compared against `WorkShift.status`. `STATUS_NONE` has no branch in
        // `showStatusNotification`, so it falls to `else` and posts nothing.
        const val STATUS_NONE = "none"
        const val STATUS_ACTIVE = "active"
        const val STATUS_PAUSED = "paused"
        const val STATUS_ENDED = "ended"
        const val STATUS_LOCKED = "locked"

        // Created eagerly as a shared object, but the constructor stays public, so separate
        // instances can still be made.
        val instance = ShiftManager()
    }

    fun launchWatcher(scope: CoroutineScope) {
        // The watcher body (ShiftWatchTask) is not in the tree: it is ShiftFetchTask kind 0, the
        // GET /shift that StatusLauncher also runs.
        scope.launch(Dispatchers.IO) { ShiftFetchTask(this@ShiftManager, 0).run() }
    }

    /**
     * Updates memory only; persistence is a separate `saveShift` call.
     */
    fun setShift(shift: WorkShift?) {
        currentShift.value = shift
    }

    /**
     * A null shift removes the "shift_json" key instead of writing an empty value. Any exception,
     * for example from `toJson`, is swallowed, so a failed save leaves the previously stored value
     * in place.
     */
    fun saveShift(shift: WorkShift?) {
        try {
            if (shift == null) {
                prefs?.edit()?.remove("shift_json")?.apply()
            } else {
                prefs?.edit()?.putString("shift_json", shift.toJson())?.apply()
            }
        } catch (e: Exception) {}
    }

    fun showStatusNotification(status: String, shiftId: String) {
        val h = host ?: return
        val ctx = h.context
        // An unrecognised status returns here, before any intent or notification is created.
        val (title, text) = when (status) {
            STATUS_ACTIVE -> "Смена активна" to "Рабочая смена идёт"
            STATUS_PAUSED -> "Смена на паузе" to "Пауза — вернитесь в геозону для возобновления"
            STATUS_ENDED -> "Смена завершена" to "Рабочая смена окончена"
            STATUS_LOCKED -> "Смена заблокирована" to "Начать смену можно после звонка диспетчеру"
            else -> return
        }
        // CLEAR_TOP plus SINGLE_TOP brings an existing MainActivity forward rather than stacking a
        // new copy.
        val mainIntent = Intent(ctx, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val mainPending = PendingIntent.getActivity(ctx, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(ctx, "shift_status")
            .setSmallIcon(android.R.drawable.ic_menu_myplaces)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(mainPending)
            .setOngoing(status == STATUS_ACTIVE || status == STATUS_PAUSED)
            .setAutoCancel(status == STATUS_ENDED || status == STATUS_LOCKED)
        // Each button uses its own request code (1–4). The two END intents differ only by code (2
        // and 4), so the code is what keeps them apart. FLAG_UPDATE_CURRENT refreshes `shift_id`
        // on reuse.
        if (status == STATUS_ACTIVE) {
            val pauseIntent = Intent(ShiftActions.ACTION_PAUSE).apply { setClass(ctx, ShiftActionReceiver::class.java); putExtra("shift_id", shiftId) }
            val pausePending = PendingIntent.getBroadcast(ctx, 1, pauseIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(android.R.drawable.ic_media_pause, "Пауза", pausePending)
            val endIntent = Intent(ShiftActions.ACTION_END).apply { setClass(ctx, ShiftActionReceiver::class.java); putExtra("shift_id", shiftId) }
            val endPending = PendingIntent.getBroadcast(ctx, 2, endIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Завершить", endPending)
        }
        if (status == STATUS_PAUSED) {
            val resumeIntent = Intent(ShiftActions.ACTION_RESUME).apply { setClass(ctx, ShiftActionReceiver::class.java); putExtra("shift_id", shiftId) }
            val resumePending = PendingIntent.getBroadcast(ctx, 3, resumeIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(android.R.drawable.ic_media_play, "Возобновить", resumePending)
            val endIntent = Intent(ShiftActions.ACTION_END).apply { setClass(ctx, ShiftActionReceiver::class.java); putExtra("shift_id", shiftId) }
            val endPending = PendingIntent.getBroadcast(ctx, 4, endIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Завершить", endPending)
        }
        try {
            // The fixed id 1001 makes each call replace the previous status notification. A
            // SecurityException, such as a denied notification permission, is ignored and nothing
            // is shown.
            NotificationManagerCompat.from(ctx).notify(1001, builder.build())
        } catch (e: SecurityException) {
        }
    }
}
