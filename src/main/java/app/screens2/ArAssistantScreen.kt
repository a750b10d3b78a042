/*
 * Shows a search bar, a list of built-in demo results and a preview of the selected note under a
 * top bar that navigates back. The results depend only on demoIndex and never on the query text.
 * Pressing "more" reveals one further demo item until all are shown, and a search resets the list
 * to the first item. The selected note is shared between the list and the preview card.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ArAssistantScreen(onBack: () -> Unit) {
    val query = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf<ArNote?>(null) }
    val demoIndex = remember { mutableStateOf(0) }

    Scaffold(
        topBar = {
            CommonTopBar(title = "Ремонт/Диагностика", onBack = onBack)
        }
    ) { padding ->
        val demoItems = listOf(
            ArDemoItem("Пресс-подбор", "ПП-12", "иссл", "56%"),
            ArDemoItem("Стеллаж A2", "СТ-08", "доп", "70%")
        )
        // demoIndex 0 gives one item and 1 gives both; take would stop at the list size even if
        // the index went higher.
        val results = demoItems.take(1 + demoIndex.value)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DeepBlue600)
                .padding(padding)
                .padding(
                    top = AdaptiveSpacing.screenEdge.spacing(),
                    start = AdaptiveSpacing.screenEdge.spacing(),
                    end = AdaptiveSpacing.screenEdge.spacing()
                )
        ) {
            ArSearchBar(
                query = query.value,
                onQueryChange = { query.value = it },
                onSearchClick = { demoIndex.value = 0 }
            )
            Spacer(modifier = Modifier.height(AdaptiveSpacing.itemHeight.spacing()))
            ArResultsList(
                items = results,
                selected = selected.value,
                onSelect = { selected.value = it },
                onMore = {
                    if (demoIndex.value < demoItems.size - 1) demoIndex.value += 1
                }
            )
            Spacer(modifier = Modifier.height(AdaptiveSpacing.itemHeight.spacing()))
            ArPreviewCard(
                selected = selected.value,
                onViewClick = {}
            )
        }
    }
}

data class ArNote(val title: String, val note: String, val status: String)
data class ArDemoItem(val title: String, val note: String, val status: String, val confidence: String)
