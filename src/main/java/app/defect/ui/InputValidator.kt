package app.defect.ui

/** Checks of user-entered and device-given values; each returns an error text, or null when valid. */
object InputValidator {
    /** Latitude in -90..90 and longitude in -180..180 (NaN fails); (0, 0) is an unset fix. */
    fun validateCoordinates(latitude: Double, longitude: Double): String? = when {
        latitude.isNaN() || latitude < -90.0 || latitude > 90.0 -> "Широта вне диапазона -90..90"
        longitude.isNaN() || longitude < -180.0 || longitude > 180.0 -> "Долгота вне диапазона -180..180"
        latitude == 0.0 && longitude == 0.0 -> "Координаты не определены"
        else -> null
    }
}
