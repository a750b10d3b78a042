/*
 * Holds one manhole's identifier, latitude, longitude and label as immutable values.
 */
package app.field

data class Manhole(val id: String, val lat: Double, val lon: Double, val label: String)
