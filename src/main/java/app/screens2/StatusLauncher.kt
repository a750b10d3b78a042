/*
 * Turns a fixed mode number into one shift action, so an instance can serve as a plain click
 * callback. Invoking it starts a coroutine on the IO dispatcher in the given scope and returns
 * without waiting for it.
 */
package app.screens2

import app.field.ResyncTask
import app.field.ShiftFetchTask
import app.field.ShiftManager
import app.field.StartShiftTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode selects which shift action is launched on the IO dispatcher
class StatusLauncher(val shiftManager: ShiftManager, val scope: CoroutineScope, val mode: Int) : () -> Unit {
    // The pause/resume/end commands (the decompiled RouteCommandLambda kinds 1, 2 and 0) are
    // ShiftClient.postShiftAction calls.
    override fun invoke() {
        // Each call starts a new coroutine, so repeated taps can run at the same time. Each
        // command is paired with a status string, and any mode other than 0 to 3 runs the fetch
        // task.
        when (mode) {
            0 -> { scope.launch(Dispatchers.IO) { StartShiftTask(shiftManager, scope, 0).invoke(this) } }
            1 -> { scope.launch(Dispatchers.IO) { ResyncTask({ shiftManager.repository.postShiftAction("pause") }, shiftManager, "paused").run() } }
            2 -> { scope.launch(Dispatchers.IO) { ResyncTask({ shiftManager.repository.postShiftAction("resume") }, shiftManager, "active").run() } }
            3 -> { scope.launch(Dispatchers.IO) { ResyncTask({ shiftManager.repository.postShiftAction("end") }, shiftManager, "ended").run() } }
            else -> { scope.launch(Dispatchers.IO) { ShiftFetchTask(shiftManager, 1).run() } }
        }
    }
}
