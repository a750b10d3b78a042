/*
 * Draws the body of a wear card. It shows a title row with a pill whose label depends on the due
 * flag, a horizontal progress bar with its percentage, and a line giving the estimated replacement
 * distance. The caller decides due, progress and barColor. Only serviceInKm is read from the
 * report. progress is a fraction, where 1.0 fills the track.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.maintenance.DegradationReport
import ru.prrsi.montazhnik.R

@Composable
fun ColumnScope.WearCardContent(
    wear: DegradationReport,
    due: Boolean,
    progress: Double,
    barColor: Color,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.maint_wear_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            // ok is the inverse of due, so the pill's ok argument is true only when replacement is
            // not due.
            StatusPill(stringResource(if (due) R.string.maint_replace else R.string.maint_ok), ok = !due)
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The track takes weight(1f), so the fill width is a fraction of the space left after
            // the 10dp spacer and the percentage text.
            Box(
                modifier = Modifier.weight(1f).height(10.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(50)),
                contentAlignment = Alignment.TopStart,
            ) {
                val shape = RoundedCornerShape(50)
                // Negative or NaN progress draws an empty bar
                Box(
                    modifier = Modifier.fillMaxWidth(if (progress > 0.0) progress.toFloat() else 0f).height(10.dp).background(barColor, shape),
                )
            }
            Spacer(Modifier.size(10.dp))
            // The percentage is truncated, not rounded. For example, 0.456 becomes 45.6 and shows
            // as "45%". NaN converts to 0 and shows "0%".
            Text(
                "${(progress * 100).toInt()}%",
                color = barColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(8.dp))
        // A null serviceInKm falls back to the fixed no-plan text. Otherwise the number is
        // inserted into the sentence as it is.
        Text(
            wear.serviceInKm?.let { "Замена ≈ ${it} км" } ?: "План замены не определён",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
