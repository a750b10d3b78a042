package app.screens2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.fieldwork.AuditLog

/** A card counts as swiped once dragged this far to the right. */
private val SWIPE_DISTANCE = 120.dp

/** A swipe over the full distance in less time than this is too fast to count as read. */
const val MIN_SWIPE_MS = 400L

/**
 * End of a drag on a safety card, given the drag's duration: a full swipe that took at least
 * [MIN_SWIPE_MS] opens the confirmation; a faster one is rejected ("Слишком быстро"); either a
 * rejected or a short swipe sends the card back.
 */
fun swipeEndHandler(
    density: Density,
    swipeProgress: MutableState<Float>,
    tooFast: MutableState<Boolean>,
    swiping: MutableState<Boolean>,
): (Long) -> Unit = { durationMs ->
    val full = swipeProgress.value >= with(density) { SWIPE_DISTANCE.toPx() }
    tooFast.value = full && durationMs < MIN_SWIPE_MS
    swiping.value = full && !tooFast.value
    if (!swiping.value) swipeProgress.value = 0f
}

/**
 * The last item is confirmed: logs SAFETY_CHECK_CONFIRMED with the item count and time (as
 * ActionJob's confirmSafetyCheck does), ends the saving note and shows the confirmed view.
 */
suspend fun finishSafetyChecklist(audit: AuditLog, items: List<*>, saving: MutableState<Boolean>, confirmed: MutableState<*>) {
    audit.logEvent(
        "SAFETY_CHECK_CONFIRMED",
        mapOf("items" to items.size.toString(), "completed_at_ms" to System.currentTimeMillis().toString()),
    )
    saving.value = false
    @Suppress("UNCHECKED_CAST")
    (confirmed as MutableState<Boolean>).value = true
}
