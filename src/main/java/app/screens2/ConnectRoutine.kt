/*
 * Connects to an OBD adapter by MAC address, reads one ECU snapshot and saves its fuel level,
 * reporting progress in English or Russian through the given states. Connecting, reading and
 * saving run on the IO dispatcher, while state writes stay on the caller's context. The loading
 * flag is only cleared here, never set.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.fieldwork.VehicleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun connectRoutine(
    isEnglish: Boolean,
    macAddress: String,
    scanner: ObdScanner,
    isLoading: MutableState<Boolean>,
    statusText: MutableState<String>,
    lastConnectedMac: MutableState<String?>,
    snapshot: MutableState<EcuSnapshot?>,
    store: VehicleStore,
) {
    val connected = withContext(Dispatchers.IO) {
        scanner.connect(macAddress)
    }
    if (!connected) {
        isLoading.value = false
        statusText.value = if (isEnglish) {
            "Connection failed. Check adapter and ignition."
        } else {
            "Не удалось подключиться. Проверьте адаптер и зажигание."
        }
        // On failure, the last MAC and snapshot keep their previous values.
        return
    }
    // This is recorded right after connecting, so it stays set even if reading the snapshot then
    // throws.
    lastConnectedMac.value = macAddress
    statusText.value = if (isEnglish) "Reading ECU data…" else "Чтение данных ЭБУ…"
    val result = withContext(Dispatchers.IO) {
        scanner.readSnapshot()
    }
    snapshot.value = result
    val fuelPercent = result.fuelLevelPercent
    if (fuelPercent != null) {
        withContext(Dispatchers.IO) {
            store.saveFuelLevel(fuelPercent.toInt())
        }
    }
    isLoading.value = false
    statusText.value = if (isEnglish) "Done" else "Готово"
}
