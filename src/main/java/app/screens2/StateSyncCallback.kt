package app.screens2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Shared callback that updates [state] and forwards the value to [callback];
 * [kind] selects the behaviour.
 */
class StateSyncCallback(
    val kind: Int,
    val state: MutableState<Any?>,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the first scanned barcode is taken
                val barcode = value as String
                // Null means no barcode has been taken yet. Later scans are ignored until the
                // state is set back to null.
                if ((state.value as String?) == null) {
                    state.value = barcode
                    callback(barcode)
                }
            }
            1 -> {
                val focusState = value as FocusState
                if (focusState.isFocused) {
                    // The callback fires only on the first gain of focus. The state must already
                    // hold a Boolean, or the cast throws.
                    if (!(state.value as Boolean)) {
                        state.value = true
                        callback("")
                    }
                }
            }
            // Kind 2 stores a Double, while the default branch stores the raw Float. Both pass a
            // Double to the callback.
            2 -> {
                val number = (value as Float).toDouble()
                state.value = number
                callback(number)
            }
            else -> {
                val number = value as Float
                state.value = number
                callback(number.toDouble())
            }
        }
        return Unit
    }
}
