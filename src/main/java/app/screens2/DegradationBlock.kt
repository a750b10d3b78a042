/*
 * Renders a degradation section: a bold heading and subtitle, then one banner card per depletion
 * notice, then one card per degradation item. DegradationBlock fixes the order by calling
 * UrgentBanner for every notice before DegradationRow for every item, so notices always sit above
 * the rows. Each card chooses its colours from a status or priority value with a when expression.
 * Each row passes its value text and an OK flag to StatusPill.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.maintenance.DegradationItem2
import app.maintenance.DegradationLevel as DegradationStatus
import app.maintenance.DepletionNotice
import app.maintenance.Priority as UrgencyLevel

@Composable
fun DegradationBlock(items: List<DegradationItem2>, notices: List<DepletionNotice>) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Деградация", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        Text(
            "Оценка износа по стилю вождения (прогноз в часах/днях)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // The notice spacer is inside this check, so an empty notice list adds no gap. The items
        // still follow after a fixed 8 dp gap. With no items, only the heading, subtitle and any
        // banners appear.
        if (notices.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            notices.forEach { UrgentBanner(it) }
        }
        Spacer(Modifier.height(8.dp))
        items.forEach {
            DegradationRow(it)
            // Every row, including the last, is followed by a 6 dp gap, so the block ends with
            // trailing space.
            Spacer(Modifier.height(6.dp))
        }
    }
}

@Composable
fun DegradationRow(item: DegradationItem2) {
    // This when is used as a value and has no else branch, so it must cover every status. Adding a
    // new status value stops compilation here until that value gets a colour. OK, ATTENTION and
    // WARNING use fixed colours, while CRITICAL takes the theme's error colour.
    val tone = when (item.status) {
        DegradationStatus.OK -> Color(0xFF2E7D32)
        DegradationStatus.ATTENTION -> Color(0xFFF9A825)
        DegradationStatus.WARNING -> Color(0xFFEF6C00)
        DegradationStatus.CRITICAL -> MaterialTheme.colorScheme.error
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(item.icon, contentDescription = null, tint = tone)
                Spacer(Modifier.width(8.dp))
                Text(item.title, fontWeight = FontWeight.SemiBold)
                // The weighted spacer takes all leftover width, which pushes the status pill to
                // the right edge whatever the title length.
                Spacer(Modifier.weight(1f))
                // ok is true only for the OK status. ATTENTION, WARNING and CRITICAL all pass
                // false.
                StatusPill(item.value, ok = item.status == DegradationStatus.OK)
            }
            // isNotBlank skips advice that is empty or only whitespace, so such items get neither
            // the second line nor its gap.
            if (item.advice.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                Text(item.advice, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

@Composable
fun UrgentBanner(n: DepletionNotice) {
    // Only HIGH and MEDIUM are matched. Every other priority falls into else and gets the theme's
    // secondary container colours. Destructuring the pair keeps background and foreground chosen
    // together.
    val (bg, fg) = when (n.level) {
        UrgencyLevel.HIGH -> MaterialTheme.colorScheme.errorContainer to MaterialTheme.colorScheme.onErrorContainer
        UrgencyLevel.MEDIUM -> Color(0xFFFFF4E5) to Color(0xFF9A6A00)
        else -> MaterialTheme.colorScheme.secondaryContainer to MaterialTheme.colorScheme.onSecondaryContainer
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = bg)
    ) {
        Column(Modifier.padding(10.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The icon, title and message all use fg, so each part takes the foreground colour
                // picked with this card's background.
                Icon(Icons.Filled.Warning, contentDescription = null, tint = fg)
                Spacer(Modifier.width(6.dp))
                Text(n.title, fontWeight = FontWeight.Bold, color = fg)
            }
            Spacer(Modifier.height(4.dp))
            Text(n.message, color = fg)
        }
    }
}
