package app.field

import android.content.Context
import java.io.File

class StorageManager(private val context: Context) {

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

    /**
     * Photos imported from the camera and the other photo services (files/import/<service>) that
     * no act has taken yet, oldest first.
     */
    fun orphanPhotos(): List<OrphanPhoto> =
        listOf(PhotoVault.SERVICE_CAMERA, PhotoVault.SERVICE_SPLICE, PhotoVault.SERVICE_OCR, PhotoVault.SERVICE_DEFECT).flatMap { service ->
            (PhotoVault.getImportDir(context, service).listFiles() ?: emptyArray())
                .filter { it.isFile && it.extension.lowercase() in listOf("jpg", "jpeg", "png", "webp") }
                .sortedBy { it.lastModified() }
                .map { OrphanPhoto("$service/${it.name}", it.length(), service) }
        }

    /** Bytes purgeOld would free: files older than 7 days in every storage folder. */
    fun reclaimableBytes(): Long {
        val cutoff = System.currentTimeMillis() - (7L * 24 * 60 * 60 * 1000)
        return CacheFolder.values().sumOf { folder ->
            dirFor(folder).listFiles()?.filter { it.isFile && it.lastModified() < cutoff }?.sumOf { it.length() } ?: 0L
        }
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

/** A photo waiting in an import folder: its path under files/import, size and service. */
class OrphanPhoto(val path: String, val bytes: Long, val category: String)
