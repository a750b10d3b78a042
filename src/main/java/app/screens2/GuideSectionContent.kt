/*
 * Draws one GuideSection with Compose. It is called as a three-argument function whose second
 * argument is the active Composer. The constructor's kind picks one of two layouts. Kind 0 gives
 * the intro text followed by a small gap. Any other value gives a full-width row with the section
 * icon, a column holding the title and intro, and a trailing chevron. The chosen composable is
 * then run directly with the caller's composer.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.GuideSection

/**
 * Content of a guide section: kind 0 is the intro list item,
 * any other kind is the body of the section card.
 */
class GuideSectionContent(private val section: GuideSection, private val kind: Int) :
  Function3<Any?, Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // The second argument must be a Composer, or this cast throws ClassCastException; the first
    // and third arguments are never read.
    val cmp = p2 as Composer
    val content: @Composable () -> Unit = when (kind) {
      0 -> ({
        Text(section.intro, style = MaterialTheme.typography.bodyLarge,
          color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(6.dp))
      })
      else -> ({
        Row(
          modifier = Modifier.fillMaxWidth().padding(14.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The icon field is drawn as text at the titleLarge font size, inside a fixed 40dp box.
          Text(section.icon, fontSize = MaterialTheme.typography.titleLarge.fontSize,
            modifier = Modifier.size(40.dp))
          // Weight 1f gives this column all the width left after the icon and chevron, which keeps
          // the chevron at the row's end.
          Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(section.title,
              style = MaterialTheme.typography.titleMedium,
              fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(2.dp))
            // In this layout the intro is cut to two lines, while the kind 0 layout shows it in
            // full.
            Text(section.intro,
              style = MaterialTheme.typography.bodySmall,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              maxLines = 2)
          }
          Icon(Icons.Filled.ChevronRight, null,
            tint = MaterialTheme.colorScheme.outline)
        }
      })
    }
    // The composable body is run directly with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    val body = content as (Composer, Int) -> Unit
    body(cmp, 0)
    return Unit
  }
}
