package app.maintenance

/**
 * The vehicle's maintenance forecast that DegradationScreen works out, drawn by the wear and
 * service cards (MaintenanceScreen).
 */
data class DegradationReport(
    /** Fuel per 100 km, litres. */
    val fuelPer100: Double,
    val fuelServiceCostRub: Double,
    /** Kilometres left to the next service, never below 0; null when not known. */
    val serviceInKm: Int?,
    /** Days left to the next service; null when not known. */
    val serviceInDays: Long?,
    /** The share of the resource worn, 0..1. */
    val wearFraction: Double,
    /** [Threshold.daysLeft]: 0 once the resource is used up, else null. */
    val failureProb: Int?,
    val needsServiceIn90Days: Boolean,
    /** [Threshold.exhausted]: the resource is used up. */
    val totalStiffness: Boolean,
)

/** Whether the resource is used up ([exhausted]) and the days left to failure then. */
data class Threshold(val daysLeft: Int?, val exhausted: Boolean)
