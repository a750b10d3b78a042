/*
 * Carries one nearby vehicle's name, ETA, cargo, contact channel and connection state, built from
 * a server JSON object by the companion parser.
 */
package app.fieldwork

import org.json.JSONObject

data class NearestVehicle(
    val id: String,
    val name: String,
    val etaMinutes: Int,
    val cargoSummary: String,
    val contactChannel: String,
    val connectionStatus: String,
    val lastPingMs: Long
) {
    companion object {
        fun parseNearestVehicle(obj: JSONObject): NearestVehicle {
            // The keys id, name, etaMinutes and cargoSummary are required, because getString and
            // getInt throw JSONException when a key is missing or cannot be converted.
            val id = obj.getString("id"); val name = obj.getString("name")
            val eta = obj.getInt("etaMinutes"); val cargo = obj.getString("cargoSummary")
            val channel = obj.optString("contactChannel", "диспетчерский канал")
            val status = obj.optString("connectionStatus", "онлайн")
            val ping = obj.optLong("lastPingMs", 0L)
            return NearestVehicle(id, name, eta, cargo, channel, status, ping)
        }
    }
}
