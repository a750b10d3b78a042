package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.OrderStatus
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.CoroutineScope

/**
 * "Взять все" of the job stack's take-all card (ReportActionLambda kind 2, the first commit's
 * `CoroutineNode` kind 7, which no file holds; written from TakeAllCardContent and the
 * job_stack_take_all strings): every OPEN order in the store is taken into work, the count goes to
 * [status], a failure to [error], and [busy] clears at the end.
 */
class TakeAllOrdersJob(
    private val store: WorkOrderStore,
    private val busy: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val taken = store.getOpenOrders().filter { it.status == OrderStatus.OPEN }.count { store.tryAccept(it.id) }
            error.value = null
            status.value = "Взято в работу: $taken"
        } catch (e: Exception) {
            error.value = e.message
        } finally {
            busy.value = false
        }
    }
}
