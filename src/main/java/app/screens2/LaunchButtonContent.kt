/*
 * Draws the text inside a launch button within a RowScope. Invoking the object branches on kind to
 * show either the bold main label or one of three colored labels at 17 sp.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Label inside one of the launch screen buttons; kind picks the button.
class LaunchButtonContent(val txt: LaunchText, val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // Only 0, 1 and 2 have their own branch; any other value, negatives included, shows the
        // negative label.
        when (kind) {
            0 -> LaunchButtonText(txt)
            1 -> OutlinedText(txt.neutralLabel, androidx.compose.ui.graphics.Color(0xFF9DB2CE), 17.sp)
            2 -> OutlinedText(txt.positiveLabel, androidx.compose.ui.graphics.Color(0xFF4ADE80), 17.sp)
            else -> OutlinedText(txt.negativeLabel, androidx.compose.ui.graphics.Color(0xFFFF6B6B), 17.sp)
        }
    }

    @Composable private fun LaunchButtonText(txt: LaunchText) {
        // The main label is set at 20 sp bold, larger than the 17 sp used by the other kinds.
        Text(txt.mainLabel, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }

    @Composable private fun OutlinedText(text: String, color: androidx.compose.ui.graphics.Color, size: androidx.compose.ui.unit.TextUnit) {
        Text(text, color = color, fontSize = size)
    }
}
