package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.screens.LocaleHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the book screen: it checks the document status once, then hands the status and the local
 * PDF path to the shared content.
 */
@Composable
fun BookScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // If reading the saved language throws, Russian is used; any value other than "ru" gives the
    // English title.
    val lang = try { LocaleHelper.loadSavedLanguage(context) } catch (e: Exception) { "ru" }
    
    val docStatus = remember { mutableStateOf<String?>(null) }
    val pdfPath = remember { mutableStateOf<String?>(null) }
    
    // Loading starts only while both states are null; once a status, even "error", is set,
    // recomposition does not start it again.
    if (docStatus.value == null && pdfPath.value == null) {
        val scope = rememberCoroutineScope()
        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val result = DocumentSyncWorker.checkDocumentStatus(context)
                    docStatus.value = result.status
                    
                    // The path is set only when the status is "ready" and book.pdf exists in
                    // filesDir; otherwise it stays null.
                    if (result.status == "ready") {
                        val file = File(context.filesDir, "book.pdf")
                        if (file.exists()) {
                            pdfPath.value = file.absolutePath
                        }
                    }
                } catch (e: Exception) {
                    // Any failure of the status check is shown as the "error" status.
                    docStatus.value = "error"
                }
            }
        }
    }
    
    val title = if (lang == "ru") "Системы связи (книга)" else "Systems of Communication"

    Scaffold(
        topBar = {
            TopBarContent(title, onBack)
        }
    ) { innerPadding ->
        InstrumentScreenContent(docStatus, pdfPath, innerPadding)
    }
}
