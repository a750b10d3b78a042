/*
 * Imports splice records from a fusion splicer over a Bluetooth RFCOMM socket and looks up splice
 * graphs by route id. readSplices parses the splicer's lines until the stream ends and appends
 * each record to the client's repository as it goes. loadProtocol runs the client's own protocol
 * import on the IO dispatcher when its importing flag is raised, then writes the outcome to status
 * and refreshes the verified route's graph. describeGraph stores the lookup for the current link
 * name.
 */
package app.miriza

import android.util.Log
import androidx.compose.runtime.MutableState
import app.fieldwork.SpliceGraphStore
import app.fieldwork.SpliceJournalEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader

// The splicer import and the splice graph reads, moved here from SpliceCoroutine.kt (readSplices,
// describeGraph) and PhotoTask (loadProtocol), whose other parts wait for other areas.

fun readSplices(client: SpliceBluetoothClient, address: String, routeId: String?): List<SpliceJournalEntry> {
    // With no adapter, or no remote device for the address, this returns an empty list without
    // opening a socket.
    val adapter = client.adapter ?: return emptyList()
    val device = adapter.getRemoteDevice(address) ?: return emptyList()
    try {
        // The socket is kept on the client, so the close calls below and in the catch reach it.
        client.socket = device.createRfcommSocketToServiceRecord(SpliceBluetoothClient.SPP_UUID)
        client.socket?.connect()
        Log.i("FusionSplicer", "Connected to $address")

        val reader = BufferedReader(InputStreamReader(client.socket?.inputStream))
        val records = mutableListOf<SpliceJournalEntry>()
        var line: String?

        // Expected line format: "SPLICE:1,0.02dB,OK"
        while (reader.readLine().also { line = it } != null) {
            val parts = line!!.split(",")
            if (parts.size >= 3 && parts[0].startsWith("SPLICE:")) {
                val serialId = parts[0].substringAfter(":")
                // With route "R7" and the line "SPLICE:1,0.02dB,OK", the fiber id is "R7-1"; a
                // null or blank route keeps "1".
                val fullId = if (routeId != null && routeId.isNotBlank()) "$routeId-$serialId" else serialId
                // "0.02dB" becomes 0.02; a loss that does not parse is recorded as 0.0.
                val lossdB = parts[1].replace("dB", "").trim().toDoubleOrNull() ?: 0.0
                // Any status other than exactly "OK" after trimming counts as failed.
                val ok = parts[2].trim() == "OK"

                // The id joins the current time with the record's index in this read, so records
                // made in the same millisecond still differ.
                val record = SpliceJournalEntry(
                    id = "SPL-${System.currentTimeMillis()}-${records.size}",
                    fiberId = fullId,
                    lossDb = lossdB,
                    ok = ok,
                    imagePath = null,
                    timestampMs = System.currentTimeMillis(),
                    machineId = address,
                    operatorName = ""
                )
                records.add(record)
                // Records appended here stay in the repository even if a later line fails and the
                // call returns an empty list.
                client.repository.append(record)
                Log.i("FusionSplicer", "Splice: $fullId, ${lossdB}dB, ${if (ok) "OK" else "FAIL"}")
            }
        }

        reader.close()
        client.socket?.close()
        Log.i("FusionSplicer", "Read ${records.size} splices from $address")
        return records

    } catch (e: Exception) {
        Log.e("FusionSplicer", "Failed to read from splicer", e)
        client.socket?.close()
        return emptyList()
    }
}

fun describeGraph(store: SpliceGraphStore, linkName: MutableState<String>, description: MutableState<Any?>) {
    // The store's result replaces description on every call.
    description.value = store.findByRouteId(linkName.value)
}

suspend fun loadProtocol(
    importing: MutableState<Boolean>,
    status: MutableState<String>,
    deviceClient: SpliceBluetoothClient,
    progress: MutableState<String>,
    graphStore: SpliceGraphStore,
    routeId: MutableState<String>,
    verifiedRouteId: MutableState<Any?>,
) {
        // The flag works as a one-shot trigger: it is cleared before the import, so a repeated
        // call returns at once until the flag is raised again.
        if (!importing.value) return
        importing.value = false
        status.value = "Читаю протокол..."
        // A null result means the splicer was not found among paired devices; an empty one means
        // the protocol held no splices.
        val settings = withContext(Dispatchers.IO) { deviceClient.importProtocol(progress) }
        status.value = when {
            settings == null -> "Сварочник не найден среди сопряжённых устройств"
            settings.isEmpty() -> "Протокол пуст"
            else -> "Импортировано сварок: ${settings.size}"
        }
        // The graph lookup runs after every import outcome and uses the route id as it is at this
        // point.
        verifiedRouteId.value = graphStore.findByRouteId(routeId.value)
}
