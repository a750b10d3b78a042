/*
 * Runs one GATT client exchange with a peer. Once connected, it discovers services, looks up the
 * discovery's service and characteristic, reads the characteristic, and hands the parsed JSON
 * packet to discovery.rememberPeer. A failed discovery, a missing service or characteristic, any
 * read and a disconnect all close the connection, so each callback instance serves a single
 * connection.
 */
package app.fieldwork

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.util.Log
import org.json.JSONObject

/**
 * GATT client callback — discovers the peer's service and reads its characteristic.
 */
internal class PeerGattCallback(
    private val discovery: BlePeerDiscovery,
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            // The status argument is not checked; only the new state decides between starting
            // discovery and releasing the handle.
            BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
            BluetoothProfile.STATE_DISCONNECTED -> gatt.close()
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status != BluetoothGatt.GATT_SUCCESS) { gatt.close(); return }
        val service = gatt.getService(discovery.serviceUuid) ?: run { gatt.close(); return }
        val char = service.getCharacteristic(discovery.characteristicUuid) ?: run { gatt.close(); return }
        gatt.readCharacteristic(char)
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            val value = characteristic.value
            // Absent or empty values are skipped silently; exceptions from JSON or packet parsing
            // are logged and the peer is not recorded.
            if (value != null && value.isNotEmpty()) {
                try {
                    val json = JSONObject(value.toString(Charsets.UTF_8))
                    val peer = PeerPacketCompanion.parse(json)
                    discovery.rememberPeer(peer)
                } catch (exc: Exception) {
                    Log.w("BlePeerDiscovery", "Bad packet: ${exc.message}")
                }
            }
        }
        gatt.close()
    }
}
