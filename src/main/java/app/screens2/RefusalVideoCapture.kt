package app.screens2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.util.ContextUtils
import java.io.File

/**
 * The refusal act's video (PermissionLambda kind 1, moved here; that class's other kinds stay out
 * of the build): the camera app records into refusals/videos/rec_<ms>.mp4 (ACTION_VIDEO_CAPTURE,
 * request 1006); [uriState] gets the target Uri, [flagState] the kept video's path.
 */
class RefusalVideoCapture(
    val context: Context,
    val uriState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
            try {
                val dir = File(context.getExternalFilesDir(null), "refusals/videos")
                dir.mkdirs()
                val file = File(dir, "rec_${System.currentTimeMillis()}.mp4")
                // The authority must match the FileProvider declared for this package. If the file
                // lies outside its configured paths, getUriForFile throws, and the catch below
                // swallows that.
                uriState.value = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

                val videoUri = uriState.value as Uri?
                if (videoUri != null) {
                    // The target URI and handler are published before the capture starts, so the
                    // result for code 1006 can read them.
                    VideoPickerState.videoUri = videoUri
                    // Its answer goes to CameraCaptureLambda's last kind, which copies the video to
                    // refusals/videos and keeps its path in flagState.
                    @Suppress("UNCHECKED_CAST")
                    VideoPickerState.launcher = CameraCaptureLambda(context, flagState as MutableState<String>, 2)
                    val intent = Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE).apply {
                        putExtra(android.provider.MediaStore.EXTRA_OUTPUT, videoUri)
                    }
                    val act = ContextUtils.findActivity(context)
                    act?.startActivityForResult(intent, 1006)
                }
            } catch (_: Exception) {
            }
    }
}
