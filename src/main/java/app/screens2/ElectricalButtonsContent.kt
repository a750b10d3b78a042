/*
 * Draws one full-width button chosen by mode, and shows the status text from vs beneath it
 * whenever that text is non-null. Each branch remembers a StatusTextAction built from vm, vs and a
 * branch-specific number, and uses that action as the button's click handler. Modes 0 and 2 show
 * the status in the error colour, while mode 1 and every other mode use the default colour.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import calc.ElectricalCalculator as ApiClient

class ElectricalButtonsContent(val vm: ApiClient, val vs: MutableState<String?>, val mode: Int) {
    @Composable
    operator fun invoke() {
        // Mode maps to the StatusTextAction argument as follows: 0 gives 3, 1 gives 0 and 2 gives
        // 2. Any other value, for example 7, gives 1 and the fourth label.
        when (mode) {
            0 -> {
                // remember has no keys here, so the action keeps the vm and vs it saw on the first
                // composition at this position.
                val onClick = remember { StatusTextAction(vm, vs, 3) }
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = ElectricalScreenLabels.firstButtonContent
                )
                // Reading vs.value here makes the composable recompose whenever the status
                // changes; a null value leaves only the button.
                vs.value?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
            1 -> {
                val onClick = remember { StatusTextAction(vm, vs, 0) }
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = ElectricalScreenLabels.secondButtonContent
                )
                vs.value?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(text = it, style = MaterialTheme.typography.bodySmall)
                }
            }
            2 -> {
                val onClick = remember { StatusTextAction(vm, vs, 2) }
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = ElectricalScreenLabels.thirdButtonContent
                )
                vs.value?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
            else -> {
                val onClick = remember { StatusTextAction(vm, vs, 1) }
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = ElectricalScreenLabels.fourthButtonContent
                )
                vs.value?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(text = it, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
