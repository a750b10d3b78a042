/*
 * Builds location evidence for photos. currentFix reads the last known location, preferring GPS
 * over network, and rejects fixes with no accuracy or accuracy worse than 3 m. The companion
 * functions turn a GeoTag into JSON, pass it through ContentSigner.sign, and write the result as
 * text beside the photo. The sidecar takes the photo's name with a .geotag or .evidence suffix,
 * which is the name PhotoVault.encryptToVault looks for. saveGeotag only logs failures, while
 * saveEvidenceTag reports them as false.
 */
package app.field

import android.content.Context
import android.location.LocationManager
import android.util.Log
import org.json.JSONObject
import java.io.File

class PhotoGeotagger(private val context: Context) {

    companion object {
        fun saveGeotag(photoPath: String, geoTag: GeoTag) {
            try {
                val json = JSONObject().apply {
                    put("latitude", geoTag.latitude)
                    put("longitude", geoTag.longitude)
                    put("accuracy_m", geoTag.accuracyM)
                    put("timestamp_ms", geoTag.timestampMs)
                    put("bearing", geoTag.bearing)
                }
                val signer = ContentSigner()
                val data = signer.sign(json.toString().toByteArray(Charsets.UTF_8))
                // The sidecar path is built from the photo name without its extension, for example
                // /x/IMG_1.jpg becomes /x/IMG_1.geotag. writeText replaces any existing tag.
                val tagFile = File(photoPath).let { File(it.parentFile, it.nameWithoutExtension + ".geotag") }
                tagFile.writeText(data, Charsets.UTF_8)
            } catch (e: Exception) {
                Log.e("PhotoGeotagger", "Failed to save geotag", e)
            }
        }

        fun saveEvidenceTag(
            photoPath: String,
            geoTag: GeoTag,
            sha256: String,
            trustedTimeMs: Long?,
            orderId: String
        ): Boolean {
            return try {
                val json = JSONObject().apply {
                    put("latitude", geoTag.latitude)
                    put("longitude", geoTag.longitude)
                    put("accuracy_m", geoTag.accuracyM)
                    put("device_time_ms", geoTag.timestampMs)
                    put("sha256", sha256)
                    // JSONObject.NULL keeps the key present with a JSON null. Putting a plain null
                    // would drop the key.
                    put("trusted_time_ms", trustedTimeMs ?: JSONObject.NULL)
                    put("order_id", orderId)
                }
                val signer = ContentSigner()
                val signed = signer.sign(json.toString().toByteArray(Charsets.UTF_8))
                // This uses the same naming as saveGeotag but with the .evidence suffix, for
                // example IMG_1.jpg becomes IMG_1.evidence.
                val tagFile = File(photoPath).let { File(it.parentFile, it.nameWithoutExtension + ".evidence") }
                tagFile.writeText(signed, Charsets.UTF_8)
                true
            } catch (e: Exception) {
                Log.e("PhotoGeotagger", "Failed to save evidence tag", e)
                false
            }
        }
    }

    fun currentFix(): GeoTag? {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = run {
                val gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                val net = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                // This return leaves currentFix itself with null when neither provider has a last
                // known fix.
                gps ?: net ?: return null
            }
            if (!location.hasAccuracy()) {
                return null
            }
            // A fix reporting 4.5 m accuracy, for example, is rejected here.
            if (location.accuracy > 3.0f) {
                return null
            }
            GeoTag(
                location.latitude,
                location.longitude,
                location.accuracy,
                System.currentTimeMillis(),
                if (location.hasBearing()) location.bearing else 0f
            )
        } catch (e: Exception) {
            // Any exception, such as the SecurityException thrown when location permission is
            // missing, becomes null.
            null
        }
    }
}
