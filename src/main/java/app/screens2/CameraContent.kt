package app.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.field.PhotoGeotagger
import app.field.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The camera screen's top bar. */
@Composable
fun CameraTopBar(onBack: () -> Unit) = TopBar("Фотофиксация", onBack)

/**
 * The camera screen's body: "Сделать фото" starts the camera app (CameraLaunchAction 0, result
 * 1007 to CaptureCallback), "Восстановить" brings back the newest saved photo (CameraScreen's
 * restore effect), "Очистить" wipes the vault, the status and the photo's path; "Готово" hands the path back.
 */
@Composable
fun CameraContent(
    padding: PaddingValues,
    context: Context,
    scope: CoroutineScope,
    geotagger: PhotoGeotagger,
    restoreRequested: MutableState<Boolean>,
    message: MutableState<String?>,
    photoUri: MutableState<Uri?>,
    photoPath: MutableState<String?>,
    hasPhoto: MutableState<Boolean>,
    serverClock: ServerClock,
    onResult: (String) -> Unit,
    geoCard: @Composable () -> Unit = {},
) {
    val capture = remember(context) { CameraLaunchAction(context, photoUri, photoPath, hasPhoto, scope, serverClock, geotagger, message, 0) }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        geoCard()
        Button({ capture() }, Modifier.fillMaxWidth()) { ComposableButtonContent(0).invoke(this, currentComposer, 0) }
        OutlinedButton({ restoreRequested.value = true }, Modifier.fillMaxWidth()) { Text("Восстановить последнее фото") }
        // "Очистить" wipes the photo vault (VaultWipeAction, ReportActionLambda kind 0) and the shown photo.
        OutlinedButton(VaultWipeAction(context, photoUri, photoPath, hasPhoto, message), Modifier.fillMaxWidth()) { ComposableButtonContent(2).invoke(this, currentComposer, 0) }
        message.value?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        val path = photoPath.value
        if (hasPhoto.value && path != null) {
            Text(File(path).name, style = MaterialTheme.typography.bodySmall)
            Button({ onResult(path) }, Modifier.fillMaxWidth()) { Text("Готово") }
        }
    }
}

/**
 * A captured (or restored) photo through PhotoTask's evidence pipeline: its status becomes the
 * screen's message, the stored (encrypted) file its path.
 */
suspend fun tagCapturedPhoto(
    file: File,
    serverClock: ServerClock,
    geotagger: PhotoGeotagger,
    context: Context,
    photoPath: MutableState<String?>,
    photoUri: MutableState<Uri?>,
    message: MutableState<String?>,
) {
    val status = mutableStateOf("")
    val busy = mutableStateOf(true)
    PhotoTask().processPhoto(file, serverClock, geotagger, context, photoPath, status, busy)
    withContext(Dispatchers.Main) {
        photoPath.value?.let { photoUri.value = Uri.fromFile(File(it)) }
        message.value = status.value
    }
}

/** Ends a registered photo: the stored path and the registration result with the upload note. */
fun loadPhotoEvidence(
    path: String,
    encrypted: File?,
    result: String,
    uploadSuffix: String,
    photoState: MutableState<String?>,
    statusState: MutableState<String>,
    busyState: MutableState<Boolean>,
) {
    photoState.value = encrypted?.absolutePath ?: path
    statusState.value = result + uploadSuffix
    busyState.value = false
}

/** Ends a photo whose hash could not be taken: stored encrypted only, not registered. */
fun loadUnverifiedPhotoEvidence(
    encrypted: File,
    photoState: MutableState<String?>,
    statusState: MutableState<String>,
    busyState: MutableState<Boolean>,
) {
    photoState.value = encrypted.absolutePath
    statusState.value = "Фото зашифровано без регистрации"
    busyState.value = false
}
