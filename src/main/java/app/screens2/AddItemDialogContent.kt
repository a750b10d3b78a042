/*
 * Renders a vertical form of four single-line, full-width text fields, each bound to a value and
 * change callback passed at construction. The class holds no state of its own: the caller owns the
 * four strings and must pass each new value back in through a fresh instance, since each field
 * shows only the value it was given. Calling the instance as a function inside a composition draws
 * the form.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp



/**
 * All four values are plain strings, including the numeric one, so any parsing or checking of the
 * number is left to whoever supplies onNumberChange.
 */
class AddItemDialogContent(
    private val firstValue: String,
    private val onFirstChange: (String) -> Unit,
    private val secondValue: String,
    private val onSecondChange: (String) -> Unit,
    private val thirdValue: String,
    private val onThirdChange: (String) -> Unit,
    private val numberValue: String,
    private val onNumberChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = firstValue,
                onValueChange = onFirstChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas2.blockUpperC as @Composable () -> Unit,
                singleLine = true
            )
            OutlinedTextField(
                value = secondValue,
                onValueChange = onSecondChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas2.blockUpperD as @Composable () -> Unit,
                placeholder = ScreenLambdas2.blockUpperE as @Composable () -> Unit,
                singleLine = true
            )
            OutlinedTextField(
                value = thirdValue,
                onValueChange = onThirdChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas2.blockUpperF as @Composable () -> Unit,
                singleLine = true
            )
            OutlinedTextField(
                value = numberValue,
                onValueChange = onNumberChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas2.blockUpperG as @Composable () -> Unit,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
    }
}
