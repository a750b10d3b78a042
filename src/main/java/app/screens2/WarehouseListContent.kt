/*
 * Fills a lazy list with warehouse items grouped by category. Each category gets a header item
 * followed by one card per item. Categories missing from headerOrder come first, in the order
 * groupBy first meets them, and the listed ones follow. The cards are delegated to
 * LazyItemContent, which receives the shared selection, movement and warranty form state.
 */
package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defect.ui.MainViewModel
import app.fieldwork.MovementType
import app.fieldwork.WarehouseItem

class WarehouseListContent(
    private val selectedItem: MutableState<WarehouseItem?>,
    private val selectedType: MutableState<MovementType?>,
    private val amountText: MutableState<String>,
    private val incomeText: MutableState<String>,
    private val targetText: MutableState<String>,
    private val transferText: MutableState<String>,
    private val warrantyItem: MutableState<WarehouseItem?>,
    private val warrantyDate: MutableState<String>,
    private val warrantyMonths: MutableState<String>,
    private val warrantyExtension: MutableState<String>,
    private val warrantyCondition: MutableState<String>,
    private val headerOrder: List<String>,
    private val onSelect: (WarehouseItem) -> Unit,
    private val viewModel: MainViewModel,
    private val isActive: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // groupBy keeps the order in which each category first appears, and every group it builds
        // has at least one item.
        val grouped = viewModel.filterItems().groupBy { it.category }
        // Drops listed headers that have no items. For example, with headerOrder [A, B, C] and
        // items only in B and D, known is [B], extra is [D] and the final order is [D, B].
        val knownHeaders = headerOrder.filter { grouped[it].orEmpty().isNotEmpty() }
        val extraHeaders = grouped.keys.filterNot { it in headerOrder }
        // Headers missing from headerOrder come first, then the known ones in their given order
        val orderedHeaders = extraHeaders + knownHeaders
        orderedHeaders.forEach { header ->
            val items = grouped[header].orEmpty()
            if (items.isEmpty()) return@forEach
            // The "header-" prefix keeps header keys apart from item keys; Compose lazy lists
            // throw on duplicate keys.
            scope.item(key = "header-$header") {
                Text(header, modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.titleSmall)
            }
            // Each card is drawn by LazyItemContent (the item's WarehouseCard and its actions).
            val card = LazyItemContent(
                selectedItem, selectedType, amountText, incomeText, targetText, transferText,
                warrantyItem, warrantyDate, warrantyMonths, warrantyExtension, warrantyCondition,
                items, onSelect, viewModel, isActive
            )
            // Keys come from item ids, so ids must be unique across all categories, not just
            // within one.
            scope.items(
                items.size,
                key = { index -> items[index].id },
                itemContent = card as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
