/*
 * Composes the field tools screen. It keeps a SoundRecorder, a CableMarkingParser and untyped
 * result, busy and message states across recompositions. It passes them all to FieldToolsBody
 * inside a Scaffold under the shared top bar.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.prrsi.montazhnik.R
import app.field.CableMarkingParser
import app.field.SoundRecorder

@Composable
fun FieldToolsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both helpers get the application context rather than the composition's context, so the
    // remembered objects hold no activity-scoped reference.
    val recorder = remember { SoundRecorder(context.applicationContext) }
    val parser = remember { CableMarkingParser(context.applicationContext) }
    val result = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val message = remember { mutableStateOf<Any?>(null) }
    // stringResource works only during composition, so the not-found text is resolved here and
    // passed down as a plain string.
    val notFoundText = stringResource(R.string.ft_ocr_not_found)
    // The Unit key runs this once when the screen enters composition; leaving the screen stops a
    // weld check still listening and releases the microphone.
    DisposableEffect(Unit) {
        // The job is cancelled before release, so no running coroutine keeps using the recorder
        // after it is freed. A null job skips straight to release.
        onDispose { recorder.job?.cancel(); recorder.release() }
    }
    Scaffold(
        topBar = { CommonTopBar(ScreenContentLambda3(11), ScreenContentLambda3(12), onBack) },
        content = { padding ->
            FieldToolsBody(recorder, scope, busy, result, parser, notFoundText, message, context)
                .invoke(padding)
        },
    )
}
