package llm

import android.app.ActivityManager
import android.content.Context
import java.io.File

/**
 * Оценка возможности запуска локальной модели по характеристикам устройства.
 */
object DeviceCapabilities {

    fun getDeviceStatus(context: Context): LlmConfig {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)
        // This is total RAM, not available RAM. It stays 0 if ActivityManager is unavailable,
        // which makes available false.
        val availableMbytes = memoryInfo.totalMem / (1024 * 1024)

        // Проверка модели
        val modelFile = File(context.filesDir, "llm/model.bin")
        val modelExists = modelFile.exists()
        // Holds the model file size, not free storage.
        val freeMbytes = if (modelExists) modelFile.length() / (1024 * 1024) else 0L

        // Поддержка CPU (API 27+)
        val cpuSupported = try {
            // Requires API 27 or higher.
            android.os.Build.VERSION.SDK_INT >= 27
        } catch (_: Exception) { false }

        return LlmConfig(
            available = modelExists && availableMbytes >= 4096,
            modelPath = if (modelExists) modelFile.absolutePath else null,
            ramMb = availableMbytes,
            hasNpu = cpuSupported,
            modelSizeMb = freeMbytes
        )
    }
}
