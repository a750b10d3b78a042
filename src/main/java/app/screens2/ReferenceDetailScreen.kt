package app.screens2

import androidx.compose.animation.core.ReferenceListLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.ReferenceArticleViewModel
import app.defect.ui.ReferenceArticleViewModelFactory
import app.fieldwork.ReferenceStore
import app.fieldwork.StableBase
import app.screens.LocaleHelper
import ru.prrsi.montazhnik.R
import storage.WorkMode

/**
 * The reference's second level (route reference/{sectionId}): the section's intro, then its
 * articles (ReferenceListLambda kind 25; CardListItemContent variant 2 hands over the article's index). The title
 * is the section's, or "Раздел справочника" with "Раздел не найден" below for an unknown id.
 */
@Composable
fun ReferenceDetailScreen(
    sectionId: Int,
    onBack: () -> Unit,
    onOpenArticle: (Int) -> Unit,
    workMode: WorkMode?,
    force: Boolean,
) {
    val context = LocalContext.current
    val language = try { LocaleHelper.getLanguage(context) } catch (e: Exception) { "ru" }
    val viewModel: ReferenceArticleViewModel = viewModel(factory = ReferenceArticleViewModelFactory(ReferenceStore(context, StableBase())))
    LaunchedEffect(workMode, force) { viewModel.refresh(language, workMode, force) }
    val bundle = viewModel.bundle.value
    val section = bundle?.sections?.find { it.id == sectionId }
    Scaffold(topBar = { TopBar({ Text(section?.title ?: stringResource(R.string.reference_section_title)) }, ScreenLambda(17), onBack) }) { padding ->
        if (section == null) {
            // Said only once the sections are loaded, so an id being looked up is not reported missing.
            if (bundle != null) Text(stringResource(R.string.reference_section_not_found), Modifier.padding(padding).padding(16.dp), style = MaterialTheme.typography.bodyLarge)
            return@Scaffold
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            ReferenceListLambda(25, section, { it: Any? -> onOpenArticle(it as Int) }).invoke(this)
        }
    }
}
