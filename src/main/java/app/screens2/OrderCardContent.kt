/*
 * Draws the body of a work-order card inside a parent Column. The top row holds a tinted icon
 * tile, the order's work type and address, and a status badge. The bottom row shows the location
 * text and then either an in-progress label or an action button. The caller supplies the accent
 * color, the location string and the busy flag. The button forwards taps to onAction. Only an
 * order whose status is IN_PROGRESS hides the button.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.OrderStatus
import app.fieldwork.WorkOrder
import ru.prrsi.montazhnik.R

@Composable
fun ColumnScope.OrderCardContent(
    color: Color,
    order: WorkOrder,
    location: String,
    busy: Boolean,
    onAction: () -> Unit,
) {
    // This single comparison decides the footer. Every status other than IN_PROGRESS gets the
    // button.
    val isInWork = order.status == OrderStatus.IN_PROGRESS
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tile background uses the accent color at 15% alpha, so the icon drawn in the
            // full color stands out against it.
            Box(
                modifier = Modifier.size(44.dp)
                    .background(color.copy(alpha = 0.15f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.Filled.Work, contentDescription = null, tint = color) }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 44dp tile, the 12dp
            // gap and the badge, so long text wraps here instead of crowding the badge.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(order.workType, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(2.dp))
                Text(order.address, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            StatusBadge(order)
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(location, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The weighted spacer pushes the label or button to the end of the row, however long
            // the location text is.
            Spacer(Modifier.weight(1f))
            if (isInWork) {
                Text(
                    text = stringResource(R.string.job_stack_in_work),
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
            } else {
                // The button is disabled while busy is true, so taps cannot call onAction again
                // until the caller clears busy.
                Button(
                    onClick = onAction,
                    enabled = !busy,
                    modifier = Modifier.height(40.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                    // ButtonComposables.textButton is ScreenComposableLambda 21 ("Взять").
                    content = { ScreenComposableLambda(21).invoke(this, currentComposer, 0) },
                )
            }
        }
    }
}
