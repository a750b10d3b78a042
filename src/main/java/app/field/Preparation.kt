/*
 * Bundles weather availability, a nullable wind speed, height-work permission, a nullable ETA in
 * minutes and a message.
 */
package app.field

data class Preparation(val weatherAvailable: Boolean, val windKmh: Double?, val heightWorkAllowed: Boolean, val etaMinutes: Int?, val message: String)
