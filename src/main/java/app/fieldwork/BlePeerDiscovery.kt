/*
 * Finds nearby crew vehicles over Bluetooth LE by starting three things together: a GATT server
 * that exposes this device's PeerPacket as a readable characteristic, advertising under
 * serviceUuid, and a scan filtered to the same UUID. Packets passed to rememberPeer land in the
 * peers map, keyed by source device id. getPeers prunes stale entries, then returns the rest
 * sorted by ETA. fetchNearestPeers starts discovery, drops this vehicle's own entries and fills in
 * missing weather. The scan and GATT callbacks are built with this instance, and they reach the
 * peers map and gattServer through it.
 */
package app.fieldwork

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BlePeerDiscovery(
    internal val appContext: Context,
    private val loadWeatherIfStale: () -> RoadWeather?,
    val payloadJsonForPeers: () -> PeerPacket
) {
    private val bluetoothManager =
        appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * Null on a device without a Bluetooth adapter; start then returns without starting anything.
     */
    private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
    internal val serviceUuid = UUID.fromString("b3a1d4e5-6f7a-4b8c-9d0e-1f2a3b4c5d6e")
    internal val characteristicUuid = UUID.fromString("b3a1d4e5-6f7a-4b8c-9d0e-1f2a3b4c5d7e")
    /**
     * Holds one entry per source device id, and stale entries are removed only when getPeers runs.
     */
    internal val peers = ConcurrentHashMap<String, PeerVehicle>()
    private val lock = Any()
    private val scanCallback = BleScanCallback(this)
    /**
     * Read and written only inside synchronized(lock) in start; once true it stays true, so this
     * class never restarts discovery.
     */
    private var started = false

    /**
     * Public so BlePeerGattCallback can send its read responses through it; null until
     * startGattServer opens the server, and it stays null if opening fails.
     */
    var gattServer: BluetoothGattServer? = null
    private var advertiser: BluetoothLeAdvertiser? = null
    private var advertiseCallback: BleAdvertiseCallback? = null

    fun start() {
        // Only the flag is guarded; while Bluetooth is off nothing starts and a later call retries,
        // and once started a further call returns at once, so server, advertising and scan each
        // start at most once.
        synchronized(lock) {
            if (started || bluetoothAdapter?.isEnabled != true) return
            started = true
        }

        // GATT server для входящих подключений (read characteristic)
        startGattServer()

        // Advertising — объявляем наш UUID
        startAdvertising()

        // Scanning — ищем другие устройства с тем же UUID
        startScan()
    }

    // Keeps the latest packet per peer id
    fun rememberPeer(packet: PeerPacket) {
        val peerId = packet.sourceDeviceId
        // The last packet passed in replaces the stored one even when its timestampMs is older;
        // one vehicleId heard from two source devices gives two entries.
        peers[peerId] = PeerVehicle(
            packet.vehicleId,
            packet.name,
            packet.etaMinutes,
            packet.status,
            packet.contactChannel,
            packet.timestampMs,
            peerId,
            packet.latitude,
            packet.longitude,
            packet.accuracyM,
            packet.weather
        )
    }

    fun getPeers(): List<PeerVehicle> {
        val now = System.currentTimeMillis()
        // Removing through the entries view deletes from the map itself, so stale peers are also
        // gone for later calls.
        peers.entries.removeAll { it.value.isStale(now) }
        // Returns a new sorted list; ETAs 7, 3, 7 come back as 3, 7, 7, with the two 7s in map
        // iteration order.
        return peers.values.sortedBy { it.etaMinutes }
    }

    private fun startGattServer() {
        try {
            // The callback gets this instance so it can build the packet and reply through
            // gattServer when a peer reads.
            gattServer = bluetoothManager.openGattServer(appContext.applicationContext, BlePeerGattCallback(this))
            val characteristic = BluetoothGattCharacteristic(
                characteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ
            )
            // This is a snapshot taken at start; BlePeerGattCallback builds a fresh packet for
            // every read, so later changes reach peers through the callback.
            val payloadJson = payloadJsonForPeers().toJson().toString()
            val payloadBytes = payloadJson.toByteArray(Charsets.UTF_8)
            characteristic.value = payloadBytes

            val service = BluetoothGattService(
                serviceUuid,
                BluetoothGattService.SERVICE_TYPE_PRIMARY
            )
            service.addCharacteristic(characteristic)
            // If openGattServer returned null, the service is silently not added; any exception
            // here is only logged, and start still goes on to advertising and scanning.
            gattServer?.addService(service)
        } catch (e: Exception) {
            Log.w(TAG, "startGattServer: ${e.message}")
        }
    }

    private fun startAdvertising() {
        try {
            // The return leaves the function when the adapter or its LE advertiser is missing, so
            // nothing is advertised and no callback is stored.
            advertiser = bluetoothAdapter?.bluetoothLeAdvertiser ?: return
            val data = AdvertiseData.Builder()
                .addServiceUuid(ParcelUuid(serviceUuid))
                .build()
            val settings = AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(true)
                .build()
            val callback = BleAdvertiseCallback()
            advertiseCallback = callback
            advertiser?.startAdvertising(settings, data, callback)
        } catch (e: Exception) {
            Log.w(TAG, "startAdvertising: ${e.message}")
        }
    }

    private fun startScan() {
        // Repeats start's adapter check; the explicit null test lets the adapter be used below
        // without a safe call, and a missing scanner skips scanning.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) return
        val filter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(serviceUuid))
            .build()
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        // Results go to scanCallback, which holds this instance; the filter limits them to devices
        // advertising serviceUuid.
        bluetoothAdapter.bluetoothLeScanner?.startScan(listOf(filter), settings, scanCallback)
    }

    /**
     * Nearest crew vehicles for [vehicleId] at the given position: starts discovery (once), then the
     * fresh peers heard over BLE, nearest first by ETA, without this vehicle's own packets. Peers
     * that sent no weather get [weather], or the road weather loaded for this position.
     */
    fun fetchNearestPeers(vehicleId: String, latitude: Double, longitude: Double, accuracyM: Double?, weather: RoadWeather?): List<PeerVehicle> {
        start()
        // Weather is resolved before the peers are read, so loadWeatherIfStale runs whenever the
        // caller passes null, even if every peer carries its own weather.
        val local = weather ?: loadWeatherIfStale()
        // The filter keeps the ETA order; peers A (no weather, ETA 2) and B (weather set, ETA 5)
        // come back as A with the local weather, then B unchanged.
        return getPeers().filter { it.vehicleId != vehicleId }.map { if (it.weather == null) it.copy(weather = local) else it }
    }

    companion object {
        private const val TAG = "BlePeerDiscovery"
    }
}
