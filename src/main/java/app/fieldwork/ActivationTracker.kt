package app.fieldwork

import android.util.Log

/** Records which shift action the notification's buttons sent (finishShiftAction calls [track]). */
class ActivationTracker {
    fun track(action: String) {
        Log.i("ActivationTracker", "shift action: $action")
    }
}
