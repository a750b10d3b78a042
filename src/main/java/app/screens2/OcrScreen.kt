package app.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.OcrViewModel
import app.field.CableMarking
import app.field.CableMarkingParser
import app.field.PhotoVault
import app.field.TelemetryDedup
import app.fieldwork.ErrorCodeInfo
import app.fieldwork.FaultCatalog
import app.screens.LocaleHelper
import java.io.File
import java.io.FileOutputStream
import ru.prrsi.montazhnik.R

/**
 * OCR of codes and markings (route ocr): the active model card, a photo from the gallery (imported
 * into the vault once per content, then read by the text recognizer), the text field with
 * "Распознать" (a cable marking), and the fault-code search. Its fixed parts are the first commit's
 * ComposableSingletons of this file (StatusLambdas A-H: title, back, photo button, model card,
 * placeholder, "Распознать", code label, "Расшифровать").
 */
@Composable
fun showOcrScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val vm = viewModel { OcrViewModel() }
    val parser = remember { CableMarkingParser(context.applicationContext) }
    val picked = remember { mutableStateOf<Any?>(null) }
    val text = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val marking = remember { mutableStateOf<CableMarking?>(null) }
    // A newly imported photo is read; the text read from it fills the field, its marking the result.
    LaunchedEffect(vm.photoPath.value) { vm.recognize(context) }
    LaunchedEffect(vm.recognizedText.value) {
        vm.recognizedText.value?.let { text.value = it; error.value = null; marking.value = vm.recognizedFields.value }
    }
    Scaffold(topBar = { CommonTopBar(StatusLambdas.blockA, StatusLambdas.blockB, onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(Modifier.fillMaxWidth()) { StatusLambdas.blockD(this, currentComposer, 0) }
            OutlinedButton(onClick = { pickOcrPhoto(context, vm, picked) }, modifier = Modifier.fillMaxWidth()) {
                StatusLambdas.blockC(this, currentComposer, 0)
            }
            val photo = vm.photoPath.value
            if (photo != null || vm.message.value != null) {
                showOcrCard(photo?.let { File(it).name } ?: "—", vm.recognizedText.value ?: "", vm.message.value ?: "")
            }
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { StatusLambdas.blockE(currentComposer, 0) },
            )
            Button(onClick = { recognizeMarkingText(parser, context, error, marking, text.value) }, modifier = Modifier.fillMaxWidth()) {
                StatusLambdas.blockF(this, currentComposer, 0)
            }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
            marking.value?.let { showOcrCard(it.mark, it.year?.toString() ?: "—", it.owner ?: "—") }
            showErrorCodeSearch(LocaleHelper.loadSavedLanguage(context))
        }
    }
}

/** An info card of the OCR screen: [title], [subtitle] under it and [message] as its tag. */
@Composable
fun showOcrCard(title: String, subtitle: String, message: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        InfoCardContent(title, subtitle, message)
    }
}

/**
 * The fault-code search card (ScreenContentDispatcher kind 8 draws its content): the code typed or read from the
 * equipment's screen, looked up in the catalogue of [language] ("nb" the Norwegian one).
 */
@Composable
fun showErrorCodeSearch(language: String) {
    val code = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<ErrorCodeInfo?>(null) }
    val notFound = remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth()) {
        ErrorCodeSearchContent(language, code, result, notFound)
    }
}

/**
 * The code field (upper-cased as typed), "Расшифровать", and the code's title, description and
 * actions, or the list of known codes when the code is not in the catalogue.
 */
