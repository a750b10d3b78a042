/*
 * Lays out the text fields of a movement form as a column and picks which fields appear from
 * movementType. The class keeps no state of its own: every text and change callback comes from the
 * caller. Each field is controlled, so typing only calls the callback, and the shown text changes
 * only when the caller builds a new instance with the updated string. The amount field always
 * appears. Each of the three types adds its own fields and ends with noteText shown read-only.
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
import app.fieldwork.MovementType

class MovementDialogContent(
    val amountText: String,
    val onAmountChange: (String) -> Unit,
    val movementType: MovementType,
    val incomeText: String,
    val onIncomeChange: (String) -> Unit,
    val noteText: String,
    val transferText: String,
    val onTransferChange: (String) -> Unit,
    val targetText: String,
    val onTargetChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // KeyboardType.Number only picks the soft keyboard and does not filter input, so
            // onAmountChange can still receive any string, such as pasted letters or an empty one.
            // Every label and placeholder is cast from a ScreenLambdas2 field, so each such field
            // must hold a composable lambda that takes no arguments.
            OutlinedTextField(
                value = amountText,
                onValueChange = onAmountChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas2.blockI as @Composable () -> Unit,
                placeholder = ScreenLambdas2.blockJ as @Composable () -> Unit,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // On an enum, === compares constant identity and gives the same result as == here. A
            // movementType that matches none of the three branches leaves only the amount field.
            if (movementType === MovementType.INCOME) {
                OutlinedTextField(
                    value = incomeText,
                    onValueChange = onIncomeChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = ScreenLambdas2.blockK as @Composable () -> Unit,
                    placeholder = ScreenLambdas2.blockL as @Composable () -> Unit,
                    singleLine = true
                )
                // The note is shown for reference only and cannot be edited here
                OutlinedTextField(
                    value = noteText,
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = ScreenLambdas2.blockM as @Composable () -> Unit,
                    singleLine = true
                )
            }
            // A transfer adds two editable fields with their own callbacks, then the note, for
            // four fields in total counting the amount.
            if (movementType === MovementType.TRANSFER) {
                OutlinedTextField(
                    value = transferText,
                    onValueChange = onTransferChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = ScreenLambdas2.blockN as @Composable () -> Unit,
                    placeholder = ScreenLambdas2.blockO as @Composable () -> Unit,
                    singleLine = true
                )
                OutlinedTextField(
                    value = targetText,
                    onValueChange = onTargetChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = ScreenLambdas2.blockP as @Composable () -> Unit,
                    placeholder = ScreenLambdas2.blockQ as @Composable () -> Unit,
                    singleLine = true
                )
                OutlinedTextField(
                    value = noteText,
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = ScreenLambdas2.blockR as @Composable () -> Unit,
                    singleLine = true
                )
            }
            // An expense adds only the read-only note, for two fields in all; its label comes from
            // blockS instead of blockM or blockR.
            if (movementType === MovementType.EXPENSE) {
                OutlinedTextField(
                    value = noteText,
                    onValueChange = { },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = ScreenLambdas2.blockS as @Composable () -> Unit,
                    singleLine = true
                )
            }
        }
    }
}
