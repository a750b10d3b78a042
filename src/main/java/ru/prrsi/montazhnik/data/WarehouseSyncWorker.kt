package ru.prrsi.montazhnik.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.fieldwork.WarehouseRepository
import app.license.LicenseManager
import app.license.SubscriptionState

/**
 * The "warehouse_sync" job that WarehouseSyncScheduler enqueues while stock requests are pending:
 * posts the queued requests. Requests still unsent ask for a retry (the scheduler's 30 s backoff).
 * Like the warehouse screen, it sends nothing while the licence is expired or revoked.
 */
class WarehouseSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val state = LicenseManager(applicationContext).licenseState.value.state
        if (state == SubscriptionState.EXPIRED || state == SubscriptionState.REVOKED) return Result.failure()
        val repository = WarehouseRepository(applicationContext)
        repository.flushRequests()
        return if (repository.loadRequests().length() == 0) Result.success() else Result.retry()
    }
}
