/*
 * Renders one lazy-list row by casting the untyped constructor arguments to the types that kind
 * calls for. Checklist entries show a checked state read from the view model's per-checklist
 * selections. Checklist cards show completed and total counts from the view model. Tool items
 * check membership in a shared mutable set. Click handlers are remembered so they survive
 * recomposition until their keys change.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defect.ui.SelectionViewModel
import app.fieldwork.Checklist
import app.fieldwork.ToolItem

// Lazy list row content; kind picks the list: 0 checklist entries, 1 checklist cards, otherwise tool items.
class CardItemContent(
    val items: List<Any>,
    val selection: Any,
    val source: Any,
    val kind: Int
) {

    /**
     * The generic casts to MutableState and Function1 cannot be checked at runtime because of type
     * erasure. A kind that does not match the real argument types fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(lazyScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val checklist = source as Checklist
                val viewModel = selection as SelectionViewModel
                val item = items[index] as String
                val set = viewModel.selections[checklist.id]
                // Selections store one-based positions, so the row at index 0 is checked when the
                // set contains 1. A checklist with no entry in selections shows nothing checked.
                val isChecked = set != null && set.contains(index + 1)
                val onClick = remember(viewModel, checklist, index) { ItemClickAction2(viewModel, checklist, index) }
                Card(
                    modifier = Modifier.fillMaxWidth().clickable { onClick() },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    content = { ChecklistItemContent(isChecked, checklist, viewModel, index, item) }
                )
            }
            1 -> {
                val onItemClick = source as Function1<Checklist, Unit>
                val checklist = items[index] as Checklist
                val viewModel = selection as SelectionViewModel
                // The first value of the pair is the completed count and the second is the total.
                val counts = viewModel.countsFor(checklist.id)
                val completed = counts.first
                val total = counts.second
                val onClick = remember(onItemClick, checklist) { ActionLambda2(0, onItemClick, checklist) }
                Card(
                    modifier = Modifier.fillMaxWidth().clickable { onClick() },
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    content = { ChecklistCardContent(total, completed, checklist) }
                )
            }
            else -> {
                // This set is shared by every tool row, so a change to its value recomposes every
                // row that reads it.
                val mutableSet = selection as MutableState<Set<Any?>>
                val item = items[index] as ToolItem
                val expanded = source as MutableState<Boolean>
                val isSelected = mutableSet.value.contains(item.id)
                // The row gets the negation of expanded, so an expanded value of true passes
                // false.
                val isAnyExpanded = !expanded.value
                // Keying on isSelected rebuilds the action whenever selection flips, so the
                // negated flag it captures always matches the current state.
                val action = remember(isSelected, item) { ToggleSelectionAction(!isSelected, item, mutableSet) }
                ToolItemRow(item, isSelected, isAnyExpanded) { action() }
            }
        }
    }
}
