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
 * Stands in for an ELM327 Bluetooth OBD-II adapter plugged into a car, on the Bluetooth of the test
 * host (Robolectric). [pair] makes it a bonded device of the phone; over its serial-port (SPP)
 * socket it reads the commands the app sends (ASCII, ending in CR) and answers each with one line
 * as an ELM327 with echo off does: mode 01 PIDs from [pids] ("41 0C 1A F8"), "AT RV" with the
 * battery voltage, mode 03 with the stored trouble codes ("43 01 33 ..."), "NO DATA" for a PID the
 * car does not report, "?" for anything else. It is test-side because it drives the host's
 * Bluetooth shadows.
 */
class Elm327(val address: String = "00:1D:A5:68:98:8B", val name: String = "OBDII") {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Mode 01 PID (e.g. "0C") → data bytes in hex (e.g. "1A F8"). */
    val pids = mutableMapOf<String, String>()
    var voltage = "12.6V"
    /** Stored codes as the car sends them, two bytes each ("01 33" is P0133). */
    val dtcBytes = mutableListOf<String>()
    /** Every command the app sent, in order. */
    val received = mutableListOf<String>()

    /** Pairs the adapter (and grants the app Bluetooth access) and starts answering on its socket. */
    fun pair(): Elm327 {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter ?: BluetoothAdapter.getDefaultAdapter()
        val device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(setOf(device))
        // The host hands out one socket per device for RFCOMM connections.
        val socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID)
        val toApp = shadowOf(socket).inputStreamFeeder
        val fromApp = shadowOf(socket).outputStreamSink
        thread(isDaemon = true, name = "elm327") {
            val command = StringBuilder()
            try {
                while (true) {
                    val c = fromApp.read()
                    if (c < 0) break
                    if (c.toChar() != '\r') { command.append(c.toChar()); continue }
                    val cmd = command.toString().trim().uppercase()
                    command.clear()
                    synchronized(received) { received += cmd }
                    toApp.write((answer(cmd) + "\r\n").toByteArray(Charsets.US_ASCII))
                    toApp.flush()
                }
            } catch (e: java.io.IOException) {
                // the app closed the socket
            }
        }
        return this
    }

    private fun answer(cmd: String): String {
        val c = cmd.replace(" ", "")
        return when {
            c == "ATRV" -> voltage
            c == "03" -> if (dtcBytes.isEmpty()) "43" else "43 " + dtcBytes.joinToString(" ")
            c.startsWith("01") && c.length == 4 -> pids[c.substring(2)]?.let { "41 ${c.substring(2)} $it" } ?: "NO DATA"
            else -> "?"
        }
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
