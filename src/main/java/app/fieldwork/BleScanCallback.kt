/*
 * Decides, per BLE advertisement, whether to open a GATT connection to the sender, handing it to a
 * PeerGattCallback. Service data under the discovery's service UUID is read as UTF-8 JSON into a
 * peer, and any parse error counts as no peer.
 */
package app.fieldwork

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import android.util.Log
import org.json.JSONObject

/**
 * BLE scan callback — parses service data and connects to new or stale peers.
 */
internal class BleScanCallback(
    private val discovery: BlePeerDiscovery,
) : ScanCallback() {

    /**
     * Last attempt time per address for senders without a parsable peer, limiting them to one
     * connection every 30 seconds.
     */
    private val gattAttemptMs = mutableMapOf<String, Long>()

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val dev = result.device ?: return
        val peer = try {
            val service = result.scanRecord?.serviceData?.get(ParcelUuid(discovery.serviceUuid))
            service?.let { DeviceParser.parseDevice(JSONObject(it.toString(Charsets.UTF_8))) }
        } catch (e: Exception) {
            null
        }

        if (peer == null) {
            val attemptNow = System.currentTimeMillis()
            val lastAttempt = gattAttemptMs[dev.address]
            if (lastAttempt == null || (attemptNow - lastAttempt) > 30000L) {
                gattAttemptMs[dev.address] = attemptNow
                dev.connectGatt(discovery.appContext.applicationContext, false, PeerGattCallback(discovery))
            }
            return
        }

        val now = System.currentTimeMillis()
        val cur = discovery.peers[peer.deviceId]
        // A parsed peer is reconnected when it is unknown or its stored timestamp is over 30 s
        // old, e.g. stored at 10 000 ms and scanned at 40 001 ms.
        if (cur == null || (now - cur.timestampMs) > 30000L) {
            dev.connectGatt(discovery.appContext.applicationContext, false, PeerGattCallback(discovery))
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.w("BlePeerDiscovery", "BLE scan failed: $errorCode")
    }
}
