package app.field

import android.content.Context
import java.io.File

class StorageManager(context: Context) {

    private val rootDir = File(context.filesDir, "storage").also { dir ->
        CacheFolder.values().forEach { File(dir, it.dirName).mkdirs() }
    }

    fun dirFor(category: CacheFolder): File = File(rootDir, category.dirName)

    fun writeFile(category: CacheFolder, name: String, data: ByteArray): Boolean {
        return try {
            val file = File(dirFor(category), name)
            file.parentFile?.mkdirs()
            file.writeBytes(data)
            true
        } catch (e: Exception) {
            android.util.Log.e("StorageManager", "write failed: ${e.message}")
            false
        }
    }

    fun readFile(category: CacheFolder, name: String): ByteArray? {
        val file = File(dirFor(category), name)
        return if (file.exists()) file.readBytes() else null
    }

    /** Purge files older than 7 days. */
    fun purgeOld(category: CacheFolder) {
        val cutoff = System.currentTimeMillis() - (7L * 24 * 60 * 60 * 1000)
        dirFor(category).listFiles()?.forEach { file ->
            if (file.isFile && file.lastModified() < cutoff) {
                file.delete()
            }
        }
    }
}
