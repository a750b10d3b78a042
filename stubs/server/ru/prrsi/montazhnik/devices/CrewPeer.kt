package ru.prrsi.montazhnik.devices

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.SystemClock
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Stands in for a nearby crew vehicle's phone running the app's BLE peer discovery, on the
 * Bluetooth of the test host (Robolectric). [appear] answers the app's running LE scan with an
 * advertisement of the shared service without service data, so the app connects over GATT; the
 * stand-in's GATT server then offers the service with its readable characteristic holding
 * [packet] (the peer packet JSON), and the connection goes through connected → services
 * discovered → characteristic read as the radio reports them. It is test-side because it drives
 * the host's Bluetooth shadows.
 */
class CrewPeer(val address: String, val packet: JSONObject) {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Plays the peer to the app's scan; false when the app is not scanning. */
    fun appear(): Boolean {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val callbacks = adapter.bluetoothLeScanner?.let { shadowOf(it).scanCallbacks }.orEmpty()
        if (callbacks.isEmpty()) return false
        val device = adapter.getRemoteDevice(address)
        val result = ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos())
        callbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        // The app's scan callback connected: answer on the newest connection it opened.
        val gatt = shadowOf(device).bluetoothGatts.lastOrNull() ?: return true
        val characteristic = BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        characteristic.value = packet.toString().toByteArray(Charsets.UTF_8)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(characteristic) }
        shadowOf(gatt).addDiscoverableService(service)
        val callback = shadowOf(gatt).gattCallback
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        callback.onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_SUCCESS)
        return true
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("b3a1d4e5-6f7a-4b8c-9d0e-1f2a3b4c5d6e")
        val CHARACTERISTIC: UUID = UUID.fromString("b3a1d4e5-6f7a-4b8c-9d0e-1f2a3b4c5d7e")

        /** Turns the phone's Bluetooth on (the app scans only then). */
        fun radioOn() {
            val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
        }
    }
}
