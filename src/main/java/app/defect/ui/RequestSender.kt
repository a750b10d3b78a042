/*
 * Sends a request for a warehouse item by the path that size selects. Values 0 and 2 call the
 * repository queue or the share storage directly and hand back that result. Value 1 and every
 * other value first check the license, then run the call on Dispatchers.IO and write the outcome
 * to the status message. These modes always return Unit.
 */
package app.defect.ui

import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseSyncScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R

class RequestSender(
    private val viewModel: MainViewModel,
    private val item: WarehouseItem,
    private val size: Int,
) {
    // Modes 0 and 2 only do the blocking call and return its result.
    suspend fun run(): Any? {
        // Only mode 1 and the else branch switch to Dispatchers.IO; modes 0 and 2 run on the
        // caller's dispatcher.
        when (size) {
            0 -> return viewModel.repository.queueRequest(item)
            1 -> {
                // An expired or revoked license stops the send before anything is queued.
                if (viewModel.isExpiredOrRevoked()) {
                    viewModel.statusMessage.value = viewModel.getFormattedString(R.string.wh_status_license)
                    return Unit
                }
                viewModel.statusMessage.value = viewModel.getFormattedString(R.string.wh_status_sending)
                val routed = withContext(Dispatchers.IO) { viewModel.repository.queueRequest(item) }
                // The count is reloaded from the stored requests after queuing, whether or not
                // routed is true.
                viewModel.count.value = viewModel.repository.loadRequests().length()
                viewModel.statusMessage.value =
                    if (routed) viewModel.getFormattedString(R.string.wh_status_request_sent, item.name)
                    else viewModel.getFormattedString(R.string.wh_status_request_offline)
                // A background warehouse sync is scheduled only while getCount is above zero.
                if (viewModel.getCount() > 0) {
                    WarehouseSyncScheduler.scheduleWarehouseSync(viewModel.repository.appContext)
                }
            }
            2 -> return viewModel.storage.enqueueShare(item, 1.0)
            else -> {
                if (viewModel.isExpiredOrRevoked()) {
                    viewModel.statusMessage.value = viewModel.getFormattedString(R.string.wh_status_license)
                    return Unit
                }
                // A false result means the share waits in the queue for network.
                val shared = withContext(Dispatchers.IO) { viewModel.storage.enqueueShare(item, 1.0) }
                viewModel.setStatus(
                    if (shared) "Запрос коллегам отправлен: " + item.name
                    else "Запрос коллегам в очереди (ожидает сеть)"
                )
            }
        }
        return Unit
    }
}
