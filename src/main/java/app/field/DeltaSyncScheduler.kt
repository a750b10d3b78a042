package app.field

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.prrsi.montazhnik.security.DeltaSyncWorker

object DeltaSyncScheduler {

    @JvmStatic
    fun scheduleDeltaSync(context: Context) {

        // Runs only with a connected network; retries back off exponentially from 30 seconds: 30,
        // 60, 120 and so on.
        val request = OneTimeWorkRequestBuilder<DeltaSyncWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS
            )
            .build()

        // REPLACE under the fixed name cancels any pending or running delta sync first, so only
        // one is ever queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "delta_sync",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    /**
     * The same "delta_sync" work, run as expedited work (an alert acknowledgement queued while
     * offline goes out as soon as a network is back); out of quota it runs as ordinary work.
     */
    @JvmStatic
    fun scheduleExpedited(context: Context) {
        val request = OneTimeWorkRequestBuilder<DeltaSyncWorker>()
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("delta_sync", ExistingWorkPolicy.REPLACE, request)
    }
}
