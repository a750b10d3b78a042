package app.field

import app.fieldwork.WorkShift
import kotlinx.coroutines.CoroutineScope

// Moved here from AppConfig.kt: the shift sync waits for ShiftRepository (shift area).

fun syncShift(
    fetchShift: suspend () -> Result<WorkShift>,
    repository: ShiftRepository,
    fallbackStatus: String
): suspend CoroutineScope.() -> Unit = {
    fetchShift().onSuccess { shift ->
        repository.currentShift = shift
        // The shift is saved before the notification is shown, so the notified shift is already
        // persisted.
        repository.saveShift(shift)
        repository.showStatusNotification(shift.status, shift.shiftId)
    }.onFailure {
        // Graceful degrade — keep last known shift under the fallback status
        repository.currentShift?.let { old ->
            val stale = old.copy(status = fallbackStatus)
            // The stale copy keeps the old shiftId. If no shift is held, a failed fetch changes
            // nothing.
            repository.currentShift = stale
            repository.saveShift(stale)
            repository.showStatusNotification(fallbackStatus, old.shiftId)
        }
    }
}
