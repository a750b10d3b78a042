/*
 * One photo record with its coordinates, accuracy, two verification flags and optional bytes.
 */
package app.field

data class GeoPhotoEntry(val fileName: String, val latitude: Double, val longitude: Double, val accuracyM: Float, val verified: Boolean, val evidenceVerified: Boolean, val photoBytes: ByteArray?)
