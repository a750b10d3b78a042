package app.fieldwork

/**
 * Latitude, longitude, accuracy and weather are nullable; all other fields are required.
 */
data class PeerVehicle(
  val vehicleId: String,
  val name: String,
  val etaMinutes: Int,
  val status: String,
  val contactChannel: String,
  val timestampMs: Long,
  val sourceDeviceId: String,
  val latitude: Double?,
  val longitude: Double?,
  val accuracyM: Double?,
  val weather: RoadWeather?
) {
  /**
   * A peer whose packet is older than 5 minutes is gone (the scan re-reads a peer it still hears
   * every 30 s); BlePeerDiscovery.getPeers drops it.
   */
  fun isStale(now: Long): Boolean = now - timestampMs > 300_000L
}
