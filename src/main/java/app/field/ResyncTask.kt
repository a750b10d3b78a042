package app.field

import app.fieldwork.WorkShift

/**
 * Sends one shift command (pause, resume or end) and keeps the shift in step: the server's shift on
 * success; "locked" restarts the watcher; any other failure gives the current shift [status]
 * locally, as a start without the server does (StartShiftTask).
 */
class ResyncTask(
    private val command: suspend () -> Result<WorkShift>,
    private val manager: ShiftManager,
    private val status: String,
) {
    suspend fun run() {
        val result = command()
        val shift = result.getOrNull() ?: run {
            if (result.exceptionOrNull()?.message == ShiftManager.STATUS_LOCKED) {
                ShiftFetchTask(manager, 0).run()
                return
            }
            manager.currentShift.value?.copy(status = status) ?: return
        }
        manager.setShift(shift)
        manager.saveShift(shift)
        manager.showStatusNotification(shift.status, shift.id)
    }
}
