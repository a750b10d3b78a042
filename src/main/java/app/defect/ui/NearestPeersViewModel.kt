/*
 * Fetches nearby peer vehicles once, when the view model is created, and caches them in storage as
 * JSON. The init block toggles loading around fetchNearestPeers. That method reads the last known
 * position and asks BlePeerDiscovery for peers near it, using the node identifier from AuditLog.
 * It then publishes the list in peers and writes it under the nearest_peers key.
 */
package app.defect.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fieldwork.ApiSettings
import app.fieldwork.AuditLog
import app.fieldwork.BlePeerDiscovery
import app.fieldwork.LastKnownLocation
import app.fieldwork.PeerVehicle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class NearestPeersViewModel(
    private val appContext: Context,
    private val api: BlePeerDiscovery,
    private val config: AuditLog,
    private val peerRepository: LastKnownLocation
) : ViewModel() {

    private val peerCache = ApiSettings()
    private var peersJob: Job? = null

    /**
     * Null until the first fetch finishes, then the fetched list, which may be empty.
     */
    val peers = mutableStateOf<List<PeerVehicle>?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    val loading = mutableStateOf(false)
    val refreshing = mutableStateOf(false)
    val saving = mutableStateOf(false)
    private var firstLoad = true
    val storedPeers = mutableStateOf<List<PeerVehicle>>(emptyList())
    val selectedPeer = mutableStateOf<PeerVehicle?>(null)

    init {
        viewModelScope.launch {
            if (firstLoad) loading.value = true else refreshing.value = true
            fetchNearestPeers()
            loading.value = false
            refreshing.value = false
            firstLoad = false
        }
    }

    /**
     * The position read and the peer query run on the IO dispatcher. With no stored position, or
     * with coordinates that InputValidator rejects, the result is an empty list and no query is
     * made.
     */
    private suspend fun fetchNearestPeers() {
        val persistedPeers = withContext(Dispatchers.IO) {
            val location = peerRepository.readLastPosition() ?: return@withContext emptyList()
            if (InputValidator.validateCoordinates(location.latitude, location.longitude) != null) {
                return@withContext emptyList()
            }

            api.fetchNearestPeers(
                vehicleId = config.getNodeIdentifier(),
                latitude = location.latitude,
                longitude = location.longitude,
                accuracyM = null,
                weather = null
            )
        }

        peers.value = persistedPeers
        // An empty result skips the write, so the previously stored nearest_peers value stays in
        // storage. The optional latitude, longitude, accuracy and weather keys are added only when
        // non-null.
        if (persistedPeers.isNotEmpty()) {
            val arr = JSONArray()
            persistedPeers.forEach { p ->
                val obj = JSONObject()
                obj.put("vehicle_id", p.vehicleId)
                obj.put("name", p.name)
                obj.put("eta_minutes", p.etaMinutes)
                obj.put("status", p.status)
                obj.put("contact_channel", p.contactChannel)
                obj.put("timestamp_ms", p.timestampMs)
                obj.put("source_device_id", p.sourceDeviceId)
                p.latitude?.let { obj.put("latitude", it) }
                p.longitude?.let { obj.put("longitude", it) }
                p.accuracyM?.let { obj.put("accuracy_m", it) }
                p.weather?.let { obj.put("weather", it.toJson()) }
                arr.put(obj)
            }
            // The whole list is written as one JSON array string, replacing the stored value.
            peerRepository.storage.writeValue("nearest_peers", arr.toString())
        }
    }

    override fun onCleared() {}
}
