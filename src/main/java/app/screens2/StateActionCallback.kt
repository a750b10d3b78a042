package app.screens2

import androidx.compose.runtime.MutableState

/**
 * Click handler of the swarm light robot's two buttons (PultSectionContent): kind 2
 * ("Препятствие") stores true in [state] and passes it to [callback], kind 3 ("Очистить") false.
 */
class StateActionCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: (Any?) -> Any?,
) : () -> Unit {
    override fun invoke() {
        val snagged = kind == 2
        state.value = snagged
        callback(snagged)
    }
}
