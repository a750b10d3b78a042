package app.field

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Accept GeoPhoto if distance to target ≤ 50 m */
internal fun GeoDistanceFilter(targetLat: Double, targetLng: Double): (GeoPhoto) -> Boolean = { p ->
    val R    = 6_371_000.0
    val dLat = Math.toRadians(p.latitude  - targetLat)
    val dLng = Math.toRadians(p.longitude - targetLng)
    val a    = sin(dLat / 2).let { sq -> sq * sq } +
        cos(Math.toRadians(targetLat)) * cos(Math.toRadians(p.latitude)) *
        sin(dLng / 2).let { sq -> sq * sq }
    2 * R * asin(sqrt(a)) <= 50.0
}
