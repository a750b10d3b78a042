/*
 * Draws the inventory check screen and a row that offers to bind an OBD device. The class keeps no
 * state of its own: the caller owns every MutableState, both functions read those states to choose
 * what to draw, and they pass the same state objects to the click handlers ExportInventoryTask and
 * ConnectOnClick. showInventory switches between a loading spinner, an empty or no-match notice
 * and the item list, with a progress bar and a bind button that are both computed from the checked
 * set against lastBranded. showObdCard places the device name and address beside a button that is
 * disabled while busy is true.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.fieldwork.ToolItem
import app.fieldwork.ApiClient
import app.fieldwork.VehicleStore
import kotlinx.coroutines.CoroutineScope
import ru.prrsi.montazhnik.R

/**
 * Content of the inventory check screen and an OBD device card (the thermal form moved to
 * ThermalScreen.kt).
 */
class ScreenContent2 {

    /**
     * Each visible string is picked from an English or a Russian literal by enImperial, and every
     * branch below repeats that pattern. Any new text needs both forms.
     */
    @Composable
    fun showInventory(
        innerPadding: PaddingValues,
        enImperial: Boolean,
        items: List<ToolItem>,
        scope: CoroutineScope,
        ctx: Context,
        loading: MutableState<Boolean>,
        lastBranded: MutableState<List<ToolItem>>,
        checked: MutableState<Set<String>>,
        search: MutableState<String>,
        saving: MutableState<Boolean>,
        status: MutableState<String?>
    ) {
        // innerPadding keeps content clear of the surrounding scaffold, and the extra 16dp
        // horizontal padding is added inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While loading is true, only the spinner is drawn. The progress bar, search field,
            // list, button and status text all stay hidden until loading turns false.
            if (loading.value) {
                Spacer(modifier = Modifier.height(40.dp))
                CircularProgressIndicator(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                )
            } else {
                // total comes from lastBranded, not from items. The counter, progress bar and
                // empty notice therefore stay the same whatever subset the list currently shows.
                val total = lastBranded.value.size
                
                val progressNum = checked.value.size
                // The guard on total keeps the division from running when there are no items,
                // which would give NaN. For example, 3 checked of 5 gives 0.6, and 0 of 0 gives 0.
                val rawProgress = if (total > 0) (progressNum.toFloat() / total) else 0f
                Text(
                    text = if (enImperial) "Checked: $progressNum of $total" else "Проверено: $progressNum из $total",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // This overload of LinearProgressIndicator takes the progress as a lambda, so the
                // computed ratio is wrapped instead of passed directly.
                val progress = { rawProgress }
                // Green once every item has been checked
                val progressColor = if (progressNum == total) Color(0xFF2E7D32) else MaterialTheme.colorScheme.primary
                LinearProgressIndicator(progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp),
                        color = progressColor,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Each keystroke is written back into search. No filtering happens here; the list
                // below draws whatever items it is given.
                OutlinedTextField(value = search.value,
                    onValueChange = { search.value = it },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text(text = if (enImperial) "Search items…" else "Поиск изделий…") },
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(8.dp))
                // With nothing in lastBranded, the function shows a hint to bind tools elsewhere
                // instead of a list. The search field above stays visible.
                if (total == 0) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = if (enImperial) "No tools bound" else "Нет привязанных инструментов",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = if (enImperial) "Bind tools in My Inventory first" else "Сначала привяжите инструменты в Моём инвентаре",
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else {
                    // items is empty while total is above zero, so a no-matches icon and text are
                    // shown instead of the list.
                    if (items.isEmpty()) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Icon(
                            imageVector = Icons.Default.SearchOff,
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .align(alignment = Alignment.CenterHorizontally),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = if (enImperial) "No matches" else "Ничего не найдено",
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                        )
                    } else {
                        // weight(1f) gives the list the Column's remaining height, which keeps the
                        // button and the status text visible below it however long the list is.
                        // The rows are produced by ListContentDispatcher from items, checked,
                        // saving and 8, and applied to the LazyListScope.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f),
                            content = { androidx.compose.foundation.ListContentDispatcher(items, checked, saving, 8)(this) }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Each click builds a new ExportInventoryTask and runs it. progressNum and total
                // are the values captured at the last recomposition. status is passed through an
                // unchecked cast, which generic erasure lets succeed at runtime with the same
                // state object. The button is enabled only when at least one item is checked and
                // no save is running.
                Button(
                    onClick = { ExportInventoryTask(ctx, lastBranded, checked, progressNum, total, saving, status as MutableState<String>).run() },
                    enabled = progressNum > 0 && !saving.value,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The label checks saving first, then an empty lastBranded, and only then the
                    // counts. For example, with saving false and 2 of 7 checked, it reads "Bind 2
                    // of 7".
                    Text(
                        text = if (saving.value) {
                            if (enImperial) "Binding…" else "Привязка…"
                        } else {
                            if (total == 0) {
                                if (enImperial) "Nothing to bind" else "Нечего привязывать"
                            } else {
                                if (enImperial) "Bind ${progressNum} of ${total}" else "Привязать ${progressNum} из ${total}"
                            }
                        }
                    )
                }
                // status is read once into a local so that the null check smart-casts it to String
                // for the Text below.
                val statusText = status.value
                // Any non-null status is drawn in the theme's error colour. A null status hides
                // the line and its spacer entirely.
                if (statusText != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = statusText,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    /**
     * The card's content is laid out in its own Row. The column argument is not read here.
     */
    @Composable
    fun showObdCard(
        column: ColumnScope,
        enImperial: Boolean,
        scope: CoroutineScope,
        scanner: ObdScanner,
        vehicleStore: VehicleStore,
        deviceAddress: String,
        deviceName: String,
        busy: MutableState<Boolean>,
        message: MutableState<String>,
        error: MutableState<String?>,
        result: MutableState<EcuSnapshot?>
    ) {
        Row(
            modifier = Modifier
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the name and address take all the width the button leaves, which
            // pushes the button to the row's end.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = deviceName,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = deviceAddress,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // A ConnectOnClick is built on every recomposition with the current address, scope,
            // scanner, store and state objects. The button is disabled while busy is true, so a
            // new click cannot be made until busy is cleared.
            OutlinedButton(
                onClick = ConnectOnClick(deviceAddress, enImperial, scope, busy, message, scanner, error, result, vehicleStore),
                enabled = !busy.value
            ) {
                Text(
                    text = if (enImperial) "Bind OBD" else "Привязать OBD"
                )
            }
        }
    }

}
