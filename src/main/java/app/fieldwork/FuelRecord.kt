/*
 * Records one refuelling (odometer, volume, price, time and optional coordinates) and turns it
 * into a JSON object keyed by the property names.
 */
package app.fieldwork

import org.json.JSONObject

data class FuelRecord(
    val id: String,
    val odometerKm: Double,
    val liters: Double,
    val pricePerLiter: Double,
    val timestampMs: Long,
    val latitude: Double?,
    val longitude: Double?,
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("odometerKm", odometerKm)
            put("liters", liters)
            put("pricePerLiter", pricePerLiter)
            put("timestampMs", timestampMs)
            // Missing coordinates are written as JSONObject.NULL, so the keys stay present with a
            // JSON null instead of being dropped.
            put("latitude", latitude ?: JSONObject.NULL)
            put("longitude", longitude ?: JSONObject.NULL)
        }
    }
}
