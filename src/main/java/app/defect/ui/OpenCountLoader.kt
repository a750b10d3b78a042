package app.defect.ui

import app.fieldwork.OrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenCountLoader(private val viewModel: CountViewModel) {

    // Counts orders that are still open or in progress and publishes the number.
    suspend fun loadCount() {
        // The store is read and counted on the IO dispatcher; only the resulting number returns to
        // the caller's context.
        val count = withContext(Dispatchers.IO) {
            val store = viewModel.repository
            // fetchOpenOrders runs before loadOrders, so the count reads the store after that
            // call; its return value is not used.
            store.fetchOpenOrders()
            store.loadOrders().count { it.status == OrderStatus.OPEN || it.status == OrderStatus.IN_PROGRESS }
        }
        // Written after withContext returns, so the state changes on the caller's context.
        viewModel.countState.intValue = count
    }
}
