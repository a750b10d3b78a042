/*
 * Turns a SubscriptionStatus into a small pill-shaped badge. Its state picks a colour, a locked or
 * unlocked icon and a short Russian label. That colour tints both the icon and the text, and at
 * 12% alpha it fills the background.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.license.SubscriptionStatus

@Composable
fun SubscriptionBadge(status: SubscriptionStatus, modifier: Modifier) {
    // The when has no else branch, so it must name every SubscriptionState value for this to
    // compile. The Triple destructures into color, icon and label.
    val (color, icon, label) = when (status.state) {
        app.license.SubscriptionState.ACTIVE ->
            Triple(Color(0xFF2E7D32), Icons.Filled.LockOpen, "Активна")
        // A null daysLeft prints "?", so 5 days gives "Триал 5 дн." and null gives "Триал ? дн.".
        app.license.SubscriptionState.TRIAL ->
            Triple(Color(0xFF1565C0), Icons.Filled.LockOpen, "Триал ${status.daysLeft ?: "?"} дн.")
        app.license.SubscriptionState.TRIAL_EXPIRED ->
            Triple(MaterialTheme.colorScheme.error, Icons.Filled.Lock, "Нужна оплата")
        app.license.SubscriptionState.EXPIRING ->
            Triple(Color(0xFFF57C00), Icons.Filled.LockOpen, "Осталось ${status.daysLeft ?: "?"} дн.")
        // EXPIRED and REVOKED share one locked, error-coloured badge.
        app.license.SubscriptionState.EXPIRED,
        app.license.SubscriptionState.REVOKED ->
            Triple(MaterialTheme.colorScheme.error, Icons.Filled.Lock, "Нет доступа")
        app.license.SubscriptionState.UNKNOWN ->
            Triple(Color.Gray, Icons.Filled.Lock, "Проверка…")
    }

    Surface(
        shape = RoundedCornerShape(50),
        color = color.copy(alpha = 0.12f),
    ) {
        // The caller's modifier is applied to the inner Row, not to the Surface, so any padding or
        // size it adds lands inside the pill.
        Row(
            modifier = modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // The icon has no content description; the Text beside it carries the state.
            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
            Text(label, style = MaterialTheme.typography.labelSmall, color = color)
        }
    }
}
