/*
 * Renders a piece of text as a composable in one of five layouts picked by kind. Kinds 0 to 2 emit
 * a single Text with a fixed size or theme style. Kind 3 puts the text under a fixed title from
 * resources inside a padded column. Any other kind gives an 8 dp padded, semibold,
 * primary-coloured small title.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prrsi.montazhnik.R

// Content of a button, text button, card or list item, chosen by kind.
class ScreenSlot(
    private val text: String,
    private val kind: Int,
) {
    /**
     * Must be called from composable code, as it emits UI and reads the theme and string
     * resources.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Text(text = text, fontSize = 20.sp)
            1 -> Text(
                text = text,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
            2 -> Text(
                text = text,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
            // Kind 3 pads the column by 16 dp and spaces the resource title 8 dp above the given
            // text, which is the body, not the heading.
            3 -> Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.splice_check_verdict_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = text, style = MaterialTheme.typography.bodyMedium)
            }
            else -> Text(
                text = text, modifier = Modifier.padding(
                    horizontal = 8.dp, vertical = 8.dp
                ), fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
