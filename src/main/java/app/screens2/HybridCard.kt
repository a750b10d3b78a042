/*
 * Renders an informational card from a fixed title, body and availability flag: the title and body
 * are tinted with the given color, and a status line underneath reports availability using theme
 * colours rather than that color. Only available changes the status line, picking both its text
 * resource and its colour.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.prrsi.montazhnik.R

internal class HybridCard(
    private val color: Color,
    private val title: String,
    private val body: String,
    private val available: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Title and body share color, so the caller sets their tint together.
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = color,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Line height scales with the body font size at 1.4 times, so a 14.sp font gives
            // 19.6.sp lines.
            Text(
                text = body,
                style = MaterialTheme.typography.bodyMedium,
                color = color,
                lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // True selects hybrid_available shown in the primary colour; false selects
            // hybrid_requires_network shown in onSurfaceVariant.
            val statusKey = if (available) R.string.hybrid_available else R.string.hybrid_requires_network
            val statusText = stringResource(id = statusKey)
            val statusColor = if (available) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            Text(
                text = statusText,
                style = MaterialTheme.typography.labelLarge,
                color = statusColor,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
