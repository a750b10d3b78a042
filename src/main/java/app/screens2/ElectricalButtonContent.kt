package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import calc.MeasurementCalculator as InstrumentViewModel

/**
 * Full-width action button of the electrical screen with the message from
 * [errorState] below it. Section 0 shows the message in the default colour,
 * the other sections in the error colour.
 */
@Composable
internal fun ElectricalButtonContent(
    systemIndex: Int,
    viewModel: InstrumentViewModel,
    errorState: MutableState<String?>,
    label: @Composable RowScope.() -> Unit
) {
    Button(onClick = { viewModel.GetInstrument(systemIndex, errorState) }, modifier = Modifier.fillMaxWidth()) {
        label()
    }
    // The spacer and message appear only while a message is set, so a null state leaves just the
    // button.
    errorState.value?.let {
        Spacer(Modifier.height(4.dp))
        // Color.Unspecified lets Text take its colour from the style or the surrounding content
        // colour.
        val color = if (systemIndex == 0) Color.Unspecified else MaterialTheme.colorScheme.error
        Text(it, color = color, style = MaterialTheme.typography.bodySmall)
    }
}
