package app.field

import android.content.Context
import kotlinx.coroutines.launch

class ShiftActions(val context: Context) {
    companion object {
        /**
         * Any intent filter for these actions must use the identical string.
         */
        const val ACTION_PAUSE = "ru.prrsi.montazhnik.action.SHIFT_PAUSE"
        const val ACTION_RESUME = "ru.prrsi.montazhnik.action.SHIFT_RESUME"
        const val ACTION_END = "ru.prrsi.montazhnik.action.SHIFT_END"
    }
}

/**
 * Receives the shift notification's Pause/Resume/End broadcasts (the manifest declares it for the
 * three actions) and finishes them off the main thread with finishShiftAction.
 */
class ShiftActionReceiver : android.content.BroadcastReceiver() {
    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        val pending = goAsync()
        // The post and the watcher's GET block on the network.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            app.miriza.finishShiftAction(pending, intent.action.orEmpty(), context)
        }
    }
}
