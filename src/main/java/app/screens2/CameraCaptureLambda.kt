package app.screens2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.util.ContextUtils
import java.io.File
import ru.prrsi.montazhnik.R

class CameraCaptureLambda(
    private val context: Context,
    private val state: MutableState<String>,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val granted = value as Boolean
                if (!granted) {
                    state.value = context.getString(R.string.sp_camera_denied)
                }
                return Unit
            }
            1 -> {
                val scope = value as DisposableEffectScope
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ContextUtils.activityOf(context)?.let { activity ->
                        CameraState.launcher = CameraCaptureLambda(context, state, 0)
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            2004
                        )
                    }
                }
                return scope.onDispose {
                    // Освобождать нечего.
                }
            }
            else -> {
                val uri = value as Uri? ?: return Unit
                val fileName = "refusal_${System.currentTimeMillis()}.mp4"
                val dir = File(
                    context.getExternalFilesDir(null),
                    "refusals/videos"
                ).apply { mkdirs() }
                val target = File(dir, fileName)
                try {
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        target.outputStream().use { output -> input.copyTo(output) }
                    }
                    state.value = target.absolutePath
                } catch (e: Exception) {
                    // Копирование не удалось — путь к видео не сохраняется, неполный файл удаляется.
                    target.delete()
                }
                return Unit
            }
        }
    }
}
