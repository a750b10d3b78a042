/*
 * Draws a text card of title, body and label in Material 3 typography and colours, in one of two
 * looks picked by an integer. The top-level composable opens a Column and passes its scope to an
 * instance built with value 0. That instance's invoke then lays out a padded Column of its own
 * inside it. Callers wanting another look construct the class directly and call it from any
 * ColumnScope content block. Only value 1 differs; every other value gives the same stacked
 * arrangement.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Layout 0 of the class below as a composable of its own: title, body and label stacked. */
@Composable
internal fun InfoCardContent(title: String, body: String, label: String) = Column { InfoCardContent(0, title, body, label).invoke(this) }

/**
 * Holds the three strings a card shows and the number v that picks their arrangement. Its invoke
 * draws them inside a ColumnScope content block.
 */
internal class InfoCardContent(private val v: Int, private val t: String, private val b: String, private val tag: String) {
    /**
     * Declared as an operator so an instance can be called like a function, for example card(this)
     * inside a Column block; being composable, it may only be called during composition.
     */
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // v is a private val fixed at construction, so every recomposition of one instance picks
        // the same branch, and changing the look means building a new instance.
        when (v) {
            // Layout 0 uses 16dp padding and 8dp gaps around the body. The body's line height is
            // derived from its own font size times 1.4: with a 14.sp bodyMedium the lines sit
            // 19.6.sp apart. All styles and colours come from whatever MaterialTheme is in scope,
            // so the tag's primary colour follows the active colour scheme.
            0 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            // Layout 1 flips the emphasis: the title becomes a small muted label and the body a
            // bold headline. Padding shrinks to 14dp, and the only gap is 4dp between title and
            // body. The tag follows the body with no spacer. The body keeps headlineSmall's own
            // line height rather than the 1.4 factor.
            1 -> Column(Modifier.padding(14.dp)) { Text(t, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant); Spacer(Modifier.height(4.dp)); Text(b, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold); Text(tag, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            // Values 2 through 8 repeat layout 0 line for line, so editing one of these branches
            // changes only that value's look and leaves layout 0 and the rest as they are.
            2 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            3 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            4 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            5 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            6 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            7 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            // Anything not matched above, negatives and values over 8 alike, falls to the else
            // branch, which again gives layout 0. No integer fails here; every value draws a card.
            8 -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
            else -> Column(Modifier.padding(16.dp)) { Text(t, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); Text(b, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f); Spacer(Modifier.height(8.dp)); Text(tag, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold) }
        }
    }
}
