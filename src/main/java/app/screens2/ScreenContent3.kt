/*
 * Draws one of several small UI pieces from one text string, picked by an integer code. The pieces
 * are small-label text, plain text, an info row ending in a renew label, bold white text, or a
 * send icon. Callers build an instance and then call it like a composable function. Any code
 * outside 0 to 6 falls back to plain text.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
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

/**
 * Small text and icon blocks shared by several screens; [variant] selects which one is shown.
 */
class ScreenContent3(
    val text: String,
    val variant: Int
) {
    /**
     * This operator must run inside a composable context. It lets callers write
     * ScreenContent3(text, n)() directly in their layout.
     */
    @Composable
    operator fun invoke() {
        // Several codes look the same: 0 and 6 both give labelSmall text, while 1, 2 and the else
        // branch all give default-styled text.
        when (variant) {
            0 -> {
                Text(
                    text = text,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            1 -> {
                Text(text = text)
            }

            2 -> {
                Text(text = text)
            }

            3 -> {
                // Lays out a full-width padded row with, from the start, the info icon, an 8 dp
                // gap, the message and the renew label from resources.
                Row(
                    modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.Companion.size(18.dp),
                        tint = MaterialTheme.colorScheme.onTertiaryContainer
                    )
                    Spacer(modifier = Modifier.Companion.width(8.dp))
                    // weight(1f) gives the message whatever width is left after the icon, spacer
                    // and renew label are measured. A long message therefore wraps rather than
                    // pushing the renew label out of the row.
                    Text(
                        text = text,
                        modifier = Modifier.Companion.weight(1f),
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = stringResource(R.string.home_renew),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Companion.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            4 -> {
                // The color is fixed to white instead of a theme color, so it stays the same in
                // light and dark schemes.
                Text(
                    text = text,
                    modifier = Modifier.Companion.padding(horizontal = 16.dp, vertical = 10.dp),
                    color = Color.Companion.White,
                    fontWeight = FontWeight.Companion.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // The text is never drawn in this branch. It only chooses the icon's tint, much like
            // an enabled state.
            5 -> {
                // isBlank treats empty and whitespace-only strings alike, so "" or "  " gives the
                // muted onSurfaceVariant tint, while "hi" gives primary.
                val sendTint = if (!text.isBlank()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Send,
                    contentDescription = "Отправить",
                    tint = sendTint
                )
            }

            6 -> {
                Text(
                    text = text,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            else -> {
                // Any other code, negative ones included, shows the text with default styling.
                Text(text = text)
            }
        }
    }
}
