package ru.prrsi.montazhnik.devices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Stands in for a Bluetooth fusion splicer (Fujikura FSM-90R / FSM-100, Fitel S179) on the
 * Bluetooth of the test host (Robolectric): [pair] makes it a bonded device of the phone; once the
 * app opens its serial-port (SPP) socket, the splicer sends its protocol, one line per splice as
 * the real ones do ("SPLICE:1,0.02dB,OK"), and hangs up. It is test-side because it drives the
 * host's Bluetooth shadows.
 */
class FusionSplicer(val address: String = "00:1E:C0:00:00:00", val name: String = "Fujikura FSM-90R") {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Pairs the splicer (and grants the app Bluetooth access) and queues [lines] for its socket. */
    fun pair(lines: List<String>) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter ?: BluetoothAdapter.getDefaultAdapter()
        val device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(setOf(device))
        // The host hands out one socket for every RFCOMM connection; the splicer writes into it.
        val socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID)
        val feeder = shadowOf(socket).inputStreamFeeder
        thread(isDaemon = true, name = "fusion-splicer") {
            feeder.use { out -> lines.forEach { out.write((it + "\r\n").toByteArray()) } }
        }
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