@Composable
fun ErrorCodeSearchContent(
    error: String,
    scope: MutableState<String>,
    result: MutableState<ErrorCodeInfo?>,
    filter: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        OutlinedTextField(
            value = scope.value,
            onValueChange = { scope.value = it.uppercase() },
            modifier = Modifier.fillMaxWidth(), singleLine = true,
            label = { StatusLambdas.blockG(currentComposer, 0) }
        )
        Spacer(modifier = Modifier.height(6.dp))
        Button(
            onClick = { findFaultCode(error, scope, result, filter) },
            modifier = Modifier.fillMaxWidth(),
        ) { StatusLambdas.blockH(this, currentComposer, 0) }
        // A found result takes priority over filter. The not-found line appears only when
        // there is no result and filter is true.
        if (result.value != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = result.value!!.code + " — " + result.value!!.title,
                style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = result.value!!.description,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(
                    R.string.ocr_actions,
                    result.value!!.action
                ), style = MaterialTheme.typography.bodySmall
            )
        } else if (filter.value) {
            Spacer(modifier = Modifier.height(8.dp))
            // The list shown here comes from the same catalogue findFaultCode searches.
            Text(
                text = stringResource(
                    R.string.ocr_code_not_found,
                    faultCatalog(error).joinToString(", ") { it.code }
                ), color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/** The catalogue of [language]: only "nb" selects the Norwegian texts, any other the Russian. */
fun faultCatalog(language: String): List<ErrorCodeInfo> = if (language == "nb") FaultCatalog.NO else FaultCatalog.RU

/**
 * "Расшифровать" (the handler n_2 kind 11, which no file holds): the trimmed code, in any case,
 * looked up in the catalogue of [language]; [filter] is set when it is not there (a blank code too).
 */
fun findFaultCode(language: String, code: MutableState<String>, result: MutableState<ErrorCodeInfo?>, filter: MutableState<Boolean>) {
    val key = code.value.trim()
    result.value = faultCatalog(language).firstOrNull { it.code.equals(key, ignoreCase = true) }
    filter.value = result.value == null
}

/**
 * "Распознать" (ReportActionLambda kind 3): the text parsed as a cable marking; a text that names no
 * known marking gives "Маркировка не распознана", a blank one clears both.
 */
fun recognizeMarkingText(parser: CableMarkingParser, ctx: Context, error: MutableState<String?>, marking: MutableState<CableMarking?>, text: String) {
    error.value = null
    marking.value = if (!text.isBlank()) {
        CableMarkingParser.parseMarking(text)
    } else {
        null
    }
    if (!text.isBlank() && marking.value == null) {
        error.value = ctx.getString(R.string.ocr_mark_not_recognized)
    }
}

/**
 * "Выбрать фото" (ScreenActionDispatcher's last kind): the gallery (GET_CONTENT of an image, request 1005) answers in
 * MainActivity.onActivityResult, which hands the Uri to [importOcrPhoto]. Without an activity nothing
 * is started; without a gallery app the view model shows "Не найдено приложение галереи".
 */
fun pickOcrPhoto(context2: Context, q: OcrViewModel, v: MutableState<Any?>) {
    GalleryPickAction(context2, { q.setMessage(it as String) }, { uri -> importOcrPhoto(context2, q, v, uri as Uri?) }).invoke()
}

/**
 * The picked photo (ListContentDispatcher kind 9): copied into the vault's "splice" import folder, then recorded once
 * per content (TelemetryDedup); a duplicate is not handed on, a new one becomes the photo to read.
 */
fun importOcrPhoto(context: Context, vm: OcrViewModel, picked: MutableState<Any?>, androidUri: Uri?) {
    // A null Uri leaves picked, the file system and vm untouched.
    if (androidUri != null) {
        // picked is set before the copy, so it keeps the Uri even when the import
        // fails or is a duplicate.
        picked.value = androidUri
        val photoDir = PhotoVault.getImportDir(context, "splice")
        // The name is unique only per millisecond. Two imports in the same millisecond
        // get the same path, and the second overwrites the first.
        val photoFile = File(photoDir, "splice_${System.currentTimeMillis()}.jpg")
        try {
            // A missing stream skips the copy but still runs the duplicate check.
            context.contentResolver.openInputStream(androidUri)?.use { input ->
                FileOutputStream(photoFile).use { output ->
                    input.copyTo(output)
                }
            }
            // A false result leaves vm.photoPath and the earlier recognition results
            // unchanged and only shows a message.
            if (!TelemetryDedup(context).recordOnce(photoFile)) {
                vm.setMessage("Дубликат фото — не будет передан заказчику повторно")
            } else {
                // The recognized text and fields are cleared so results from the
                // previous photo are not shown with the new one.
                vm.photoPath.value = photoFile.absolutePath
                vm.recognizedText.value = null
                vm.recognizedFields.value = null
                vm.setMessage(null)
            }
        } catch (e: Exception) {
            vm.setMessage("Не удалось загрузить фото")
        }
    }
}
