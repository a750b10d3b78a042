/*
 * Click handler that puts the work order's id in the name state, removes that order from the store
 * in a coroutine, sets the saved status only when removal reports success, and then clears the
 * name.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.WorkOrder
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

class ConnectAction(
    private val device: WorkOrder,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val nameState: MutableState<String>,
    private val repository: WorkOrderStore,
    private val statusState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        nameState.value = device.id
        scope.launch {
            if (repository.removeItem(device)) {
                statusState.value = R.string.networks_mirror_status_saved
            }
            nameState.value = ""
        }
    }
}
