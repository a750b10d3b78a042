package app.defect.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.field.CableMarking
import app.field.CableMarkingParser
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import ru.prrsi.montazhnik.R

/**
 * State of the OCR screen: the imported photo ([photoPath], set by the photo import), the text read
 * from it ([recognizedText]), the cable marking found in that text ([recognizedFields]) and the
 * message shown under the photo (duplicate, load error, nothing read).
 */
class OcrViewModel : ViewModel() {
    val photoPath: MutableState<String?> = mutableStateOf(null)
    val recognizedText: MutableState<String?> = mutableStateOf(null)
    val recognizedFields: MutableState<CableMarking?> = mutableStateOf(null)
    val message: MutableState<String?> = mutableStateOf(null)

    fun setMessage(text: String?) {
        message.value = text
    }

    /**
     * Reads the text of the photo at [photoPath] (ML Kit text recognition) and parses it as a cable
     * marking. A photo without text gives "Текст не распознан"; the marking stays null when the text
     * names no known marking.
     */
    fun recognize(context: Context) {
        val path = photoPath.value ?: return
        try {
            val image = InputImage.fromFilePath(context, Uri.fromFile(File(path)))
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            recognizer.process(image)
                .addOnSuccessListener { result ->
                    if (photoPath.value != path) return@addOnSuccessListener
                    val text = result.text.trim()
                    recognizedText.value = text.ifEmpty { null }
                    recognizedFields.value = CableMarkingParser.parseMarking(text)
                    if (text.isEmpty()) setMessage(context.getString(R.string.ft_ocr_not_found))
                }
                .addOnFailureListener { setMessage(context.getString(R.string.ocr_photo_error, it.message ?: "")) }
                .addOnCompleteListener { recognizer.close() }
        } catch (e: Exception) {
            setMessage(context.getString(R.string.ocr_photo_error, e.message ?: ""))
        }
    }
}
