/*
 * Unpacks the bundled model asset into the app's files directory on the caller's coroutine and
 * reports progress through a callback run on the main dispatcher. Bytes go first to a .tmp file
 * and reach the final name only through a rename, so a half-written copy never carries that name.
 * The temp file is deleted if the rename fails or any exception is thrown.
 */
package llm

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ModelCopier {

    /**
     * Copies the bundled model into filesDir and returns true only once it is renamed into place.
     * Failures return false; exceptions are also logged.
     */
    suspend fun copy(host: ModelFiles, progressState: (Float) -> Unit): Boolean {
        val context = host.context
        val destinationFile = File(context.filesDir, "qwen2.5-0.5b.task")
        val tempFile = File(context.filesDir, "qwen2.5-0.5b.task.tmp")

        return try {
            // Used when the asset descriptor cannot report its length
            var totalBytes = 546_308_096L
            // openFd can throw, for instance for a compressed asset; that is ignored and the
            // fallback size stays.
            try {
                val assetFd = context.assets.openFd("models/qwen2.5-0.5b.task")
                if (assetFd.length > 0) {
                    totalBytes = assetFd.length
                }
                assetFd.close()
            } catch (_: Exception) {
            }

            val buffer = ByteArray(256 * 1024)
            var bytes: Int
            var copied = 0L

            context.assets.open("models/qwen2.5-0.5b.task").use { input ->
                FileOutputStream(tempFile).use { output ->
                    while (input.read(buffer).also { bytes = it } != -1) {
                        output.write(buffer, 0, bytes)
                        copied += bytes
                        if (totalBytes > 0) {
                            withContext(Dispatchers.Main) {
                                val progress = if (totalBytes > 0) {
                                    (copied.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
                                } else {
                                    0f
                                }
                                progressState(progress)
                            }
                        }
                    }

                    output.flush()
                }
            }

            if (tempFile.renameTo(destinationFile)) {
                // A final progress report after the rename; it is 1 when the copied size reaches
                // totalBytes.
                withContext(Dispatchers.Main) {
                    val progress = if (totalBytes > 0) {
                        (copied.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
                    } else {
                        0f
                    }
                    progressState(progress)
                }
                true
            } else {
                tempFile.delete()
                false
            }
        } catch (e: Exception) {
            tempFile.delete()
            withContext(Dispatchers.Main) {
                Log.e("ModelCopier", "Model unpack failed: ${e.message}", e)
            }
            false
        }
    }
}
