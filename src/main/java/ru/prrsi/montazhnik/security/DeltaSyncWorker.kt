package ru.prrsi.montazhnik.security

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.field.JobQueue
import app.field.RemoteWipeManager
import app.fieldwork.AlertsApi

/**
 * "delta_sync" work: runs the local job queue, highest priority first. An alert acknowledgement
 * that still fails leaves its job pending and asks for a retry.
 */
class DeltaSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val queue = JobQueue(applicationContext)
        var failed = false
        for (job in queue.loadPending()) {
            val done = when (job.type) {
                RemoteWipeManager.TYPE_WIPE -> { RemoteWipeManager(applicationContext).wipeLocal(); true }
                "alert_ack" -> AlertsApi().acknowledgeAlert(ALERTS_BASE_URL, job.payload.optString("alert_id")).isSuccess
                else -> false
            }
            if (done) queue.markDone(job.id) else failed = true
        }
        return if (failed) Result.retry() else Result.success()
    }

    companion object {
        const val ALERTS_BASE_URL = "https://api.example/api/v1"
    }
}
