/*
 * Shows a screen that lists the phone's bonded Bluetooth devices, lets the user pick one by
 * address, and reads OBD data from it either once or repeatedly. All screen state lives in
 * remembered Compose states inside obdScreen: the refresh buttons fill devices and hint, the radio
 * list sets selectedMac, and the snapshot button and live toggle write snapshot, hint and busy. A
 * LaunchedEffect keyed on the live flag drives polling, and snapshotCard with valueRow turn the
 * snapshot text into labelled rows plus an optional full dump. Every visible string is picked
 * between English and Russian by isEnglish.
 */
@file:JvmName("ObdComposables2")

package app.screens2

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.diagnostics.ObdStatus
import app.fieldwork.VehicleStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Puts the label at the left edge and the value at the right edge of a full-width row; with
 * Alignment.Top a value that wraps onto several lines keeps its first line level with the label.
 */
@Composable
fun valueRow(label: String, value: String) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 3.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = value,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun obdScreen(
    isEnglish: Boolean,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Created once and kept across recompositions, so the connection state inside the scanner
    // survives redraws; the back button and leaving the composition disconnect it.
    val scanner = remember { ObdScanner().apply { adapter = BluetoothAdapter.getDefaultAdapter() } }
    DisposableEffect(scanner) {
        onDispose { CoroutineScope(Dispatchers.IO).launch { scanner.disconnect() } }
    }
    val vehicleStore = remember { VehicleStore(context.applicationContext) }
    // Each entry is (address, display name); the address is what selectedMac stores and what the
    // one-shot read receives.
    var devices by remember { mutableStateOf(emptyList<Pair<String, String>>()) }
    var selectedMac by remember { mutableStateOf<String?>(null) }
    var snapshot by remember { mutableStateOf<String?>(null) }
    var hint by remember { mutableStateOf("") }
    // Shared by the one-shot read and the live loop; while true the snapshot button is disabled
    // and shows a spinner instead of its label.
    var busy by remember { mutableStateOf(false) }
    var liveActive by remember { mutableStateOf(false) }
    var status by remember { mutableStateOf(ObdStatus.Normal) }
    // Only controls whether the raw snapshot text appears under the parsed rows; a new snapshot
    // does not reset it.
    var tableExpanded by remember { mutableStateOf(false) }

    // Called only from the two refresh buttons, so the device list stays empty until the user taps
    // one. Each failed check writes a message to hint and returns without touching devices, so an
    // earlier list stays on screen.
    fun loadPairedDevices() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            hint = if (isEnglish) "Bluetooth not available" else "Bluetooth недоступен"
            return
        }
        // On Android 12 and later BLUETOOTH_CONNECT must be granted before bondedDevices can be
        // read; this screen checks it but never requests it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            hint = if (isEnglish) "Grant Bluetooth permission in settings" else "Разрешите доступ к Bluetooth в настройках"
            return
        }
        try {
            devices =
                adapter.bondedDevices.map { d -> Pair(d.address, d.name ?: "OBD") }
            hint =
                when {
                    devices.isEmpty() ->
                        if (isEnglish) "No paired devices. Pair ELM327 in Bluetooth settings first." else "Нет сопряжённых устройств. Сначала сопрягите ELM327 в настройках Bluetooth."
                    else -> if (isEnglish) "Select adapter" else "Выберите адаптер"
                }
        } catch (e: Exception) {
            // Any exception while reading the bonded set ends here and shows its message, or
            // "error" when the message is null.
            hint = e.message ?: "error"
        }
    }

    // Polls the adapter while a live session is running.
    LaunchedEffect(selectedMac, liveActive, status) {
        // Any change to selectedMac, liveActive or status cancels this loop and starts a new one,
        // so turning liveActive off ends polling at the next suspension and turning it on starts a
        // fresh loop. Each pass waits 1100 ms before reading, so the first live value appears
        // about 1.1 s after start, matching the button label.
        if (liveActive) try {
            while (liveActive) {
                delay(1100)
                busy = true
                snapshot = buildObdSnapshot(isEnglish, scanner.fetchLiveSnapshot())
                busy = false
            }
        } finally {
            busy = false
        }
    }

    Scaffold(
        topBar = {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Disconnect runs on the IO dispatcher in the screen's scope, and onBack is called
                // at once without waiting for it.
                IconButton(onClick = {
                    scope.launch(Dispatchers.IO) { scanner.disconnect() }
                    onBack()
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    if (isEnglish) "OBD diagnostics" else "OBD-диагностика",
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { loadPairedDevices() }) {
                    Text(if (isEnglish) "Refresh" else "Обновить")
                }
            }
        },
    ) { pad ->
        Column(
            Modifier
                .padding(pad)
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Text(if (isEnglish) "1) Open vehicle documentation for VIN/battery type" else "1) Откройте документы авто — VIN/марка", fontWeight = FontWeight.Medium)
            Text(
                if (isEnglish) "2) Ignition key to ON (not engine running). Fixed ECU detection is experimental, not for safety-critical decisions." else "2) Повернуть ключ зажигания в положение ON (ACC или ON)",
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = { loadPairedDevices() }) {
                Text(if (isEnglish) "Refresh paired devices" else "Обновить сопряжённые устройства")
            }
            Text(
                if (isEnglish) "Place key in ON / ACC position to check battery health." else "Ключ зажигания в ON, автомобиль выключен.",
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            for (p in devices) {
                val mac = p.first
                val label = p.second
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = (selectedMac == mac),
                        onClick = { selectedMac = mac },
                    )
                    Column {
                        Text(label, fontWeight = FontWeight.Medium)
                        Text(mac, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // Needs a selected address. The read runs on Dispatchers.IO and the result comes back
            // to the scope's own dispatcher, so busy, snapshot and hint are written only after
            // withContext returns.
            Button(
                onClick = {
                    val m = selectedMac ?: return@Button
                    scope.launch {
                        busy = true
                        hint = if (isEnglish) "… reading" else "…читаю пакет"
                        val b = withContext(Dispatchers.IO) { scanner.fetchAllInOnceAsync(m) }
                        busy = false
                        snapshot = buildObdSnapshot(isEnglish, b)
                        hint = if (b == null) buildObdSnapshot(isEnglish, null) else if (isEnglish) "snapshot ready" else "✓"
                    }
                },
                enabled = selectedMac != null && !busy,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (busy) CircularProgressIndicator(
                    modifier = Modifier.width(18.dp),
                    strokeWidth = 2.dp,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
                else Text(if (isEnglish) "Take signal snapshot (RPM, ...)" else "Сделать снимок сигналов (RPM и др.)")
            }
            when {
                // && binds tighter than ||, so this reads as (snapshot set and hint starts with ⚠)
                // or hint starts with ERR; an ERR hint is shown in the error colour even with no
                // snapshot.
                snapshot != null && hint.startsWith("⚠") || hint.startsWith("ERR") ->
                    Text(hint, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                else -> Text(hint, style = MaterialTheme.typography.bodySmall)
            }
            // snapshot is a delegated var, which Kotlin cannot smart-cast, so copying it to a
            // local val lets the code below use it as a non-null String.
            val current = snapshot
            if (!current.isNullOrBlank()) {
                Spacer(Modifier.height(12.dp))
                snapshotCard(if (isEnglish) "OBD Data" else "Данные OBD") {
                    if (current.contains("RPM")) {
                        // Takes the text between "RPM: " and the next newline, e.g. "RPM:
                        // 812\nVIN: ABC" gives "812". If "RPM" appears without "RPM: ",
                        // substringAfter returns the whole text and the row shows its first line.
                        valueRow("RPM", current.substringAfter("RPM: ").substringBefore("\n").trim())
                    }
                    if (current.contains("VIN")) {
                        // Same extraction as RPM; when VIN is on the last line there is no
                        // newline, so substringBefore keeps everything after "VIN: ", e.g. "RPM:
                        // 812\nVIN: ABC" gives "ABC".
                        valueRow("VIN", current.substringAfter("VIN: ").substringBefore("\n").trim())
                    }
                    TextButton(onClick = { tableExpanded = !tableExpanded }) {
                        Text(
                            if (tableExpanded) {
                                if (isEnglish) "Hide details" else "Скрыть подробности"
                            } else {
                                if (isEnglish) "Show details" else "Показать подробности"
                            },
                        )
                    }
                    if (tableExpanded) {
                        Text(current, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // Toggling needs a selected address. Stopping clears hint; starting sets busy, which
            // keeps the snapshot button disabled until the first live pass sets it back to false
            // after its read.
            OutlinedButton(
                onClick = {
                    selectedMac ?: return@OutlinedButton
                    liveActive = !liveActive
                    if (!liveActive) hint = ""
                    else busy = true
                },
                enabled = (selectedMac != null),
            ) {
                Text(
                    when {
                        liveActive -> if (isEnglish) "Stop session" else "Завершить слежку"
                        else -> if (isEnglish) "Start recording (1.1s)" else "Старт сессии (1.1s)"
                    },
                )
            }
        }
    }
}

/** Card with a caption above the given content. */
@Composable
fun snapshotCard(title: String, body: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(Modifier.padding(14.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(6.dp))
            body()
        }
    }
}

/**
 * The snapshot as the text obdScreen shows: one "label: value" line per reading the ECU gave
 * ("RPM: 1726" first, which the RPM row reads), then the trouble codes; readings the adapter did
 * not answer are left out. Without a snapshot (no connection) it is an "ERR" line.
 */
fun buildObdSnapshot(isEnglish: Boolean, snap: EcuSnapshot?): String {
    if (snap == null) return if (isEnglish) "ERR: no answer from the adapter" else "ERR: адаптер не отвечает"
    fun t(en: String, ru: String) = if (isEnglish) en else ru
    val rows = listOf(
        "RPM" to snap.rpm?.toString(),
        t("Speed", "Скорость") to snap.speedKmh?.let { "$it km/h" },
        t("Engine load", "Нагрузка") to snap.engineLoadPercent?.let { "$it %" },
        t("Throttle", "Дроссель") to snap.throttlePercent?.let { "$it %" },
        t("Ignition timing", "УОЗ") to snap.ignitionTimingDeg?.let { "$it°" },
        t("Coolant", "ОЖ") to snap.coolantTempC?.let { "$it °C" },
        t("Intake air", "Впуск") to snap.intakeAirTempC?.let { "$it °C" },
        t("Oil", "Масло") to snap.oilTempC?.let { "$it °C" },
        t("Intake pressure", "Давление впуска") to snap.intakePressureKpa?.let { "$it kPa" },
        "MAF" to snap.mafGps?.let { "%.2f g/s".format(java.util.Locale.US, it) },
        t("Fuel pressure", "Давление топлива") to snap.fuelPressureKpa?.let { "$it kPa" },
        t("Fuel level", "Топливо") to snap.fuelLevelPercent?.let { "$it %" },
        t("Battery", "АКБ") to snap.batteryVoltageV?.let { "%.1f V".format(java.util.Locale.US, it) },
        "DTC" to (snap.dtcCodes.joinToString(", ").ifEmpty { t("none", "нет") }),
    )
    return rows.filter { it.second != null }.joinToString("\n") { "${it.first}: ${it.second}" }
}
