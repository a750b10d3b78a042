package app.field

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** "auto_backup" work: copies the settings and documents to the backup folder (BackupManager). */
class AutoBackupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result =
        if (BackupManager(applicationContext).runBackup()) Result.success() else Result.retry()
}
