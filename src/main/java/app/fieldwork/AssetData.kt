/*
 * Holds asset profiles, usage keyed by string in insertion order, a real flag and two nullable
 * odometer values.
 */
package app.fieldwork

import app.maintenance.RouteResult as AssetUsage
import app.maintenance.WearAsset as AssetProfile

data class AssetData(
  val profiles: ArrayList<AssetProfile>,
  val usage: LinkedHashMap<String, AssetUsage>,
  val real: Boolean,
  val vehicleOdometerKm: Double?,
  val vehicleLastServiceKm: Double?
)
