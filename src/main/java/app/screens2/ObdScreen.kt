@file:JvmName("ObdScreen")

package app.screens2

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ObdDemoModeContent
import androidx.core.content.ContextCompat
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.diagnostics.ObdStatus
import app.diagnostics.Severity
import app.diagnostics.Verdict
import app.fieldwork.VehicleStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Build

// The OBD screen of ObdScreen.kt (the traces of ObdTopBar, ScreenSlotContent kinds 9-11 and
// ObdLabelsLambda name it), written from its parts: ObdScreenContent draws the body, ObdDemoModeContent branch 1
// the demo-mode card, ConnectOnClick the adapter connection, ObdLabelsLambda the value rows and
// showPassengerScreen the passenger view. ObdTopBar stays out (its slot lambdas do), so the bar is
// its title (ScreenSlotContent kind 10) and back button (kind 11, which disconnects first).

/** OBD-II diagnostics: bonded adapters or a demo scenario, read as cards or as the passenger view. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObdScreen(isEnglish: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scanner = remember { ObdScanner().apply { adapter = BluetoothAdapter.getDefaultAdapter() } }
    DisposableEffect(scanner) {
        onDispose { CoroutineScope(Dispatchers.IO).launch { scanner.disconnect() } }
    }
    val vehicleStore = remember { VehicleStore(context.applicationContext) }
    val passenger = remember { mutableStateOf(false) }
    val adapters = remember { mutableStateOf(emptyList<Pair<String, String>>()) }
    val status = remember { mutableStateOf("") }
    val connectedMac = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val snapshot = remember { mutableStateOf<EcuSnapshot?>(null) }
    val demoActive = remember { mutableStateOf(false) }
    val scenario = remember { mutableStateOf<ObdStatus?>(null) }
    val content = remember(isEnglish, context, scope) {
        ObdScreenContent(isEnglish, context, passenger, adapters, status, connectedMac, scope, scanner,
            vehicleStore, loading, snapshot, demoActive, scenario)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (isEnglish) "Vehicle Diagnostics (OBD-II)" else "Диагностика авто (OBD-II)") },
                navigationIcon = {
                    IconButton(onClick = {
                        scope.launch(Dispatchers.IO) { scanner.disconnect() }
                        onBack()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, if (isEnglish) "Back" else "Назад")
                    }
                },
            )
        },
    ) { pad -> content(pad) }
}

/** The view-mode card: the readings as cards, or the car state for a passenger ([expanded]). */
@Composable
fun ModeSelector(isEnglish: Boolean, expanded: MutableState<Boolean>) {
    Column(Modifier.padding(14.dp)) {
        Text(if (isEnglish) "View mode" else "Режим просмотра", fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = !expanded.value, onClick = { expanded.value = false },
                label = { Text(if (isEnglish) "Mechanic" else "Механик") })
            FilterChip(selected = expanded.value, onClick = { expanded.value = true },
                label = { Text(if (isEnglish) "Passenger" else "Пассажир") })
        }
    }
}

/** The adapter card: what the connection needs before a scan. */
@Composable
fun UsbConnectButton(isEnglish: Boolean) {
    Column(Modifier.padding(14.dp)) {
        Text(if (isEnglish) "ELM327 adapter" else "Адаптер ELM327", fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall)
        Text(
            if (isEnglish) "Place key in ON / ACC position to check battery health." else "Ключ зажигания в ON, автомобиль выключен.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Lists the bonded Bluetooth devices into [items] as (address, name); without Bluetooth or its
 * permission, or with no bonded device, [status] says so.
 */
fun scanAction(isEnglish: Boolean, context: Context, status: MutableState<String>, items: MutableState<List<Pair<String, String>>>) {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    status.value = when {
        adapter == null -> if (isEnglish) "Bluetooth not available" else "Bluetooth недоступен"
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ->
            if (isEnglish) "Grant Bluetooth permission in settings" else "Разрешите доступ к Bluetooth в настройках"
        else -> {
            items.value = adapter.bondedDevices.map { d -> Pair(d.address, d.name ?: "OBD") }
            if (items.value.isNotEmpty()) "" else if (isEnglish) "No paired devices. Pair ELM327 in Bluetooth settings first."
            else "Нет сопряжённых устройств. Сначала сопрягите ELM327 в настройках Bluetooth."
        }
    }
}

/**
 * One bonded adapter in its card: drawn by the first commit's `ScreenContent2.showObdCard` (name,
 * address, and the bind button that connects and reads a snapshot through ConnectOnClick).
 */
@Composable
fun ColumnScope.ItemCard(
    isEnglish: Boolean, scope: CoroutineScope, source: ObdScanner, client: VehicleStore, key: String, text: String,
    busy: MutableState<Boolean>, msg: MutableState<String>, sel: MutableState<String?>, vehicleData: MutableState<EcuSnapshot?>,
) {
    ScreenContent2().showObdCard(this, isEnglish, scope, source, client, key, text, busy, msg, sel, vehicleData)
}

/** The action card: the demo-mode scenarios (ObdDemoModeContent branch 1). */
@Composable
fun ActionRow(
    isEnglish: Boolean, scope: CoroutineScope, demoActive: MutableState<Boolean>, scenario: MutableState<ObdStatus?>,
    loading: MutableState<Boolean>, status: MutableState<String>, snapshot: MutableState<EcuSnapshot?>,
) {
    val demo = remember(isEnglish, scope) { ObdDemoModeContent(isEnglish, scope, demoActive, scenario, loading, status, snapshot) }
    demo(null, currentComposer, 0)
}

/** The value rows of snapshot card [index] (ObdLabelsLambda variant). */
@Composable
fun SnapshotRows(isEnglish: Boolean, snap: EcuSnapshot, index: Int) {
    ObdLabelsLambda(isEnglish, snap, index).invoke(currentComposer, 0)
}

/** The findings of DiagnosticBuilder, one line each, coloured by severity. */
@Composable
fun FindingsList(findings: List<Verdict>) {
    for (finding in findings) {
        Text(
            "${finding.system}: ${finding.text}",
            color = when (finding.severity) {
                Severity.ERROR -> MaterialTheme.colorScheme.error
                Severity.WARNING -> MaterialTheme.colorScheme.tertiary
                Severity.INFO -> MaterialTheme.colorScheme.onSurfaceVariant
            },
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
