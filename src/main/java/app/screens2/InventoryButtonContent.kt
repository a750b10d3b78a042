/*
 * Draws the content of an inventory completion button inside a row. While the flash state is true
 * it shows a check icon with a done message; otherwise it shows a finish prompt with the
 * found/total count.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * saved selects the English text over the Russian. flash is owned by the caller, and because
 * invoke reads it, the content recomposes when it changes.
 */
class InventoryButtonContent(
    val saved: Boolean,
    val found: Int,
    val total: Int,
    val flash: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val showDone = flash.value
        if (showDone) {
            Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            val doneLabel = if (saved) "Inventory saved" else "Инвентаризация сохранена"
            Text(doneLabel)
        } else {
            // The counts are concatenated as they are, so found 3 and total 10 give "Finish
            // inventory (3/10)", with no ratio or bounds applied.
            val label = if (saved) "Finish inventory (" + found + "/" + total + ")"
                else "Завершить сверку (" + found + "/" + total + ")"
            Text(label)
        }
        return Unit
    }
}
