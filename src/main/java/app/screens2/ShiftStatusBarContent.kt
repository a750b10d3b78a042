/*
 * Draws the body of a status card: a bold title line, then an action area picked by matching the
 * status string against fixed values. Colours, texts and click callbacks all arrive through the
 * constructor, and the operator invoke lets the caller run an instance like a composable function
 * with a ColumnScope. Each button's content comes from ButtonContentLambda2 with the shared state
 * and its own index from 0 to 5, so a single helper can fill six different button slots.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Card content of the shift status bar; the buttons shown depend on the shift status.
class ShiftStatusBarContent(
    val status: String,
    val defaultAction: () -> Unit,
    val textColor: Color,
    val text: String,
    val activeAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val state: ShiftState,
    val pausedAction: () -> Unit,
    val lockedAction: () -> Unit
) {
    /**
     * Recomposes from the constructor values only, so a new instance with changed fields is needed
     * to show a new status or text.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The weight(1f) comes from the enclosing Row's scope, so the title takes the
                // row's full remaining width.
                Text(
                    text = text,
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(Modifier.height(12.dp))
            // The match is exact and case-sensitive, so a value such as "Active", an empty string
            // or any unknown status falls through to the full-width default button.
            when (status) {
                "active" -> {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Both buttons in this row have weight 1f, so they split the width evenly;
                        // index 0 marks the first slot of the active layout.
                        TextButton(
                            onClick = activeAction,
                            modifier = Modifier.weight(1f)
                        ) { ButtonContentLambda2(state, 0) }
                        // secondaryAction is reused by the paused branch, so a change to it
                        // affects the second button in both layouts.
                        TextButton(
                            onClick = secondaryAction,
                            modifier = Modifier.weight(1f)
                        ) { ButtonContentLambda2(state, 1) }
                    }
                }
                "paused" -> {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        TextButton(
                            onClick = pausedAction,
                            modifier = Modifier.weight(1f)

                        ) { ButtonContentLambda2(state, 2) }
                        // Index 3 keeps this slot apart from index 1, even though it triggers the
                        // same secondaryAction.
                        TextButton(
                            onClick = secondaryAction,
                            modifier = Modifier.weight(1f)
                        ) { ButtonContentLambda2(state, 3) }
                    }
                }
                "locked" -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // In the locked layout the message from state sits above the button with
                        // an 8 dp gap, in the same colour as the title.
                        Text(
                            text = state.lockMessage,
                            color = textColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(Modifier.height(8.dp))
                        // textColor fills the button here, so the title colour and the button
                        // background always match.
                        Button(
                            onClick = lockedAction,
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = textColor),
                            content = { ButtonContentLambda2(state, 4)  }
                        )
                    }
                }
                else -> {
                    // Uses index 5, the only slot reached for statuses other than the three named
                    // ones.
                    Button(
                        onClick = defaultAction,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = textColor)
                    ) { ButtonContentLambda2(state, 5) }
                }
            }
        }
    }
}
