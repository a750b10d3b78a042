package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The job stack's "Взять все" (ReportActionLambda kind 2, moved here; that class's other kinds
 * stay out of the build): marks the card busy and launches [TakeAllOrdersJob], which takes every
 * OPEN order into work and writes the count to the first state, a failure to the second.
 */
class TakeAllAction(
    private val host: CoroutineScope,
    private val mainState: MutableState<*>,
    private val dependency: WorkOrderStore,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
                val scope = host as CoroutineScope
                val storage = dependency as WorkOrderStore
                val first = firstState as MutableState<Any?>
                val second = secondState as MutableState<Any?>
                val busy = mainState as MutableState<Any?>
                busy.value = true
                scope.launch(block = TakeAllOrdersJob(storage, busy, first, second))
    }
}
