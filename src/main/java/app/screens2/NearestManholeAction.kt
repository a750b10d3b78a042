/*
 * Looks up the stored manhole closest to the last known position and publishes the result through
 * the MutableState fields it was given, so a Compose UI can observe it; being a () -> Unit, an
 * instance can be passed directly as a click handler. Each call reads the repository and the
 * location afresh. With both present it computes great-circle distances, then the bearing and a
 * far-away flag for the closest manhole. With no manholes it writes two sample manholes to the GIS
 * cache and reports loadedMessage, and with manholes but no position it reports noLocationMessage.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject
import app.field.CacheFolder
import app.field.Manhole
import app.field.ManholeRepository
import app.field.StorageHolder
import app.fieldwork.LastKnownLocation

/**
 * Finds the stored manhole nearest to the last known position. When no manholes
 * are stored yet, two sample manholes are written to the GIS cache instead.
 */
internal class NearestManholeAction(
    val manholes: ManholeRepository,
    val location: LastKnownLocation,
    val fileStorage: StorageHolder,
    val noNearbyMessage: String,
    val loadedMessage: String,
    val noLocationMessage: String,
    val nearestName: MutableState<String?>,
    val nearestDistance: MutableState<Double?>,
    val nearestBearing: MutableState<Int?>,
    val isFarAway: MutableState<Boolean?>,
    val found: MutableState<Boolean?>,
    val errorMessage: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val all = manholes.loadManholes()
        val here = location.readLastPosition()
        // The no-manholes check comes before the no-position check, so when neither is available
        // the seeding branch runs and the location message is not shown.
        if (all.isNotEmpty() && here != null) {
            val lat = here.latitude
            val lon = here.longitude
            // Haversine distance in km to each manhole; the closest one wins.
            var bestKm: Double
            var bestIndex: Int
            if (all.isEmpty()) {
                bestKm = 0.0
                bestIndex = -1
            } else {
                // Starting from Double.MAX_VALUE lets the first manhole win the first comparison,
                // and the strict < keeps the earlier of equal distances.
                bestKm = Double.MAX_VALUE
                bestIndex = 0
                for (idx in all.indices) {
                    val mLat = all[idx].lat
                    val mLon = all[idx].lon
                    val dLat = Math.toRadians(mLat - lat)
                    val dLon = Math.toRadians(mLon - lon)
                    val h = sin(dLat / 2) * sin(dLat / 2) +
                        cos(Math.toRadians(lat)) * cos(Math.toRadians(mLat)) * sin(dLon / 2) * sin(dLon / 2)
                    // Uses an Earth radius of 6371 km; for the two sample manholes, 0.01° apart in
                    // both latitude and longitude near 55.75°, this gives about 1.27 km.
                    val d = 2 * 6371.0 * atan2(sqrt(h), sqrt(1 - h))
                    if (d < bestKm) { bestKm = d; bestIndex = idx }
                }
            }
            if (bestIndex >= 0) {
                val b = all[bestIndex]
                nearestName.value = b.label
                nearestDistance.value = bestKm
                // Initial bearing from the current position to the manhole, 0..360 degrees.
                val lat1 = Math.toRadians(lat)
                val lat2 = Math.toRadians(b.lat)
                val dLon = Math.toRadians(b.lon - lon)
                val y = sin(dLon) * cos(lat2)
                val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
                // atan2 returns −180 to 180 degrees; adding 360 and taking the remainder maps e.g.
                // −90 to 270, so 0 is north and 90 is east.
                nearestBearing.value = ((Math.toDegrees(atan2(y, x)) + 360.0) % 360.0).roundToInt()
                // Only distances strictly above 15 km set the far-away flag.
                isFarAway.value = bestKm > 15.0
                found.value = true
                // A successful lookup clears any message left by an earlier call.
                errorMessage.value = null
            } else {
                errorMessage.value = noNearbyMessage
            }
        } else if (all.isEmpty()) {
            val seed = listOf(
                Manhole(id = "KKC-42", lat = 55.75, lon = 37.61, label = "Колодец ККС-42"),
                Manhole(id = "KKC-43", lat = 55.76, lon = 37.62, label = "Колодец ККС-43"),
            )
            val arr = JSONArray()
            for (m in seed) arr.put(
                JSONObject().apply {
                    // Each field is written under a key that matches its Manhole property name.
                    put("id", m.id); put("lat", m.lat); put("lon", m.lon); put("label", m.label)
                }
            )
            fileStorage.storage.writeFile(
                CacheFolder.GIS, "manholes.json", arr.toString().toByteArray(Charsets.UTF_8))
            // found and the nearest fields are not touched here, so they keep any values from an
            // earlier call.
            errorMessage.value = loadedMessage
        } else if (here == null) {
            errorMessage.value = noLocationMessage
        }
    }
}
