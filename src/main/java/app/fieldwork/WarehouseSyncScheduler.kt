/*
 * Enqueues a one-off WarehouseSyncWorker run that waits for a network connection and retries with
 * exponential backoff.
 */
package app.fieldwork

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.prrsi.montazhnik.data.WarehouseSyncWorker
import java.util.concurrent.TimeUnit

object WarehouseSyncScheduler {
    fun scheduleWarehouseSync(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val work = OneTimeWorkRequest.Builder(WarehouseSyncWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
        // REPLACE under the unique name cancels any pending or running warehouse_sync work before
        // enqueuing this request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("warehouse_sync", ExistingWorkPolicy.REPLACE, work)
    }
}
