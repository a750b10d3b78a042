/*
 * Loads the warehouse snapshot and the pending request count into the view model's state, and sync
 * flushes queued requests. The repository calls run on Dispatchers.IO. The ready and guaranteeing
 * flags are true while this work runs. Afterwards, a warehouse sync is scheduled only if requests
 * remain.
 */
package app.defect.ui

import app.fieldwork.WarehouseSyncScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R
import java.util.concurrent.TimeUnit

class WarehouseLoader(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        viewModel.ready.value = true
        val snapshot = withContext(Dispatchers.IO) { viewModel.repository.loadWarehouse() }
        viewModel.items.value = snapshot.items
        viewModel.timestamp.value = snapshot.updatedAtMs
        viewModel.transferring.value = snapshot.stale
        // The age is 0 when updatedAtMs is 0 or less, meaning no update time is known.
        val staleAge = if (snapshot.updatedAtMs > 0) System.currentTimeMillis() - snapshot.updatedAtMs else 0L
        viewModel.guaranteeText.value =
            if (snapshot.stale || staleAge > TimeUnit.HOURS.toMillis(2)) {
                val staleHours = TimeUnit.MILLISECONDS.toHours(staleAge)
                if (staleHours <= 0) viewModel.getFormattedString(R.string.wh_stale_now)
                else viewModel.getFormattedString(R.string.wh_stale_hours, staleHours)
            } else {
                ""
            }
        // The request count is read only after the snapshot fields are set, and ready stays true
        // until then.
        viewModel.count.value = withContext(Dispatchers.IO) { viewModel.repository.loadRequests().length() }
        viewModel.ready.value = false
        viewModel.hasGuarantee.value = snapshot.cacheError
        viewModel.busy.value = viewModel.isExpiredOrRevoked()
        if (viewModel.getCount() > 0) {
            WarehouseSyncScheduler.scheduleWarehouseSync(viewModel.repository.appContext)
        }
    }

    suspend fun sync() {
        viewModel.guaranteeing.value = true
        // synced is a count of flushed requests; 0 selects the empty-sync message below.
        val synced = withContext(Dispatchers.IO) { viewModel.repository.flushRequests() }
        viewModel.count.value = withContext(Dispatchers.IO) { viewModel.repository.loadRequests().length() }
        viewModel.guaranteeing.value = false
        viewModel.statusMessage.value =
            if (synced > 0) viewModel.getFormattedString(R.string.wh_status_synced, synced)
            else viewModel.getFormattedString(R.string.wh_status_sync_empty)
        if (viewModel.getCount() > 0) {
            WarehouseSyncScheduler.scheduleWarehouseSync(viewModel.repository.appContext)
        }
    }
}
