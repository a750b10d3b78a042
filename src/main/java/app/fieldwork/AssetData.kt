package app.fieldwork

/**
 * usage keeps insertion order; both collections are mutable after construction.
 */
data class AssetData(
  val profiles: ArrayList<AssetProfile>,
  val usage: LinkedHashMap<String, AssetUsage>,
  val real: Boolean,
  val vehicleOdometerKm: Double?,
  val vehicleLastServiceKm: Double?
)
