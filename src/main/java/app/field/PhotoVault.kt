/*
 * Manages photo files under filesDir. Per-service import folders live at files/import/<service>,
 * and one vault folder at files/vault/photos/camera holds the encrypted copies. encryptToVault
 * moves an import photo and any .geotag or .evidence sidecars into the vault as .enc text and
 * deletes the plain files. listEncryptedPhotos lists the vault photos without their tag files, and
 * readDecrypted and exportPreview reverse the encryption. Both directory getters create their
 * folder on every call.
 */
package app.field

import android.content.Context
import java.io.File

object PhotoVault {
    private val imageExtensions = listOf(
        "jpg", "jpeg", "png", "webp"
    )

    const val IMPORT_DIR = "import"
    const val SERVICE_CAMERA = "camera"
    const val SERVICE_SPLICE = "splice"
    const val SERVICE_OCR = "ocr"
    const val SERVICE_DEFECT = "defect"

    fun getImportDir(context: Context, service: String): File {
        return File(File(context.filesDir, IMPORT_DIR), service).also { it.mkdirs() }
    }

    fun listCameraPhotos(context: Context): List<File> {
        val dir = getImportDir(context, SERVICE_CAMERA)
        // KindFileFilter(2) only drops non-files. The extension, non-empty and age-ordering rules
        // come after it.
        return (dir.listFiles(KindFileFilter(2)) ?: emptyArray())
            .filter { it.extension.lowercase() in imageExtensions && it.length() > 0 }
            .sortedBy { it.lastModified() }
    }

    fun listEncryptedPhotos(context: Context): List<File> {
        val dir = getVaultDir(context)
        return (dir.listFiles(KindFileFilter(1)) ?: emptyArray())
            .filter { it.extension.lowercase() == "enc" }
            .filter { !it.name.endsWith(".geotag.enc") && !it.name.endsWith(".evidence.enc") }
            .sortedBy { it.lastModified() }
    }

    fun encryptToVault(context: Context, sourceFile: File): File? {
        return try {
            val crypto = CryptoManager()
            val encrypted = crypto.encrypt(sourceFile.readBytes())
            val outFile = File(getVaultDir(context), "${sourceFile.name}.enc")
            outFile.writeText(encrypted, Charsets.UTF_8)

            listOf(".geotag", ".evidence").forEach { suffix ->
                val tagFile = File(sourceFile.absolutePath.let { it.substringBeforeLast(".") + suffix })
                if (tagFile.exists()) {
                    // The vault name keeps the full photo name, for example IMG_1.jpg.geotag.enc.
                    // listEncryptedPhotos excludes files named this way.
                    File(getVaultDir(context), "${sourceFile.name}$suffix.enc").writeText(
                        crypto.encrypt(tagFile.readBytes()),
                        Charsets.UTF_8
                    )
                    runCatching { tagFile.delete() }
                }
            }

            // The source is removed only after the encrypted copy is written. The result of delete
            // is not checked.
            sourceFile.delete()
            outFile
        } catch (e: Exception) {
            // On any exception the result is null, even though files written before the failure
            // stay in place.
            null
        }
    }

    fun readDecrypted(context: Context, encryptedFile: File): ByteArray? {
        return try {
            val crypto = CryptoManager()
            val data = encryptedFile.readText(Charsets.UTF_8)
            crypto.decrypt(data)
        } catch (e: Exception) {
            null
        }
    }

    fun exportPreview(context: Context, encryptedFile: File): File? {
        val bytes = readDecrypted(context, encryptedFile) ?: return null
        return try {
            // For example, IMG_1.jpg.enc gives preview_<ms>_IMG_1.jpg.jpg in the cache directory.
            // The extension is always .jpg.
            val previewFile = File(context.cacheDir, "preview_${System.currentTimeMillis()}_${encryptedFile.name.substringBeforeLast(".")}.jpg")
            previewFile.writeBytes(bytes)
            previewFile
        } catch (e: Exception) {
            null
        }
    }

    fun getVaultDir(context: Context): File {
        return File(context.filesDir, "vault/photos").resolve(SERVICE_CAMERA).also { it.mkdirs() }
    }
}
