/*
 * Renders list entries for a reference guide. `ReferenceItemContent` shows an item's title in the
 * primary colour, with a chevron beside it and the body below cut to two lines.
 * `ReferenceSectionCard` puts a section's icon, its title, a two-line intro and a chevron in one
 * row. Both are `ColumnScope` extensions, drawn as the content of a container supplied by the
 * caller. Neither handles clicks, and the chevrons have no content description.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fieldwork.ReferenceItem

@Composable
fun ColumnScope.ReferenceItemContent(item: ReferenceItem) {
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With weight 1, the title takes whatever width the chevron leaves, so long titles
            // wrap and the icon stays at the right edge.
            Text(item.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary, modifier = Modifier.weight(1f))
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.outline)
        }
        Spacer(Modifier.height(6.dp))
        // The body is cut to two lines with an ellipsis, keeping every entry roughly the same
        // height.
        Text(item.body, style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** A reference section's card: icon, title and a two-line intro, as the guide's section cards show. */
@Composable
fun ColumnScope.ReferenceSectionCard(section: app.fieldwork.ReferenceSection) {
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is a string drawn as large text, not an image resource.
        Text(section.icon, style = MaterialTheme.typography.titleLarge)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(section.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(section.intro, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.outline)
    }
}
