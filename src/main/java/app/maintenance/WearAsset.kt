package app.maintenance

/** The unit a resource is counted in, its label and the glyph of its line in the resource list. */
enum class ItemUnit(val label: String, val icon: String) {
    KM("км", "\uD83D\uDE90"),
    HOURS("ч", "\uD83D\uDCDF"),
    CYCLES("циклов", "\uD83D\uDD27"),
    CALENDAR_DAYS("дн.", "\uD83D\uDEE1"),
}

/**
 * A tool, the vehicle or a warranty item as DegradationScreen describes it: [currentValue] units
 * between services, a resource of [recommendedValue] units, a service every [thresholdValue] days,
 * and [termicDestruction], the share of the resource one heavy use takes.
 */
class WearAsset(
    val id: String,
    val name: String,
    val unit: ItemUnit,
    val currentValue: Double,
    val recommendedValue: Double,
    val thresholdValue: Long,
    val termicDestruction: Double,
)

/**
 * The use of an asset so far: [termicDestruction] days since its last service, [km] units used,
 * [fuelRatePer100Km] the reading at the last service (0 when not known) and
 * [totalFuelUsedLiters] heavy uses.
 */
class RouteResult(
    val termicDestruction: Long = 0L,
    val km: Double,
    val fuelRatePer100Km: Double = 0.0,
    val totalFuelUsedLiters: Int = 0,
)
