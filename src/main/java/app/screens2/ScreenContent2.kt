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
import app.diagnostics.ObdScanner
import app.fieldwork.ApiClient
import app.fieldwork.VehicleStore
import app.field.ThermalHistoryStore
import kotlinx.coroutines.CoroutineScope
import ru.prrsi.montazhnik.R

/**
 * Content of the inventory check screen, an OBD device card and the thermal screen.
 */
class ScreenContent2 {

    /**
     * Renders the inventory check: a progress header, a search field, the item list or an empty
     * state, and the bind button. While loading is true, only a spinner is shown.
     */
    @Composable
    fun showInventory(
        innerPadding: PaddingValues,
        enImperial: Boolean,
        items: List<String>,
        scope: CoroutineScope,
        ctx: Context,
        loading: MutableState<Boolean>,
        lastBranded: MutableState<List<String>>,
        checked: MutableState<Set<String>>,
        search: MutableState<String>,
        saving: MutableState<Boolean>,
        status: MutableState<String?>
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spinner replaces the whole screen, bind button included, so no bind can start
            // until loading turns false.
            if (loading.value) {
                Spacer(modifier = Modifier.height(40.dp))
                CircularProgressIndicator(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                )
            } else {
                // The total comes from lastBranded, not from items, so the header counts all bound
                // tools whatever the search field holds.
                val total = lastBranded.value.size
                
                val progressNum = checked.value.size
                // The guard keeps an empty list from dividing by zero. For example, 3 checked of
                // 12 gives 0.25, and 0 of 0 gives 0.
                val rawProgress = if (total > 0) (progressNum.toFloat() / total) else 0f
                Text(
                    text = if (enImperial) "Checked: $progressNum of $total" else "Проверено: $progressNum из $total",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // LinearProgressIndicator takes the progress as a lambda here, so it reads the
                // value when drawing.
                val progress = { rawProgress }
                // Green once every item has been checked
                val progressColor = if (progressNum == total) Color(0xFF2E7D32) else MaterialTheme.colorScheme.primary
                // The colour test is progressNum == total, so an empty list (0 of 0) also draws in
                // the green colour.
                LinearProgressIndicator(progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp),
                        color = progressColor,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextField(value = search.value,
                    onValueChange = { search.value = it },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text(text = if (enImperial) "Search items…" else "Поиск изделий…") },
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Two empty states are told apart. A total of zero means nothing is bound. An
                // empty items list with a nonzero total is shown as "no matches".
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
                        // A weight of 1 in the Column gives the list only the height left over, so
                        // the bind button and status below stay on screen.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f),
                            content = androidx.compose.foundation.o_2(items, checked, saving, 8)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // progressNum and total are passed as values from this composition, not as state,
                // so the action gets the counts shown on the button label.
                Button(
                    onClick = InventoryCheckAction(scope, ctx, lastBranded, checked, progressNum, total, saving, status),
                    enabled = progressNum > 0 && !saving.value,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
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
                val statusText = status.value
                // A null status hides the line. Any non-null text is drawn in the error colour.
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
     * One row per OBD device: its name and address on the left, and a bind button on the right
     * that is disabled while busy is true.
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
        message: MutableState<String?>,
        error: MutableState<String?>,
        result: MutableState<String?>
    ) {
        Row(
            modifier = Modifier
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the Row, a weight of 1 lets the name and address take the remaining width, so a
            // long name cannot push the button out of view.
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
            OutlinedButton(
                onClick = ObdBindAction(deviceAddress, enImperial, scope, busy, message, scanner, error, result, vehicleStore),
                enabled = !busy.value
            ) {
                Text(
                    text = if (enImperial) "Bind OBD" else "Привязать OBD"
                )
            }
        }
    }

    /**
     * Thermal check form: contact, ambient and load inputs, an input button, a measure button, the
     * colour-coded result card and a short history summary.
     */
    @Composable
    fun showThermal(
        innerPadding: PaddingValues,
        enImperial: Boolean,
        store: ThermalHistoryStore,
        scope: CoroutineScope,
        contactInput: MutableState<String>,
        ambientInput: MutableState<String>,
        loadInput: MutableState<String>,
        message: MutableState<String?>,
        delta: MutableState<Double>,
        result: MutableState<String?>,
        api: ApiClient
    ) {
        // Order matters: innerPadding sits outside the scroll area, and the 20 dp padding is
        // inside it, so that padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(state = rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f))
            ) {
                Text(
                    text = if (enImperial) "Thermal check" else "Тепловой контроль",
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = contactInput.value,
                onValueChange = { contactInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ThermalScreenLambdas.contactLabel,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = ambientInput.value,
                onValueChange = { ambientInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ThermalScreenLambdas.ambientLabel,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = loadInput.value,
                onValueChange = { loadInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ThermalScreenLambdas.loadLabel,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This button runs ThermalInputAction with the three inputs and message only. The
            // measure button below also gets the store, scope, api, delta and result.
            OutlinedButton(
                onClick = ThermalInputAction(enImperial, contactInput, ambientInput, loadInput, message),
                modifier = Modifier.fillMaxWidth(),
                content = ThermalScreenLambdas.inputButtonContent
            )
            Spacer(modifier = Modifier.height(12.dp))
            Button(
                onClick = ThermalMeasureAction(enImperial, store, scope, contactInput, ambientInput, delta, result, loadInput, message, api),
                modifier = Modifier.fillMaxWidth(),
                content = ThermalScreenLambdas.measureButtonContent
            )
            // A non-null message is shown in the primary colour, unlike the error-coloured status
            // on the inventory screen.
            val st = message.value
            if (st != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = st,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The card appears only once result is set. delta is read only inside this branch.
            if (result.value != null) {
                val deltaValue = delta.value
                // 0 = normal, 1 = warning (above 15), 2 = critical (above 30)
                val level = when {
                    // The thresholds are strict. 30.0 exactly is a warning and 15.0 exactly is
                    // normal. For example, 22.4 gives level 1 and 31.0 gives level 2.
                    deltaValue > 30.0 -> 2
                    deltaValue > 15.0 -> 1
                    else -> 0
                }
                // The same colour is used at full strength for the result text and at 10% alpha
                // for the card background.
                val statusColor = when (level) {
                    1 -> Color(0xFFF9A825)
                    2 -> Color(0xFFC62828)
                    else -> Color(0xFF2E7D32)
                }
                
                Spacer(modifier = Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = statusColor.copy(alpha = 0.1f))
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = result.value ?: "",
                            color = statusColor,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "ΔT = ${"%.1f".format(delta.value)} °C",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // history() is called on every recomposition, and the section is left out entirely
            // when it returns an empty list.
            val history = store.history()
            if (history.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.thermal_history),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Card(
                        modifier = Modifier
                            .weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                    ) {
                        // The first card shows the number of history entries.
                        Text(
                            text = history.size.toString(),
                            modifier = Modifier.padding(12.dp),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Card(
                        modifier = Modifier
                            .weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                    ) {
                        // The second card shows the last entry's toString(). lastOrNull falls back
                        // to an empty string if history() returns an empty list here.
                        Text(
                            text = store.history().lastOrNull()?.toString() ?: "",
                            modifier = Modifier.padding(12.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }

}
