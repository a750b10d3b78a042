/*
 * Answers any characteristic read on the owner's GATT server, whichever characteristic is asked
 * for, with a packet rebuilt at that moment from owner.payloadJsonForPeers.
 */
package app.fieldwork

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServerCallback

class BlePeerGattCallback(
    private val owner: BlePeerDiscovery
) : BluetoothGattServerCallback() {
    override fun onCharacteristicReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic
    ) {
        val payload = owner.payloadJsonForPeers().toJson().toString().toByteArray(Charsets.UTF_8)
        // 512 bytes is the largest GATT attribute value; bigger payloads get no response
        if (payload.size > 512) return
        // For a 300-byte payload, offset 200 sends the last 100 bytes, and offset 400 is clamped
        // to 300 and sends an empty value.
        owner.gattServer?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            offset,
            payload.copyOfRange(offset.coerceAtMost(payload.size), payload.size)
        )
    }
}
