package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.layout.addHeightSpacer
import app.navigation2.BotRole
import app.navigation2.SwarmReport
import helpers.ComposeStateHelper
import ru.prrsi.montazhnik.R

/**
 * Renders one bot's section as its own padded Column; the ColumnScope receiver is not used. Each
 * branch requires swarmState.bots to hold a bot of the matching role.
 */
internal class PultSectionContent(
    private val onChange: Function1<*, Unit>,
    private val swarmState: SwarmReport,
    private val sliderValue: MutableState<Number>,
    private val kind: Int, // 0 - pusher, 1 - lighter, other - prober
) : @Composable ColumnScope.() -> Unit {

    /**
     * Takes swarmState first and defaults kind to 1, so callers of this form always get the
     * lighter section.
     */
    constructor(
        swarmState: SwarmReport,
        onChange: Function1<*, Unit>,
        sliderValue: MutableState<Number>,
    ) : this(onChange, swarmState, sliderValue, 1)

    @Composable
    override fun invoke(p1: ColumnScope) {
        when(kind){
            0 ->
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.swarm_pusher_title),
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )
                    // No valueRange is given, so the Material3 default of 0f..1f applies and
                    // sliderValue should stay within 0..1 here.
                    Slider(
                        value = sliderValue.value.toFloat(),
                        onValueChange = remember(onChange) { StateSyncCallback(3, sliderValue, onChange) }
                    )
                    // first throws NoSuchElementException when no PUSHER bot is present.
                    val rep = swarmState.bots.first { b -> b.role == BotRole.PUSHER }
                    Text(
                        rep.lastReport,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            1 ->
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.swarm_light_title),
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons take weight(1f), so they split the row width equally around
                        // the 8.dp gap.
                        Button(
                            onClick = remember(onChange) { StateActionCallback(2, sliderValue, onChange) },
                            modifier = Modifier.weight(1f),
                            content = ListLambdas2.firstButtonContent
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Button(
                            onClick = remember(onChange) { StateActionCallback(3, sliderValue, onChange) },
                            modifier = Modifier.weight(1f),
                            content = ListLambdas2.secondButtonContent
                        )
                    }
                    addHeightSpacer(4f, Modifier)
                    // first throws NoSuchElementException when no LIGHTER bot is present.
                    val rep2 = swarmState.bots.first { b -> b.role == BotRole.LIGHTER }
                    Text(
                        rep2.lastReport,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            else ->
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.swarm_probe_title),
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )
                    // Adds a 4.dp spacer and reads the current temperature
                    val value = (ComposeStateHelper.spacerThenValue(4, Modifier, currentComposer, 6, sliderValue) as Number).toDouble()
                    // One decimal place, e.g. 23.46 becomes "23.5 °C". format uses the default
                    // locale, so the separator may be a comma.
                    val tempText = "%.1f °C".format(value)
                    // The test is strict: exactly 45 stays in the primary colour, and 45.1
                    // switches to the error colour.
                    val warn = sliderValue.value.toDouble() > 45

                    Text(
                        text = tempText,
                        style = MaterialTheme.typography.headlineSmall,
                        color = if (warn) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                    )
                    // With the 15..60 range, the warning colour covers the upper band of the
                    // slider from just above 45 to 60.
                    Slider(
                        value = sliderValue.value.toDouble().toFloat(),
                        onValueChange = remember(onChange) { StateSyncCallback(2, sliderValue, onChange) },
                        valueRange = 15f..60f
                    )
                    // first throws NoSuchElementException when no PROBER bot is present.
                    val rep3 = swarmState.bots.first { b -> b.role == BotRole.PROBER }
                    Text(
                        rep3.lastReport,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
        }
    }

}
