/*
 * Draws one guide section as a padded column: a title row with a trailing chevron icon, then a
 * short preview of the section body. The class is itself a composable function of a ColumnScope,
 * so a caller can pass it wherever column content is expected. The GuideItem given to the
 * constructor supplies both the title and body strings.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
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
import app.fieldwork.GuideItem

/** Карточка секции инструкции (заголовок + превью). */
internal class ManualGuideSectionCard(private val section: GuideItem) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(arg1: ColumnScope) {
        val section = section
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the row width left after the chevron, so a long
                // title stays beside the icon instead of pushing it out of the row.
                Text(section.title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                Icon(Icons.Filled.ChevronRight, null, tint = MaterialTheme.colorScheme.outline)
            }
            Spacer(Modifier.height(6.dp))
            // The preview is capped at two lines and ends in an ellipsis when the body runs
            // longer.
            Text(section.body, style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
