/*
 * Clears locally cached files on demand. wipeLocal is the entry point: it runs wipeFiles and logs
 * the outcome, turning any exception into an error log line instead of propagating it.
 */
package app.field

import android.content.Context
import android.util.Log

class RemoteWipeManager(context: Context) {
    internal val jobQueue = JobQueue(context)
    private val fileStore = StorageManager(context)
    private val keyVault = VaultInitializer(context)

    fun wipeLocal() {
        try {
            wipeFiles()
            Log.w("RemoteWipe", "local wipe executed")
        } catch (e: Exception) {
            Log.e("RemoteWipeManager", "local wipe failed: " + e.message)
        }
    }

    /**
     * For each CacheFolder, only plain files directly in its directory are deleted; subdirectories
     * are left in place. A missing directory makes listFiles return null, and that folder is then
     * skipped.
     */
    fun wipeFiles() {
        for (folder in CacheFolder.values()) {
            val dir = fileStore.dirFor(folder)
            dir.listFiles()?.forEach { file ->
                if (file.isFile) file.delete()
            }
        }
        Log.w("FileVault", "destroyMasterKey: stub (Keystore reset not implemented)")
    }

    companion object {
        const val TYPE_WIPE = "remote_wipe"
    }
}
