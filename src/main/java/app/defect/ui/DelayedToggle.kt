/*
 * Waits a fixed delay, sets the view model's saving flag, then launches status work in
 * viewModelScope. The fast path saves the queue status; the slow path clears stored state, forces
 * discovery and saves a queue status again.
 */
package app.defect.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

class DelayedToggle(
    private val viewModel: StatusViewModel,
    private val fast: Boolean,
) {
    suspend fun run() {
        // fast waits 400 ms and the other mode 5000 ms; saving becomes true only in the slow mode.
        delay(if (fast) 400 else 5000)
        viewModel.saving.value = !fast
        // run returns once this is launched and does not wait for it.
        viewModel.viewModelScope.launch {
            if (fast) {
                viewModel.saveVehicleStatus(VehicleOperatingStatus.STOOD_IN_QUEUE)
            } else {
                viewModel.dao.clearForState()
                viewModel.forceDiscoveryNow()
                val current = viewModel.preferences.getVehicleStatus()
                // The status is saved again, with its message, only if the stored status is
                // already STOOD_IN_QUEUE.
                if (current == VehicleOperatingStatus.STOOD_IN_QUEUE) {
                    viewModel.saveVehicleStatus(
                        current,
                        messageRes = R.string.queue_msg_queue_broadcast_updated,
                    )
                }
            }
        }
    }
}
