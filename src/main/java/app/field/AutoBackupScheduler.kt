/*
 * Registers one periodic WorkManager job that runs AutoBackupWorker under the unique name
 * "auto_backup", only while a network connection is available. Failed runs retry with exponential
 * backoff starting at 30 seconds.
 */
package app.field

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object AutoBackupScheduler {

    fun scheduleBackup(context: Context) {
        try {
            val request = PeriodicWorkRequestBuilder<AutoBackupWorker>(
                1L, TimeUnit.MINUTES
            ).setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            ).setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30L,
                TimeUnit.SECONDS
            ).build()

            // The UPDATE policy replaces the request already queued under "auto_backup", so
            // calling this again does not add a second job.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork("auto_backup", ExistingPeriodicWorkPolicy.UPDATE, request)
        } catch (e: Exception) {
            // Scheduling errors are only logged, and the caller gets no sign that scheduling
            // failed.
            Log.e("AutoBackup", "schedule failed: ${e.message}")
        }
    }
}
