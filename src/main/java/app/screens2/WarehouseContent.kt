/*
 * Renders the warehouse screen body as one column. The top part reads status values from
 * MainViewModel. The bottom part fills the remaining space with a spinner, an empty-state message
 * or the item list. The search field writes through vm::onQueryChange, and the query, filterItems
 * and status values are read from the view model on each recomposition, so the screen follows that
 * state without keeping local copies. The eleven MutableState holders, categories, onAction and
 * compact are not read here; they are forwarded unchanged to WarehouseListContent, which builds
 * the lazy list.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.defect.ui.MainViewModel
import app.fieldwork.MovementType
import app.fieldwork.WarehouseItem

import ru.prrsi.montazhnik.R

/**
 * Содержимое экрана склада: поиск, статус синхронизации и список позиций.
 */
internal class WarehouseContent(
    private val selectedItem: MutableState<WarehouseItem?>,
    private val selectedType: MutableState<MovementType?>,
    private val amountText: MutableState<String>,
    private val incomeText: MutableState<String>,
    private val targetText: MutableState<String>,
    private val transferText: MutableState<String>,
    private val warrantyItem: MutableState<WarehouseItem?>,
    private val warrantyInventoryNumber: MutableState<String>,
    private val warrantyPeriodMonths: MutableState<String>,
    private val warrantySupplier: MutableState<String>,
    private val warrantyNotes: MutableState<String>,
    private val categories: List<String>,
    private val onAction: (WarehouseItem) -> Unit,
    private val viewModel: MainViewModel,
    private val compact: Boolean,
) {

    /**
     * Because invoke is an operator, a holder calls an instance directly with its padding, as
     * content(padding). The padding is applied to the outer column, so every child, including the
     * list, sits inside it.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            val vm = viewModel

            // Each keystroke goes to onQueryChange, and the shown value comes back from vm.query,
            // so the field changes only when the view model updates query; singleLine keeps the
            // field at one row.
            OutlinedTextField(
                value = vm.query.value,
                onValueChange = vm::onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text(stringResource(R.string.warehouse_search_hint)) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp)
            )

            // Текст ошибки имеет приоритет над временем последней актуализации данных
            val text = if (vm.guaranteeText.value.isNotEmpty()) {
                vm.guaranteeText.value
            } else {
                // A timestamp of zero or below yields the no-data string. A positive value is read
                // as epoch milliseconds and formatted as hour and minute in the device locale, so
                // a value falling at 14:05 local time gives "14:05". That result is then inserted
                // into the warehouse_data_actual string.
                val timeStr = if (vm.timestamp.value <= 0L) {
                    vm.getFormattedString(R.string.wh_status_no_data)
                } else {
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(vm.timestamp.value))
                }
                stringResource(R.string.warehouse_data_actual, timeStr)
            }
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = if (vm.guaranteeText.value.isNotEmpty()) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.bodySmall
            )

            // This flag is checked separately from guaranteeText, so the cache error line can
            // appear under either form of the status line.
            if (vm.hasGuarantee.value) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.warehouse_cache_error),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // An empty statusMessage hides both the spacer and the text, so no gap is left.
            if (vm.statusMessage.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = vm.statusMessage.value,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The row appears only for a positive count; with zero, nothing is drawn. getCount is
            // called a second time to fill the label.
            if (vm.getCount() > 0) {
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.warehouse_pending_count, vm.getCount()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The button is disabled while guaranteeing is true, the same flag that shows
                    // the progress bar below, so sync cannot be started again from here while that
                    // flag is set.
                    TextButton(
                        onClick = vm::sync,
                        enabled = !vm.guaranteeing.value
                    ) {
                        Text(stringResource(R.string.btn_sync))
                    }
                }
            }

            if (vm.guaranteeing.value) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }

            AutoNormBlock(vm)
            Spacer(modifier = Modifier.height(8.dp))

            // The three branches are checked in order, and exactly one fills the rest of the
            // column: the spinner whenever ready is true, otherwise the empty message when
            // filterItems returns nothing, otherwise the list.
            if (vm.ready.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (vm.filterItems().isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A blank query, including one made only of spaces, selects warehouse_empty;
                    // any other query selects warehouse_no_results.
                    val text3 = if (vm.query.value.isBlank()) {
                        stringResource(R.string.warehouse_empty)
                    } else {
                        stringResource(R.string.warehouse_no_results)
                    }
                    Text(
                        text = text3,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                val lazyListModifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
                // The list content is rebuilt only when vm, categories, compact or onAction changes.
                // The state holders are passed by reference, so later changes to their values are
                // read through them without a rebuild.
                val rememberedContent = remember(vm, categories, compact, onAction) {
                    WarehouseListContent(
                        selectedItem,
                        selectedType,
                        amountText,
                        incomeText,
                        targetText,
                        transferText,
                        warrantyItem,
                        warrantyInventoryNumber,
                        warrantyPeriodMonths,
                        warrantySupplier,
                        warrantyNotes,
                        categories,
                        onAction,
                        vm,
                        compact
                    )
                }
                // The remembered WarehouseListContent is passed as the content lambda, so
                // LazyColumn calls it with its LazyListScope to emit the rows. Only the empty
                // check above calls filterItems here.
                LazyColumn(
                    modifier = lazyListModifier,
                    content = rememberedContent
                )
            }
        }
    }
}
