/*
 * Shows one padded log line and marks it bold while its value matches the shared selection state.
 */
package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Строка журнала; выделяется жирным, если её значение выбрано.
 */
@Composable
fun LogEntryText(
    text: String,
    value: String,
    selectedValue: MutableState<String?>
) {
    // Reading selectedValue.value here makes the text recompose when the selection changes. A null
    // selection leaves every line normal weight.
    Text(
        text = text,
        modifier = Modifier.padding(12.dp),
        fontWeight = if (value == selectedValue.value) FontWeight.Bold else FontWeight.Normal
    )
}
