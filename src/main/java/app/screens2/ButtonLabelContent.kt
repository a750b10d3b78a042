/*
 * Renders one of two BiometricText strings as Text: enterWithout in white when compareOperand is
 * 0, and exitBtn in a fixed accent colour for any other value.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ButtonLabelContent(
    val copyOperand: BiometricText,
    val compareOperand: Int
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        when (compareOperand) {
            0 -> Text(copyOperand.enterWithout, color = Color.White)
            else -> Text(copyOperand.exitBtn, color = Color(0xFFFF6B6B))
        }
    }
}
