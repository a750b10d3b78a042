/*
 * Shows one row of a lazy list as a clickable card, with the item type and card body picked by a
 * fixed variant number. Each call casts items[index] to the type its variant expects, remembers a
 * click lambda that forwards either the item or its index, and wraps the matching content in a
 * full-width card styled the same way for every variant except variant 0.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fieldwork.GuideItem
import app.fieldwork.GuideSection
import app.fieldwork.ReferenceItem
import app.fieldwork.ReferenceSection

// Row content for the lazy lists. Variants 0 and 3 pass the clicked item to the
// callback, variants 1 and 2 pass its index.
class CardListItemContent(
    private val variant: Int,
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit,
) {
    /**
     * Called with the row's index, which must lie within items or the lookup throws.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // If the item's type does not match the variant, this cast throws
                // ClassCastException.
                val section = items[index] as GuideSection
                // Keyed on the callback and the item, so the same lambda instance is reused across
                // recompositions until one of them changes.
                val onClick = remember(onItemClick, section) { { onItemClick(section) } }
                GuideSectionCard(section = section, onClick = onClick)
            }
            1 -> {
                val section = items[index] as GuideItem
                // Keyed on index rather than the item: the callback receives the position as a
                // boxed Int, so after a reorder that index names whatever item now sits there.
                val onClick = remember(onItemClick, index) { { onItemClick(index) } }
                // The Card's content receiver is a ColumnScope, and it is passed on to
                // ManualGuideSectionCard's invoke.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    content = { ManualGuideSectionCard(section).invoke(this) },
                )
            }
            2 -> {
                val section = items[index] as ReferenceItem
                val onClick = remember(onItemClick, index) { { onItemClick(index) } }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    content = { ReferenceItemContent(section) },
                )
            }
            else -> {
                // Any variant other than 0, 1 or 2 reaches this branch and expects a
                // ReferenceSection.
                val section = items[index] as ReferenceSection
                val onClick = remember(onItemClick, section) { { onItemClick(section) } }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    content = { ReferenceSectionCard(section) },
                )
            }
        }
    }
}
