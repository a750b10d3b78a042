package app.maintenance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A part of the vehicle: [resourcePercent] of its resource left, [percentPerHour] taken off by an
 * hour of calm driving, [styleFactor] how much harsh driving adds to that.
 */
class PartWear(val title: String, val resourcePercent: Double, val percentPerHour: Double, val styleFactor: Double)

/**
 * The driving-style inputs of the wear forecast: [aggressiveness] is the share of harsh braking,
 * acceleration and high revs (0..1). Nothing in the app records them, so the defaults are fixed
 * sample readings, as the degradation screen's other sample values are.
 */
class DegradationState(
    val aggressiveness: Double = 0.35,
    val parts: List<PartWear> = listOf(
        PartWear("Тормозные колодки", 12.0, 0.08, 1.5),
        PartWear("Моторное масло", 6.0, 0.05, 0.8),
        PartWear("Шины", 55.0, 0.02, 1.0),
        PartWear("Сцепление", 40.0, 0.015, 2.0),
    ),
)

/** One row of the wear forecast (DegradationBlock): the [value] in its pill, hours and days of life left. */
class DegradationItem2(
    val title: String,
    val value: String,
    val status: DegradationLevel,
    val advice: String,
    val estimatedLifeHours: Double?,
    val daysUntilEnd: Long,
    val icon: ImageVector = Icons.Filled.Build,
) {
    /** The life left as a notice's message. */
    fun metricLower(): String = "ресурс ≈ ${estimatedLifeHours?.toLong() ?: "—"} ч"
}

/** A part that runs out within a week: [days] left; under 2 days it is urgent. */
class DepletionNotice(val title: String, val message: String, val days: Long) {
    val level: Priority get() = if (days < 2) Priority.HIGH else Priority.MEDIUM
}

/** Hours of life left per part at the state's driving style. */
object WearPredictor {

    /**
     * Wear per hour is the calm rate times (1 + styleFactor × aggressiveness); a part that does
     * not wear has no end (null hours). Up to a day left is critical, a week a warning, 30 days
     * attention.
     */
    fun predict(state: DegradationState): List<DegradationItem2> = state.parts.map { part ->
        val rate = part.percentPerHour * (1 + part.styleFactor * state.aggressiveness)
        val hours = if (rate > 0.0) part.resourcePercent / rate else null
        val status = when {
            hours == null -> DegradationLevel.OK
            hours <= 24 -> DegradationLevel.CRITICAL
            hours < 168 -> DegradationLevel.WARNING
            hours < 720 -> DegradationLevel.ATTENTION
            else -> DegradationLevel.OK
        }
        val advice = when (status) {
            DegradationLevel.CRITICAL -> "Замените до следующего выезда"
            DegradationLevel.WARNING -> "Запланируйте замену на этой неделе"
            DegradationLevel.ATTENTION -> "Проверьте на ближайшем ТО"
            DegradationLevel.OK -> ""
        }
        val value = when {
            hours == null -> "—"
            hours < 168 -> "${hours.toLong()} ч"
            else -> "${(hours / 24).toLong()} дн."
        }
        DegradationItem2(part.title, value, status, advice, hours, ((hours ?: 0.0) / 24).toLong())
    }
}
