/*
 * Builds a camera screen in a Scaffold and loads a previously saved photo into shared Compose
 * state. CameraScreen keeps the photo URI, path, saved flag and message as remembered state and
 * passes them to CameraContent, together with the scope, geotagger and server clock.
 * restoreSavedPhoto writes into those same state objects, so whatever it stores is what
 * CameraContent receives. A restore runs when pendingActionTag becomes true. The location card
 * appears only while geoDenied holds true, and its starting value is computed once, on first
 * composition.
 */
package app.screens2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.field.PhotoGeotagger
import app.field.PhotoVault
import app.field.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

@Composable
fun CameraScreen(onBack: () -> Unit, onResult: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val photoPath = remember { mutableStateOf<String?>(null) }
    val label = remember { mutableStateOf<Boolean>(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val pendingAction = remember { mutableStateOf<Boolean>(false) }
    val pendingActionTag = remember { mutableStateOf<Boolean>(false) }
    val geotagger = remember { PhotoGeotagger(context) }
    val serverClock = remember { ServerClock() }
    // LocationPermissionCheck: with neither location permission, the geo card (ScreenSectionLambda kind 0) asks for it.
    val geoDenied = remember { mutableStateOf<Any?>(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).none { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) }
    // The effect is keyed on the flag, so it restarts whenever the value changes. Setting it back
    // to false before restoring lets a later switch to true count as a change and trigger another
    // restore; if it stayed true, a second request would do nothing.
    LaunchedEffect(pendingActionTag.value) {
        if (pendingActionTag.value) {
            pendingActionTag.value = false
            restoreSavedPhoto(context, photoUri, photoPath, label, scope, serverClock, geotagger, error)
        }
    }
    Scaffold(
        topBar = { CameraTopBar(onBack) },
        content = { padding ->
            CameraContent(
                padding,
                context,
                scope,
                geotagger,
                pendingActionTag,
                error,
                photoUri,
                photoPath,
                label,
                serverClock,
                onResult
            ) { if (geoDenied.value == true) Card { ScreenSectionLambda(context, geoDenied as MutableState<String?>, error, 0).invoke(null) } }
        }
    )
}

/**
 * The last entry of the encrypted list wins and is shown as it is, with no tagging. If that list
 * is empty, the last camera photo is shown and then tagged in the background. If both lists are
 * empty, message gets the no-photo string and the photo state keeps its old values.
 */
fun restoreSavedPhoto(
    context: Context,
    photoUri: MutableState<Uri?>,
    photoPath: MutableState<String?>,
    savedFlag: MutableState<Boolean>,
    scope: CoroutineScope,
    serverClock: ServerClock,
    geotagger: PhotoGeotagger,
    message: MutableState<String?>
) {
    val file = PhotoVault.listEncryptedPhotos(context).lastOrNull()
    if (file != null) {
        photoUri.value = android.net.Uri.fromFile(file)
        photoPath.value = file.absolutePath
        savedFlag.value = true
        return
    }
    // Reached only when the encrypted list is empty. For example, with zero encrypted files and
    // two camera photos, the second listed camera photo is chosen.
    val latest = PhotoVault.listCameraPhotos(context).lastOrNull()
    if (latest != null) {
        photoUri.value = android.net.Uri.fromFile(latest)
        photoPath.value = latest.absolutePath
        savedFlag.value = true
        // Tagging touches the file and the network, so it runs off the main thread
        scope.launch(Dispatchers.IO) {
            tagCapturedPhoto(latest, serverClock, geotagger, context, photoPath, photoUri, message)
        }
        return
    }
    message.value = context.getString(R.string.camera_no_photo)
}
