/*
 * Draws one checklist row: a checkbox whose changes go to FlagUpdateAction with the item, its
 * position and the view model, then the item's text, which is muted and struck through once
 * checked.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.defect.ui.SelectionViewModel
import app.fieldwork.Checklist

@Composable
fun ColumnScope.ChecklistItemContent(
    checked: Boolean,
    item: Checklist,
    repository: SelectionViewModel,
    position: Int,
    text: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = remember(item, repository, position) {
                // Remembered per item, repository and position, so the same callback is reused
                // across recompositions until one of them changes; the cast requires
                // FlagUpdateAction to be a (Boolean) -> Unit.
                FlagUpdateAction(repository, item, position) as (Boolean) -> Unit
            }
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = if (checked) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
            textDecoration = if (checked) TextDecoration.LineThrough else null,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
