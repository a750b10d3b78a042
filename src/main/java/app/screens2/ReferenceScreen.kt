package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.ReferenceArticleViewModel
import app.defect.ui.ReferenceArticleViewModelFactory
import app.fieldwork.ReferenceStore
import app.fieldwork.StableBase
import app.screens.LocaleHelper
import storage.WorkMode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import app.fieldwork.ReferenceSection
import androidx.compose.animation.core.ReferenceListLambda

@Composable
fun ReferenceScreen(
    onBack: () -> Unit,
    onOpenSection: (Int) -> Unit,
    workMode: WorkMode?,
    force: Boolean,
) {
    val context = LocalContext.current
    // Falls back to "ru" when the saved language cannot be read
    val language = try {
        LocaleHelper.getLanguage(context)
    } catch (e: Exception) {
        "ru"
    }
    // viewModel() returns the instance already held by the owner, so this factory and its
    // ReferenceStore are used only when that instance is first created.
    val viewModel: ReferenceArticleViewModel = viewModel(
        factory = ReferenceArticleViewModelFactory(
            ReferenceStore(context, StableBase()),
        ),
    )

    // Reruns only when workMode or force changes; a change of language alone does not trigger
    // refresh.
    LaunchedEffect(workMode, force) {
        viewModel.refresh(language = language, mode = workMode, force = force)
    }

    Scaffold(
        topBar = { CommonTopBar(ComposeLambdaCacheO5.pageLambda, ComposeLambdaCacheO5.footerLambdaO, onBack) },
    ) { innerPadding ->
        ViewStubPlaceholder(
            viewModel = viewModel,
            onOpenSection = onOpenSection,
            padding = innerPadding,
        )
    }
}

/**
 * Two small text lines on surfaceVariant, the update time first and then the last error, both
 * shown exactly as passed.
 */
@Composable
fun ReferenceStaleBanner(
    updatedAt: String,
    lastError: String,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
            Text(
                text = updatedAt,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = lastError,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The reference's first level: a progress bar while loading, then ReferenceListLambda kind 26's list: the stale
 * notice when the loader set one (it keeps no last error, so that line stays empty) and one card
 * per section of the loaded bundle (CardListItemContent variant 3 hands over the section, whose id
 * opens it). No bundle yet gives no cards.
 */
@Composable
fun ViewStubPlaceholder(viewModel: ReferenceArticleViewModel, onOpenSection: (Int) -> Unit, padding: PaddingValues) {
    LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (viewModel.loading.value) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        ReferenceListLambda(26, viewModel, { it: Any? -> onOpenSection((it as ReferenceSection).id) }).invoke(this)
    }
}
