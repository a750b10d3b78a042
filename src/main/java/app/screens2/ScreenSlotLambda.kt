/*
 * Draws small toggle controls from one class chosen by slot. Slot 0 is a labelled row whose Switch
 * writes visibleState. Slots 1 and 2 are icon buttons that flip visibleState and draw their icon
 * by building a slot 3 or slot 4 instance. Any other slot draws the eye icon, whose image and
 * description follow the current state. The english flag picks English or Russian labels. The
 * class also has the (Composer, Int) function shape, so an instance fits where compiled composable
 * content is expected, and invoke forwards to Content.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content shared by the developer-mode card (slot 0) and the password
 * visibility toggles (slots 1 to 4).
 */
class ScreenSlotLambda(
    private val visibleState: MutableState<Boolean>,
    private val english: Boolean,
    private val slot: Int,
) : (Composer, Int) -> Unit {
    /**
     * Content reads visibleState.value in every branch, so each slot recomposes when the shared
     * state changes.
     */
    @Composable
    fun Content() {
        // Slots 3 and 4, and any slot below 0 or above 4, fall to the else branch and draw the
        // same icon.
        when (slot) {
            0 -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = if (english) "Developer mode" else "Режим разработчика",
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = if (english) "Critical alerts muted (for tests/demo)" else "Критические оповещения скрыты (тесты/демо)",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The switch shows the current state and writes whatever value the user toggles to
                // straight back into it.
                Switch(
                    checked = visibleState.value,
                    onCheckedChange = { visibleState.value = it }
                )
            }

            // Each tap negates the state, so true becomes false and back. The nested instance
            // shares the same visibleState, so its icon flips too.
            1 -> IconButton(onClick = {
                visibleState.value = !visibleState.value
            }) {
                // This call uses the secondary constructor, with english first, which yields the
                // same fields as the primary one.
                ScreenSlotLambda(
                    english,
                    visibleState,
                    3
                ).Content()
            }

            2 -> IconButton(onClick = {
                visibleState.value = !visibleState.value
            }) { ScreenSlotLambda(
                english,
                visibleState, 4
            ).Content() }

            else -> Icon(
                imageVector = if (visibleState.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = if (visibleState.value) {
                    // The description names the action a tap would take. True, which shows
                    // VisibilityOff, says Hide, and false, which shows Visibility, says Show.
                    if (english) "Hide" else "Скрыть"
                } else {
                    if (english) "Show" else "Показать"
                },
            )
        }
    }

    /**
     * Overload resolution tells the two constructors apart by parameter order, Boolean first
     * versus MutableState first. Both simply store the same three values.
     */
    constructor(english: Boolean, visibleState: MutableState<Boolean>, slot: Int) : this(
        visibleState,
        english,
        slot
    )

    /**
     * The composer and changed bits from the caller are handed unchanged to the wrapped Content
     * call.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // A compiled composable lambda takes (Composer, Int), so the content is run through that shape.
        val content: @Composable () -> Unit = { Content() }
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        val compiled = content as (Composer, Int) -> Unit
        compiled(composer, changed)
    }
}
