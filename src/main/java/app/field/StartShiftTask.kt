/*
 * Starts a work shift when the server allows it, or restarts the shift watcher. Mode 0 posts a
 * "start" action and, on success, stores the returned shift and notifies with the server's status.
 * If the failure message is "locked", it launches the watcher instead. Any other failure creates a
 * client-side shift marked active.
 */
package app.field

import app.fieldwork.WorkShift
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** Mode 0 starts a shift on the server; any other mode restarts the shift watcher. */
class StartShiftTask(
    private val manager: ShiftManager,
    private val scope: CoroutineScope,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * `invoke` lets an instance be called as a suspend lambda. The watcher is launched in the
     * constructor's `scope`.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        when (mode) {
            0 -> {
                val startResult = manager.repository.postShiftAction("start")
                if (startResult.isSuccess) {
                    val shift = startResult.getOrThrow()
                    manager.setShift(shift)
                    manager.saveShift(shift)
                    // Uses the server's status string, so a status that `showStatusNotification`
                    // does not recognise produces no notification.
                    manager.showStatusNotification(shift.status, shift.id)
                } else {
                    val exception = startResult.exceptionOrNull()
                    if (exception != null) {
                        // Only the exact message "locked" counts as a lock; no local shift is
                        // created in that case.
                        if (exception.message == "locked") {
                            manager.launchWatcher(scope)
                        } else {
                            // Any other failure: start the shift locally
                            val shift = WorkShift(
                                id = "local-" + System.currentTimeMillis(),
                                userId = "",
                                orgId = "",
                                status = "active",
                                startedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date()),
                                null,
                                null,
                                null,
                                null,
                                false,
                            )
                            // The local id is "local-" plus epoch milliseconds. The 'Z' pattern
                            // writes the offset without a colon, e.g. "+0000". The set, save and
                            // notify steps then match the success path.
                            manager.setShift(shift)
                            manager.saveShift(shift)
                            manager.showStatusNotification("active", shift.id)
                        }
                    }
                }
            }
            else -> {
                // Any non-zero mode skips the server call entirely.
                manager.launchWatcher(scope)
            }
        }
    }
}
