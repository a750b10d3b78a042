package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R
import java.util.Locale

/**
 * budget, loss and margin are fixed values for this instance, while the five inputs are the
 * caller's MutableState. Typing writes straight back to the caller, but new results appear only
 * when the caller builds a new instance.
 */
class BudgetCardContent (val budget: Double, val loss: Double, val margin: Double, val txPower: MutableState<String>, val rxSensitivity: MutableState<String>, val lengthKm: MutableState<String>, val splices: MutableState<String>, val connectors: MutableState<String>) {

    @Composable
    fun invoke (PT: ColumnScope) {

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.calc_budget_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(12.dp))
            NumberField(
                label = stringResource(R.string.calc_tx_power),
                value = txPower.value,
                onChange = { txPower.value = it },
            )
            NumberField(
                label = stringResource(R.string.calc_rx_sensitivity),
                value = rxSensitivity.value,
                onChange = { rxSensitivity.value = it },
            )
            NumberField(
                label = stringResource(R.string.calc_length_km),
                value = lengthKm.value,
                onChange = { lengthKm.value = it },
            )
            NumberField(
                label = stringResource(R.string.calc_splices),
                value = splices.value,
                onChange = { splices.value = it },
            )
            NumberField(
                label = stringResource(R.string.calc_connectors),
                value = connectors.value,
                onChange = { connectors.value = it },
            )

            Spacer(Modifier.height(12.dp))
            // Locale.US forces a dot decimal separator on every device. For example, a budget of
            // 27.46 shows as "27.5 " followed by the unit string.
            ResultRow(
                label = stringResource(R.string.calc_budget_result),
                value = String.format(
                    Locale.US,
                    "%.1f %s",
                    budget,
                    stringResource(R.string.calc_db_unit)
                )
            )

            // Loss keeps two decimals, unlike budget and margin, so 3.456 shows as "3.46".
            ResultRow(
                label = stringResource(R.string.calc_loss_result),
                value = String.format(
                    Locale.US,
                    "%.2f %s",
                    loss,
                    stringResource(R.string.calc_db_unit)
                )
            )

            // positive is true at exactly 0, so a zero margin is styled as positive.
            ResultRow(
                label = stringResource(R.string.calc_margin_result),
                value = String.format(
                    Locale.US,
                    "%.1f %s",
                    margin,
                    stringResource(R.string.calc_db_unit)
                ),
                positive = margin >= 0
            )

            // Uses the same threshold as positive above. Only a strictly negative margin shows
            // this warning.
            if (margin < 0) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.calc_margin_negative),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}
