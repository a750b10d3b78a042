/*
 * Turns a device JSON object into a PeerAdvertisement: device_id is required, vehicle_id defaults
 * to it, and device_type defaults to vehicle.
 */
package app.fieldwork

import org.json.JSONObject

object DeviceParser {
  fun parseDevice(obj: JSONObject): PeerAdvertisement {
    return PeerAdvertisement(
      deviceId = obj.getString("device_id"),
      vehicleId = obj.optString("vehicle_id", obj.getString("device_id")),
      deviceType = obj.optString("device_type", "vehicle")
    )
  }
}
