/*
 * Two composables show a guide article's body text as a single item in a full-size LazyColumn with
 * 16 dp content padding. ManualGuideArticleScreen takes a non-null article and wraps the list in
 * its own Scaffold. ManualGuideContent takes padding from the caller's scaffold and accepts a null
 * item, showing a localized not-found string instead.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R
import app.fieldwork.GuideItem

@Composable
private fun ManualGuideArticleScreen(
    article: GuideItem
) {
    // innerPadding keeps the list clear of any scaffold bars; none are set here, so it mainly
    // carries system insets.
    Scaffold { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentPadding = PaddingValues(16.dp)
        ) {
            item {
                // The whole body is one Text in one item, so it scrolls as a single block.
                Text(article.body, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

/** The article body under the guide's top bar; a missing article (null [item]) says so. */
@Composable
internal fun ManualGuideContent(padding: PaddingValues, item: GuideItem?) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp)) {
        // The fallback goes through stringResource, so it follows the current locale.
        item { Text(item?.body ?: stringResource(R.string.reference_section_not_found), style = MaterialTheme.typography.bodyLarge) }
    }
}
