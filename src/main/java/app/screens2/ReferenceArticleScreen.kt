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
    val viewModel: ReferenceArticleViewModel = viewModel(
        factory = ReferenceArticleViewModelFactory(ReferenceStore(context, StableBase()))
    )
    // Reloads whenever mode or flag changes; lang is read during composition but is not a key, so
    // a language change alone does not rerun this.
    LaunchedEffect(mode, flag) {
        viewModel.releaseRegister(mode, flag, lang)
    }
    val content = viewModel.state.value
    val section = content?.sections?.find { it.id == sectionId }
    // articleId is a position in the section's items, not an id match; an out-of-range value gives
    // a null item instead of throwing.
    val item = section?.items?.getOrNull(articleId)

    Scaffold(
        topBar = { ReferenceScreenContent(section, onBack) },
        content = { padding -> ReferenceArticleBody(item, section, padding) }
    )
}
