/*
 * Lays out the warranty form for one warehouse item: the item name as a heading, then four
 * single-line fields for document number, warranty months, supplier and note. It holds no state.
 * Each field shows the value passed in and reports edits through its matching callback, so the
 * caller owns the strings and must pass updated values back for the text to change. The column
 * scrolls so the form stays reachable in a short dialog.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.fieldwork.WarehouseItem

@Composable
fun WarrantyDialogContent(
    item: WarehouseItem,
    docNumber: String,
    onDocNumber: (String) -> Unit,
    warrantyMonths: String,
    onWarrantyMonths: (String) -> Unit,
    supplier: String,
    onSupplier: (String) -> Unit,
    noteRaw: String,
    onNote: (String) -> Unit
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            item.name,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
        )
        // The label and placeholder are cast to composable content here, so a lambda of any other
        // type fails at runtime with a ClassCastException.
        OutlinedTextField(
            value = docNumber,
            onValueChange = onDocNumber,
            label = ScreenLambdas2.blockUpperK as @Composable () -> Unit,
            placeholder = ScreenLambdas2.blockUpperL as @Composable () -> Unit,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The number keyboard is only an input hint. Whatever is typed reaches onWarrantyMonths
        // unchanged, so non-digit text is not filtered here.
        OutlinedTextField(
            value = warrantyMonths,
            onValueChange = onWarrantyMonths,
            label = ScreenLambdas2.blockUpperM as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = supplier,
            onValueChange = onSupplier,
            label = ScreenLambdas2.blockUpperN as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = noteRaw,
            onValueChange = onNote,
            label = ScreenLambdas2.blockUpperO as @Composable () -> Unit,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
