package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.screens.LocaleHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.field.HtmlViewFactory
import ru.prrsi.montazhnik.R

/**
 * Shows the book screen: it reads the book (asset book-sistemy-svyazi.html, LoadStatusLambda kind
 * 0) once and hands the HTML, or the read error, to the book viewer (BookContent). The first
 * commit's DocumentSyncWorker (a synced book.pdf) has no source in the tree and no viewer: a PDF
 * path would only reach the viewer's error line, so the book is the HTML.
 */
@Composable
fun BookScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // If reading the saved language throws, Russian is used; any value other than "ru" gives the
    // English title.
    val lang = try { LocaleHelper.loadSavedLanguage(context) } catch (e: Exception) { "ru" }
    
    val html = remember { mutableStateOf<String?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    
    // Loading starts only while both states are null; once the text or an error is set,
    // recomposition does not start it again.
    if (html.value == null && loadError.value == null) {
        LaunchedEffect(Unit) {
            LoadStatusLambda(context, loadError, html, 0).run()
        }
    }
    
    val title = if (lang == "ru") "Системы связи (книга)" else "Systems of Communication"

    Scaffold(
        topBar = {
            TopBar(title, onBack)
        }
    ) { innerPadding ->
        InstrumentScreenContent(html, loadError, 2)(innerPadding)
    }
}

/** The book viewer, InstrumentScreenContent's HTML kind (its other kinds are the recognize card). */
@Composable
fun BookContent(inputState: MutableState<String?>, resultState: MutableState<String?>, padding: PaddingValues) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // inputState holds the HTML here and wins over resultState, which is read as an
        // error message; both null means still loading.
        val html = inputState.value
        if (html != null) {
            // Keyed on html, so a new factory is built only when the text changes, not on
            // every recomposition.
            AndroidView(
                factory = remember(html) { HtmlViewFactory(html, 1) },
                modifier = Modifier.fillMaxSize(),
            )
        } else if (resultState.value != null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text =
                        "Ошибка загрузки книги: " + resultState.value,
                    modifier = Modifier.padding(16f.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringResource(R.string.common_loading),
                    modifier = Modifier.padding(16f.dp),
                )
            }
        }
    }
}
