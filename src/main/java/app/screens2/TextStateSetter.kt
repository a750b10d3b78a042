/*
 * Writes the given string into rowState, and every mode, listed or not, stores the same value, so
 * mode never changes the result.
 */
package app.screens2

import androidx.compose.runtime.MutableState

class TextStateSetter(
    private val rowState: MutableState<String?>,
    private val mode: Int
) : Function1<String, Unit> {
    override operator fun invoke(v: String)  {
        when (mode) {
            0 -> rowState.value = v
            1 -> rowState.value = v
            2 -> rowState.value = v
            else -> rowState.value = v
        }
    }

}
