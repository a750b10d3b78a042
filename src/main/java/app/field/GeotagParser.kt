package app.field

import org.json.JSONObject

/**
 * Reads a signed .geotag sidecar (PhotoGeotagger.saveGeotag): the signature must verify with this
 * device's key, then the JSON payload gives the GeoTag. A sidecar that fails either way gives null.
 */
class GeotagParser {
    fun parse(signed: String): GeoTag? {
        val payload = ContentSigner().verifyAndUnwrap(signed.trim()) ?: return null
        val json = JSONObject(String(payload, Charsets.UTF_8))
        return GeoTag(
            json.getDouble("latitude"),
            json.getDouble("longitude"),
            json.getDouble("accuracy_m").toFloat(),
            json.getLong("timestamp_ms"),
            json.optDouble("bearing", 0.0).toFloat()
        )
    }
}
