/*
 * Renders a padded, vertically scrolling list as a composable function value that takes the
 * scaffold's inner padding. The list fills the space, adds 16dp content padding and 8dp gaps, and
 * builds its content from the start index, item count, checklist and selection view model.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChecklistContent(
    private val startIndex: Int,
    private val itemCount: Int,
    private val items: app.fieldwork.Checklist,
    private val viewModel: app.defect.ui.SelectionViewModel,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(startIndex, itemCount, items, viewModel) {
                // The builder is rebuilt only when one of these four inputs changes, and the
                // wrapping lambda passes the list scope to it as its receiver.
                androidx.compose.foundation.lazy.layout.LazyListContentFunction(startIndex, itemCount, items, viewModel)
            }.let { build -> { build(this) } },
        )
    }
}
