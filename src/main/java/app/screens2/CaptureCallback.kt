/*
 * Handles the camera result for a photo written to file: a real capture publishes the file's uri
 * and path, raises the flag and starts geotagging on the IO dispatcher, while anything else shows
 * the cancel message.
 */
package app.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.field.PhotoGeotagger
import app.field.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R
import java.io.File

public class CaptureCallback(
    private val file: File,
    private val context: Context,
    private val uriState: MutableState<Uri?>,
    private val pathState: MutableState<String?>,
    private val flagState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val session: ServerClock,
    private val saver: PhotoGeotagger,
    private val messageState: MutableState<String?>
) : (Uri?) -> Any {

    public override fun invoke(uri: Uri?): Any {
        // A non-null uri with an empty file is treated as a cancelled capture.
        if (uri != null && file.length() > 0L) {
            // The stored uri comes from the file itself, not from the uri passed in.
            uriState.value = Uri.fromFile(file)
            pathState.value = file.absolutePath
            flagState.value = true
            scope.launch(Dispatchers.IO) { tagCapturedPhoto(file, session, saver, context, pathState, uriState, messageState) }
        } else {
            messageState.value = context.getString(R.string.camera_capture_cancel)
        }
        return Unit
    }

}
