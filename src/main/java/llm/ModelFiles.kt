package llm

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Поиск файла модели Qwen2.5 0.5B (.task): assets/models/, внутренняя память,
 * внешние и публичные папки, /data/local/tmp/llm.
 */
class ModelFiles(val context: Context) {

    companion object {
        const val MODEL_FILENAME = "qwen2.5-0.5b.task"
        const val EXPECTED_SIZE_MB = 521L
        const val ASSET_MODEL_PATH = "models/$MODEL_FILENAME"
    }

    /** Ищет файл модели; не найден — возвращает путь, куда МОЖНО положить. */
    fun findModelFile(): File {
        // Locations are checked in this order and the first usable one wins. A null external files
        // dir is dropped.
        val candidates = listOf(
            File(context.filesDir, MODEL_FILENAME),
            context.getExternalFilesDir(null)?.let { File(it, MODEL_FILENAME) },
            File("/sdcard/Download", MODEL_FILENAME),
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                MODEL_FILENAME
            ),
            File("/data/local/tmp/llm", MODEL_FILENAME)
        ).filterNotNull()

        // Files under 500 MiB are skipped. If nothing qualifies, the filesDir path is returned
        // whether or not the file exists.
        return candidates.firstOrNull { it.exists() && it.length() >= 500 * 1024 * 1024 }
            ?: File(context.filesDir, MODEL_FILENAME)
    }

    val isAssetModelPresent: Boolean get() {
        return try {
            // A failed or null asset listing counts as absent.
            context.assets.list("models")?.contains(MODEL_FILENAME) == true
        } catch (_: Exception) {
            false
        }
    }

    /** Unpacks the bundled model into filesDir, reporting progress 0..1; true once it is in place. */
    suspend fun copyBundledModel(onProgress: (Float) -> Unit): Boolean = ModelCopier.copy(this, onProgress)
}
