package app.field

import android.content.Context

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
