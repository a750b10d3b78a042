/*
 * Keeps the photo list as one JSON array string under a single SharedPreferences key and rewrites
 * the whole array on each change. addPhoto and updatePath read through loadPhotos, edit the list
 * in memory and write it back with savePhotos. The newest entry sits at index 0, and addPhoto caps
 * the list at 200. loadPhotos drops entries whose file is gone unless asked to keep them.
 */
package app.field

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** SharedPreferences-backed list of geo-tagged photos, newest first. */
class GeoPhotoStore(private val context: Context) {
    private val prefs = context.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE)

    fun addPhoto(
        path: String,
        lat: Double,
        lng: Double,
        accuracyM: Float,
        sha256: String,
        evidenceVerified: Boolean
    ) {
        // the geotag counts as verified when its sidecar file parses
        val geotagVerified = run {
            // The sidecar is the photo's name without extension plus .geotag, in the same
            // directory; for example, /x/IMG_1.jpg gives /x/IMG_1.geotag.
            val tagFile = File(path).let { File(it.parentFile, it.nameWithoutExtension + ".geotag") }
            if (!tagFile.exists()) return@run false
            PhotoGeotagger(context)
            val signed = try {
                GeotagParser().parse(tagFile.readText(Charsets.UTF_8))
            } catch (_: Exception) {
                null
            }
            // A thrown parse error counts as unverified; only a non-null parse result sets the
            // flag.
            signed != null
        }
        val photo = GeoPhoto(path, lat, lng, accuracyM, System.currentTimeMillis(), geotagVerified, sha256, evidenceVerified)
        val current = loadPhotos().toMutableList()
        // Removing any entry with the same path keeps paths unique, so re-adding a photo moves it
        // to the front. Entries whose files are missing were already filtered out by loadPhotos
        // and are not written back.
        current.removeAll { it.path == path }
        current.add(0, photo)
        // Drops only the last, oldest entry; for example, 201 entries become 200.
        if (current.size > MAX_PHOTOS) current.removeAt(current.size - 1)
        savePhotos(current)
    }

    fun loadPhotos(includeMissing: Boolean = false): List<GeoPhoto> {
        // A missing value gives an empty list, and malformed JSON also gives one through the catch
        // below.
        val json = prefs.getString(KEY_PHOTOS, null) ?: return emptyList()
        return try {
            val arr = JSONArray(json)
            (0 until arr.length()).mapNotNull { i ->
                val o = arr.getJSONObject(i)
                val p = o.optString("path")
                // Entries with a blank path are skipped even when includeMissing is true.
                if (p.isBlank() || (!includeMissing && !File(p).exists())) null
                else GeoPhoto(
                    path = p,
                    latitude = o.optDouble("lat"),
                    longitude = o.optDouble("lng"),
                    accuracyM = o.optDouble("accuracy").toFloat(),
                    timestampMs = o.optLong("ts"),
                    geotagVerified = o.optBoolean("verified"),
                    sha256 = o.optString("sha256"),
                    evidenceVerified = o.optBoolean("evidence")
                )
            }
        } catch (_: Exception) { emptyList() }
    }

    /** Replaces the path of a stored photo; saves only if something changed. */
    fun updatePath(oldPath: String, newPath: String) {
        // The callers move the file first (into the vault), so the entry under the old path is
        // read even though that file is gone.
        val current = loadPhotos(includeMissing = true)
        val updated = current
            .map { if (it.path == oldPath) it.copy(path = newPath) else it }
        // Data class equality compares every field, so the save is skipped when no entry matched
        // oldPath.
        if (updated == current) return
        savePhotos(updated)
    }

    /**
     * Replaces the stored list with exactly these photos in this order; apply writes to disk
     * asynchronously.
     */
    fun savePhotos(photos: List<GeoPhoto>) {
        val arr = JSONArray()
        photos.forEach { p ->
            arr.put(JSONObject().apply {
                put("path", p.path)
                put("lat", p.latitude)
                put("lng", p.longitude)
                put("accuracy", p.accuracyM)
                put("ts", p.timestampMs)
                put("verified", p.geotagVerified)
                put("sha256", p.sha256)
                put("evidence", p.evidenceVerified)
            })
        }
        prefs.edit().putString(KEY_PHOTOS, arr.toString()).apply()
    }

    companion object {
        private const val KEY_PHOTOS = "geo_photos"
        private const val MAX_PHOTOS = 200
    }
}
