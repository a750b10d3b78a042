/*
 * Holds one photo's file path, location fix with accuracy, timestamp, SHA-256 hash and two
 * verification flags.
 */
package app.field

data class GeoPhoto(val path: String, val latitude: Double, val longitude: Double, val accuracyM: Float, val timestampMs: Long, val geotagVerified: Boolean, val sha256: String, val evidenceVerified: Boolean)
