/*
 * One thermal reading, built from JSON through parse.
 */
package app.field

import org.json.JSONObject

/**
 * Тепловой замер. excessTemp — превышение контактной температуры над окружающей, не меньше нуля.
 */
data class ThermalReading(
    val id: String,
    val contactTempC: Double,
    val ambientTempC: Double,
    val timestampMs: Long,
    val location: String
) {
    /**
     * For example, contact 30.0 and ambient 35.0 give 0.0, while contact 50.0 and ambient 20.0
     * give 30.0.
     */
    val excessTemp: Double get() = (contactTempC - ambientTempC).coerceAtLeast(0.0)

    companion object {
        // Missing fields do not throw. Strings become empty, temperatures become 0.0 and the
        // timestamp becomes the current time, so a reading without timestamp_ms appears new.
        fun parse(obj: JSONObject): ThermalReading = ThermalReading(
            id = obj.optString("id"),
            contactTempC = obj.optDouble("contact_temp_c", 0.0),
            ambientTempC = obj.optDouble("ambient_temp_c", 0.0),
            timestampMs = obj.optLong("timestamp_ms", System.currentTimeMillis()),
            location = obj.optString("location")
        )
    }
}
