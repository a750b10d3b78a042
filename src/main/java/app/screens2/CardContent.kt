/*
 * Draws a card body as a 16dp-padded column with a semibold title, a gap and then the supplied
 * content. kind picks one of two variants, which differ only in the title style and the gap size.
 * The ColumnScope argument is not used, because the body opens its own Column.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class CardContent(
    private val text: String,
    private val content: @Composable () -> Unit,
    private val kind: Int
) {
    // kind 0: electrical card body, otherwise the OBD snapshot card body
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (kind == 0) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
                content.invoke()
            }
            // The early return keeps the second variant from also being drawn under the first one.
            return
        }
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(6.dp))
            content.invoke()
        }
    }

}
