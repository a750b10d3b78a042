package app.field

import app.fieldwork.WorkShift
import kotlinx.coroutines.CoroutineScope

// Moved here from AppConfig.kt. Its ShiftRepository is ShiftManager (the twin ShiftFetchTask uses).

fun syncShift(
    fetchShift: suspend () -> Result<WorkShift>,
    repository: ShiftManager,
    fallbackStatus: String
): suspend CoroutineScope.() -> Unit = {
    fetchShift().onSuccess { shift ->
        repository.setShift(shift)
        // The shift is saved before the notification is shown, so the notified shift is already
        // persisted.
        repository.saveShift(shift)
        repository.showStatusNotification(shift.status, shift.id)
    }.onFailure {
        // Graceful degrade — keep last known shift under the fallback status
        repository.currentShift.value?.let { old ->
            val stale = old.copy(status = fallbackStatus)
            // The stale copy keeps the old id. If no shift is held, a failed fetch changes
            // nothing.
            repository.setShift(stale)
            repository.saveShift(stale)
            repository.showStatusNotification(fallbackStatus, old.id)
        }
    }
}
