/*
 * Handles a shift notification broadcast. It posts the matching action (end, resume or pause)
 * through ShiftClient, starts the shift watcher, and cancels notification 1001. The pending
 * broadcast result is finished last, whether or not these steps succeed.
 */
package app.miriza

import android.content.BroadcastReceiver
import androidx.core.app.NotificationManagerCompat
import app.fieldwork.ShiftClient
import app.field.ShiftActions
import app.field.ShiftManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Moved here from SpliceCoroutine.kt (which stays out of the build): ShiftActionReceiver runs it.
fun finishShiftAction(
    pending: BroadcastReceiver.PendingResult,
    intentAction: String,
    context: android.content.Context
) {
    try {
        val tracker = ShiftClient()
        // Any other action posts nothing but still starts the watcher and cancels the
        // notification.
        when (intentAction) {
            "ru.prrsi.montazhnik.action.SHIFT_END" -> tracker.postShiftAction("end")
            "ru.prrsi.montazhnik.action.SHIFT_RESUME" -> tracker.postShiftAction("resume")
            "ru.prrsi.montazhnik.action.SHIFT_PAUSE" -> tracker.postShiftAction("pause")
        }
        // The scope is new and has no parent job, so nothing here cancels the watcher it starts.
        ShiftManager.instance.launchWatcher(CoroutineScope(Dispatchers.IO))
        val actions = ShiftActions(context)
        try {
            NotificationManagerCompat.from(actions.context).cancel(1001)
        } catch (e: SecurityException) {
            // no permission to manage notifications; nothing to cancel
        }
    } finally {
        // This runs in finally, so the pending result is finished even when posting throws.
        // Exceptions other than SecurityException still propagate after this runs.
        pending.finish()
    }
}
