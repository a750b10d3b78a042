/*
 * Builds the AI defect-check screen's top bar and its scrolling body, in English or Russian. The
 * body's button finds the hosting activity and starts a gallery pick. When a Uri comes back,
 * copyPhoto turns it into a local path, which is passed up through onPhotoReady and then starts
 * runDefectCheck in the caller's scope. Everything below the button is read from the view model's
 * observable fields (message, loading, damageResult, assessment, resultText, hint), so results
 * appear as the check sets them. Screen-level messages go through onResult, which is cleared to
 * null once a photo is ready.
 */
package app.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defect.ui.DefectReportViewModel
import app.defect.ui.runDefectCheck
import app.util.ContextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import llm.DefectFormat
import java.io.File

/** The defect check's top bar (written from DefectCheckScreen's call): title and back. */
@Composable
fun DefectCheckTopBar(english: Boolean, onBack: () -> Unit) {
    CommonTopBar(if (english) "AI defect check" else "AI-дефектация", onBack)
}

/**
 * The defect check's body (written from DefectCheckScreen's call): the photo pick (gallery,
 * request 1005, DefectPhotoConfig's callback slot), then the check on it (runDefectCheck) and its
 * metrics, degree, warranty verdict and act draft from the view model. [resultText] is the
 * screen's last message; [onResult] replaces it.
 */
@Composable
fun DefectCheckContent(
    inner: PaddingValues,
    context: Context,
    viewModel: DefectReportViewModel,
    english: Boolean,
    photoReady: String?,
    resultText: String?,
    onPhotoReady: (String?) -> Unit,
    scope: CoroutineScope,
    onResult: (String?) -> Unit,
) {
    // The Scaffold padding comes first, then a 16 dp inset, and the column scrolls so the long act
    // draft below stays reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(inner)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Button(
            onClick = {
                val activity = ContextUtils.findActivity(context)
                if (activity == null) {
                    // Without an activity no pick can start, so the tap only reports that in the
                    // screen's message.
                    onResult(if (english) "No activity to pick a photo" else "Нет окна для выбора фото")
                } else {
                    // The gallery pick (GalleryPickAction, ScreenActionDispatcher's last branch) answers in
                    // MainActivity.onActivityResult (1005), which hands the Uri here.
                    GalleryPickAction(context, { onResult(it as String?) }) { uri: Any? ->
                        val path = (uri as? Uri)?.let { copyPhoto(context, it) }
                        // A non-Uri answer or a failed copy gives a null path here, which clears
                        // the photo row and reports the pick as not chosen.
                        onPhotoReady(path)
                        if (path == null) {
                            onResult(if (english) "No photo chosen" else "Фото не выбрано")
                        } else {
                            // A good photo clears any earlier screen message before the check
                            // begins.
                            onResult(null)
                            // The check runs in the caller's scope, so it outlives this click and
                            // its progress and results come back only through the view model
                            // states read below.
                            scope.launch { runDefectCheck(viewModel, path) }
                        }
                        // The callback's last expression is its result, so Unit is returned
                        // explicitly after the if/else.
                        kotlin.Unit
                    }.invoke()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(if (english) "Choose photo" else "Выбрать фото")
        }
        Spacer(Modifier.height(8.dp))
        // Only the file name is shown, e.g. a copied photo shows as defect-<ms>.jpg without its
        // directory.
        photoReady?.let { MetricRowDef(if (english) "Photo" else "Фото", File(it).name) }
        // The screen's own message and the view model's message can both show at once, each in the
        // error colour.
        resultText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        viewModel.message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (viewModel.loading.value) {
            Text(if (english) "Analysing…" else "Анализ…")
        }
        // darkAreaRatio is a fraction scaled by 100 for the percent row: 0.125 is passed to
        // DefectFormat.format as 12.5, then followed by %.
        viewModel.damageResult.value?.let { m ->
            MetricRowDef(if (english) "Dark areas" else "Тёмные области", DefectFormat.format(m.darkAreaRatio * 100) + "%")
            MetricRowDef(if (english) "Cracks" else "Трещин", m.cracks.toString())
        }
        viewModel.assessment.value?.let { a ->
            Spacer(Modifier.height(8.dp))
            Text(
                (if (english) "Degree: " else "Степень: ") + DefectFormat.format(a.degreePercent) + "%",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            // A warranty case is drawn in the error colour and a non-warranty one in the primary
            // colour.
            Text(
                if (english) "Warranty case: ${if (a.isWarranty) "YES" else "NO"}"
                else "Гарантийный случай: ${if (a.isWarranty) "ДА" else "НЕТ"}",
                color = if (a.isWarranty) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
            )
            Text(a.text, style = MaterialTheme.typography.bodyMedium)
            // "Save act" as DegradationScreenContent's card has it: the signed act of this
            // assessment (exportDefectReport); the saved path replaces the line below.
            val savedAct = remember(a) { mutableStateOf<String?>(null) }
            // saveAct's return value, which may be null, becomes the saved-path line shown below
            // the button.
            Button(onClick = { savedAct.value = viewModel.saveAct() }, modifier = Modifier.fillMaxWidth()) {
                Text(if (english) "Save act" else "Сохранить акт")
            }
            // The saved-path state is remembered per assessment, so a new assessment resets it to
            // null and hides the old act's path.
            savedAct.value?.let { Text((if (english) "Act saved: " else "Акт сохранён: ") + it, style = MaterialTheme.typography.bodySmall) }
        }
        // The draft appears only once the view model has set resultText, with hint shown above it
        // as a small label.
        viewModel.resultText.value?.let { draft ->
            Spacer(Modifier.height(8.dp))
            Text(viewModel.hint.value, style = MaterialTheme.typography.labelSmall)
            Text(draft, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The picked image copied into the app's files (defect-<ms>.jpg); a file Uri is used as it is. */
private fun copyPhoto(context: Context, uri: Uri): String? = try {
    // A file Uri already names a readable path, so it is returned without a copy.
    if (uri.scheme == "file") {
        uri.path
    } else {
        // The millisecond stamp gives each copy its own name, so repeated picks do not overwrite
        // one another.
        val file = File(context.filesDir, "defect-" + System.currentTimeMillis() + ".jpg")
        // Both streams are closed by use even when the copy throws partway.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.absolutePath
    }
} catch (e: Exception) {
    // Any failure, such as a denied read or a full disk, becomes null, which the caller reports as
    // no photo chosen.
    null
}
