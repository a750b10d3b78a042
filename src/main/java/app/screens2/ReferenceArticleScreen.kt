/*
 * Shows one reference article chosen by a section id and a position within that section, inside a
 * scaffold whose top bar calls onBack. The screen builds a view model backed by a ReferenceStore
 * and asks it to refresh for the saved language and the given mode and flag. It then reads the
 * view model's bundle to find the section and the item. ReferenceArticleBody draws either the
 * article or a centred not-found message when either lookup fails.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.ReferenceArticleViewModel
import app.defect.ui.ReferenceArticleViewModelFactory
import app.fieldwork.ReferenceStore
import app.fieldwork.StableBase
import storage.WorkMode
import app.screens.LocaleHelper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.ReferenceItem
import app.fieldwork.ReferenceSection
import ru.prrsi.montazhnik.R

@Composable
fun ReferenceArticleScreen(
    sectionId: Int,
    articleId: Int,
    onBack: () -> Unit,
    mode: WorkMode?,
    flag: Boolean
) {
    val context = LocalContext.current
    // Falls back to Russian when the saved language cannot be read
    val lang = try { LocaleHelper.loadSavedLanguage(context) } catch (e: Exception) { "ru" }
    // After the first call, viewModel() returns the instance its owner already holds, so the
    // factory and its ReferenceStore are used only to create that instance.
    val viewModel: ReferenceArticleViewModel = viewModel(
        factory = ReferenceArticleViewModelFactory(ReferenceStore(context, StableBase()))
    )
    // Keyed on mode and flag only: the refresh reruns whenever either of them changes, but a
    // change in lang alone does not restart it.
    LaunchedEffect(mode, flag) {
        viewModel.refresh(lang, mode, flag)
    }
    // Until the bundle holds data, content is null, so section and item are also null and the body
    // falls back to the not-found message.
    val content = viewModel.bundle.value
    val section = content?.sections?.find { it.id == sectionId }
    // articleId is a zero-based position in the section's items, not an id; getOrNull turns an
    // out-of-range value into null, for example articleId 3 with three items.
    val item = section?.items?.getOrNull(articleId)

    Scaffold(
        topBar = { TopBar({ Text(section?.title ?: stringResource(R.string.article_title)) }, ComposeLambdaCache5.headerLambda, onBack) },
        content = { padding -> ReferenceArticleBody(item, section, padding) }
    )
}

/**
 * The article: its title, the section's intro in a card (ReferenceTextLambda kind 0) and its
 * text. A missing item (unknown section or index) shows "Раздел не найден" centred.
 */
@Composable
fun ReferenceArticleBody(item: ReferenceItem?, section: ReferenceSection?, padding: PaddingValues) {
    if (item == null || section == null) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.reference_section_not_found), style = MaterialTheme.typography.titleLarge)
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        item { Text(item.title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold) }
        item {
            Card(Modifier.fillMaxWidth().padding(vertical = 10.dp), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                // The card's content runs in a column scope, which is passed as the receiver to
                // the lambda that ReferenceTextLambda returns.
                ReferenceTextLambda(section, 0)(this)
            }
        }
        item { Text(item.body, style = MaterialTheme.typography.bodyLarge) }
    }
}
