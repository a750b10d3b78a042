/*
 * Returns a RowScope composable lambda for a shift status bar button, showing one ShiftStrings
 * label picked by an integer selector.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Content of the shift status bar buttons; selector picks the label shown.
internal fun ShiftStatusBarContent2(
    labels: ShiftStrings,
    selector: Int,
): @Composable RowScope.() -> Unit = {
    when (selector) {
        0 -> Text(text = labels.pause)
        1 -> Text(text = labels.end)
        2 -> Text(text = labels.resume)
        // Selectors 1 and 3 show the same end label.
        3 -> Text(text = labels.end)
        // Only this branch and the fallback are bold; the fallback takes any other value, such as
        // -1 or 5.
        4 -> Text(text = labels.requestUnlock, fontWeight = FontWeight.Bold)
        else -> Text(text = labels.start, fontWeight = FontWeight.Bold)
    }
}
