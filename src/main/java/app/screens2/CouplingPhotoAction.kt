package app.screens2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.util.ContextUtils
import java.io.File

/**
 * The documents screen's "photograph the coupling" (ScreenActionDispatcher kind 11, moved here; that
 * dispatcher's other kinds stay out of the build): the camera (TakePicture) writes
 * Pictures/coupling-<ms>.jpg, whose path is kept in [photoPath] for the result handler.
 */
class CouplingPhotoAction(
    private val obj: Context,
    private val activityLauncher: ActivityResultLauncher<Uri>,
    private val photoPath: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
                val context = obj as Context
                val s2 = Environment.DIRECTORY_PICTURES
                // This returns null when external storage is unavailable. The fallback is an
                // "import" folder in internal storage.
                var file = context.getExternalFilesDir(s2)
                if (file == null) {
                    file = File(context.filesDir, "import")
                    file.mkdirs()
                }
                // The millisecond timestamp gives each capture its own file name.
                val file2 = File(file, "coupling-" + System.currentTimeMillis() + ".jpg")
                // The path is stored before the camera launches so the result handler can find the
                // file.
                photoPath.value = file2.absolutePath
                val name = context.packageName + ".fileprovider"
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths, or this call throws.
                val uriForFile = FileProvider.getUriForFile(context, name, file2)
                // The launcher's registry (request code, launched keys, onLaunch) was inlined here
                // by the first commit's build; launch() does the same.
                activityLauncher.launch(uriForFile)
    }
}

/**
 * The defect photo's gallery pick (ScreenActionDispatcher's last branch, moved here): GET_CONTENT of an image under
 * request 1005; [onPicked] waits in DefectPhotoConfig for the Activity's result, and [q] hears
 * when no gallery app takes the request.
 */
class GalleryPickAction(
    private val obj: Context,
    private val q: (Any?) -> Any?,
    private val onPicked: (Any?) -> Any?,
) : () -> Unit {
    override fun invoke() {
                val context2 = obj as Context
                val parentActivity = ContextUtils.findActivity(context2)
                // Without an enclosing Activity nothing is launched and the callback is never
                // called.
                if (parentActivity != null) {
                    // The pending callback is set before launching so the result handler can reach
                    // it. It is cleared again if no gallery app accepts the intent.
                    DefectPhotoConfig.pendingCallback = onPicked
                    try {
                        val intent3 = Intent("android.intent.action.GET_CONTENT")
                        intent3.type = "image/*"
                        intent3.addCategory("android.intent.category.OPENABLE")
                        // The result comes back to the Activity's onActivityResult under request
                        // code 1005.
                        parentActivity.startActivityForResult(intent3, 1005)
                    } catch (e3: java.lang.Exception) {
                        DefectPhotoConfig.pendingCallback = null
                        q("Не найдено приложение галереи")
                    }
                }
    }
}
