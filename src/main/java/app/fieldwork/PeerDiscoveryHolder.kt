package app.fieldwork

import android.content.Context

/** Singleton BLE peer discovery; road weather is cached for up to 10 minutes. */
object PeerDiscoveryHolder {
    @Volatile
    private var cachedSnapshot: BlePeerDiscovery? = null
    private var cachedAt: RoadWeather? = null
    private var cachedAtMs: Long = 0L

    /**
     * Загрузка погоды не чаще раза в 10 минут,
     * по координатам последнего известного местоположения.
     */
    internal fun loadSnapshot(context: Context): RoadWeather? {
        val cached = cachedAt
        // Served from cache only when a weather value exists and is under 600_000 ms old; one
        // fetched 9 minutes earlier returns with no network call, one fetched 11 minutes earlier
        // is refetched.
        if (cached != null && System.currentTimeMillis() - cachedAtMs < 600_000L) return cached
        val loaderContext = context
        val weatherClient = WeatherClient(loaderContext)
        val locationStore = LastKnownLocation(loaderContext)
        val position = locationStore.readLastPosition()
        val w = if (position != null) {
            try {
                WeatherClient.fetchWeather(position.latitude, position.longitude)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // A missing position or a failed fetch leaves the previous cache untouched, so null is
        // never cached and the next call retries.
        if (w != null) {
            cachedAt = w
            cachedAtMs = System.currentTimeMillis()
        }
        return w
    }

    /**
     * This vehicle's packet for the peers that read it: the node id, the profile's brigade (else
     * name, else the id), the last known position and the cached road weather; ETA 0 (it is here).
     */
    private fun payloadJsonForPeers(context: Context): PeerPacket {
        val id = AuditLog(context).getNodeIdentifier()
        val profile = storage.UserProfileStore(context).prefs
        val name = profile.getString("brigade", null)?.ifBlank { null } ?: profile.getString("name", null)?.ifBlank { null } ?: id
        val position = LastKnownLocation(context).readLastPosition()
        return PeerPacket(id, name, 0, "en_route", "диспетчерский канал", System.currentTimeMillis(), id,
            position?.latitude, position?.longitude, null, cachedAt)
    }

    fun getPeerDiscovery(context: Context): BlePeerDiscovery {
        cachedSnapshot?.let { return it }
        synchronized(this) {
            // Second check under the lock keeps a single instance when two threads pass the
            // unlocked @Volatile read together.
            cachedSnapshot?.let { return it }
            val appContext = context.applicationContext
            val payloadProvider: () -> PeerPacket = {
                payloadJsonForPeers(appContext)
            }
            val created = BlePeerDiscovery(
                appContext,
                loadWeatherIfStale = { loadSnapshot(appContext) },
                payloadJsonForPeers = payloadProvider,
            )
            cachedSnapshot = created
            return created
        }
    }
}
