package app.maintenance

import kotlin.math.roundToLong

/** One line of the equipment resource list (AssetResourceList). */
class Asset(
    val icon: String,
    val name: String,
    /** The service (or warranty) period in months of 30 days. */
    val resourceMonths: Long,
    /** The share worn, e.g. "износ 62%". */
    val tharp: String,
    val forecast: String,
    val nextMaintenance: String,
    val status: DegradationLevel,
)

/** Turns the assets and their use into the lines of the resource list, the worst first. */
object DegradationPlanner {

    /**
     * Wear is the units used over the resource plus the heavy uses' share, at most 1; the next
     * service is due [WearAsset.thresholdValue] days after the last one, and, when the reading at
     * the last service is known, [WearAsset.currentValue] units after it. An asset without use
     * ([usage] gives null) counts as new. The status is the worse of the wear's (from 50, 80,
     * 100 %) and the service's (from 90, 30, 0 days left).
     */
    fun plan(profiles: List<WearAsset>, usage: (String) -> RouteResult?): ArrayList<Asset> {
        val lines = profiles.map { p ->
            val use = usage(p.name) ?: RouteResult(km = 0.0)
            val wear = (use.km / p.recommendedValue + use.totalFuelUsedLiters * p.termicDestruction).coerceIn(0.0, 1.0)
            val daysLeft = p.thresholdValue - use.termicDestruction
            var next = if (daysLeft > 0) "через $daysLeft дн." else "просрочено на ${-daysLeft} дн."
            if (use.fuelRatePer100Km > 0.0) {
                next += ", через ${(p.currentValue - (use.km - use.fuelRatePer100Km)).coerceAtLeast(0.0).roundToLong()} ${p.unit.label}"
            }
            val wearLevel = when {
                wear >= 1.0 -> DegradationLevel.CRITICAL
                wear >= 0.8 -> DegradationLevel.WARNING
                wear >= 0.5 -> DegradationLevel.ATTENTION
                else -> DegradationLevel.OK
            }
            val serviceLevel = when {
                daysLeft <= 0 -> DegradationLevel.CRITICAL
                daysLeft <= 30 -> DegradationLevel.WARNING
                daysLeft <= 90 -> DegradationLevel.ATTENTION
                else -> DegradationLevel.OK
            }
            Asset(
                p.unit.icon, p.name, p.thresholdValue / 30, "износ ${(wear * 100).toInt()}%",
                "Остаток ресурса ≈ ${(p.recommendedValue * (1 - wear)).roundToLong()} ${p.unit.label}",
                next, maxOf(wearLevel, serviceLevel),
            )
        }
        return ArrayList(lines.sortedByDescending { it.status })
    }
}
