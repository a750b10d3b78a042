package app.miriza

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
import androidx.compose.runtime.MutableState
import app.fieldwork.SpliceJournalEntry
import app.fieldwork.SpliceJournalStore
import java.util.UUID

class SpliceBluetoothClient(
    context: Context,
    val repository: SpliceJournalStore
) {
    /**
     * Null on devices without Bluetooth. Reads then return empty lists.
     */
    val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    var socket: BluetoothSocket? = null

    companion object {
        /**
         * This is the standard Serial Port Profile UUID used for RFCOMM.
         */
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        val KNOWN_SPLICERS = listOf(
            "00:1E:C0:00:00:00" to "Fujikura FSM-90R",
            "00:1E:C0:00:00:01" to "Fujikura FSM-100",
            "00:1E:C0:00:00:02" to "Fitel S179"
        )
    }

    fun getPairedDevices(): List<Pair<String, String>> {
        val adapter = adapter ?: return emptyList()
        return try {
            adapter.bondedDevices.mapNotNull { device ->
                val name = device.name ?: return@mapNotNull null
                device.address to name
            }
        } catch (e: SecurityException) {
            emptyList()
        }
    }

    /**
     * Reads the protocol of the first paired splicer this app knows (by address or model name) into
     * the journal. Fibres are labelled [labelPrefix]-N ("К1" when blank). Null when no known splicer
     * is paired.
     */
    fun importProtocol(labelPrefix: MutableState<String>): List<SpliceJournalEntry>? {
        val address = getPairedDevices().firstOrNull { (address, name) ->
            KNOWN_SPLICERS.any { (knownAddress, model) -> address == knownAddress || name.contains(model) }
        }?.first ?: return null
        return readSplices(this, address, labelPrefix.value.ifBlank { "К1" })
    }
}
