package app.screens2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.defect.ui.MainViewModel

/**
 * Renders the list as category sections, each a header item followed by that category's items; an
 * instance is passed wherever a LazyListScope builder lambda is expected.
 */
class WarehouseListContent(
    private val isLoading: MutableState<Boolean>,
    private val errorText: MutableState<String?>,
    private val inputText: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int?>,
    private val pending: MutableState<PendingOperation?>,
    private val sheetOpen: MutableState<Boolean>,
    private val ratingState: MutableState<Int>,
    private val photoUri: MutableState<Uri?>,
    private val searchText: MutableState<String>,
    private val scrollState: MutableState<app.fieldwork.ScrollPosition>,
    private val headerOrder: List<String>,
    private val onSelect: (TimelineEvent) -> Unit,
    private val viewModel: MainViewModel,
    private val isActive: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val grouped = viewModel.filterItems().groupBy { it.category }
        // Entries in headerOrder with no items are dropped, so they get no header.
        val knownHeaders = headerOrder.filter { grouped[it].orEmpty().isNotEmpty() }
        // Categories absent from headerOrder keep their first-appearance order from filterItems,
        // since groupBy preserves encounter order.
        val extraHeaders = grouped.keys.filterNot { it in headerOrder }
        // Headers missing from headerOrder come first, then the known ones in their given order
        val orderedHeaders = extraHeaders + knownHeaders
        orderedHeaders.forEach { header ->
            val items = grouped[header].orEmpty()
            if (items.isEmpty()) return@forEach
            // Keys must be unique across the whole list; the prefix separates header keys from
            // item keys.
            scope.item(key = "header-$header") {
                SectionHeader(title = header)
            }
            scope.items(
                items,
                key = { item -> item.id }
            ) { item ->
                TaskListItem(
                    item = item,
                    isLoading = isLoading.value,
                    onItemClick = {
                        onSelect(it)
                    },
                    onVideoClick = {
                        selectedIndex.value = items.indexOf(it)
                        pending.value = PendingOperation.VIDEO
                        sheetOpen.value = true
                    },
                    onPhotoClick = {
                        selectedIndex.value = items.indexOf(it)
                        pending.value = PendingOperation.PHOTO
                        sheetOpen.value = true
                    },
                    onRateClick = {
                        selectedIndex.value = items.indexOf(it)
                        pending.value = PendingOperation.RATE
                        sheetOpen.value = true
                    }
                )
            }
        }
    }
}
