package app.screens2

import app.field.ResyncTask
import app.field.RouteCommandLambda
import app.field.ShiftFetchTask
import app.field.ShiftManager
import app.field.StartShiftTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode selects which shift action is launched on the IO dispatcher
class StatusLauncher(val shiftManager: ShiftManager, val scope: CoroutineScope, val mode: Int) : () -> Unit {
    /**
     * Each call launches a new coroutine on the IO dispatcher, so repeated calls can run tasks at
     * the same time.
     */
    override fun invoke() {
        when (mode) {
            0 -> { scope.launch(Dispatchers.IO) { StartShiftTask(shiftManager, scope, 0).run() } }
            // Modes 1–3 pair a status string with a RouteCommandLambda index; any mode outside 0–3
            // falls back to ShiftFetchTask.
            1 -> { scope.launch(Dispatchers.IO) { ResyncTask(RouteCommandLambda(shiftManager, 1), shiftManager, "paused").run() } }
            2 -> { scope.launch(Dispatchers.IO) { ResyncTask(RouteCommandLambda(shiftManager, 2), shiftManager, "active").run() } }
            3 -> { scope.launch(Dispatchers.IO) { ResyncTask(RouteCommandLambda(shiftManager, 0), shiftManager, "ended").run() } }
            else -> { scope.launch(Dispatchers.IO) { ShiftFetchTask(shiftManager, 1).run() } }
        }
    }
}
