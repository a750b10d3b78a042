/*
 * Draws one row of a settings card: an icon that depends on the state, a title with a short
 * description, and a switch, all driven by one shared Boolean state. The switch does not write the
 * state itself. Its change callback is a SettingsToggleHandler built from the preferences, the
 * state and a fixed number: 0 for the quiet zone row and 1 for the other row. Reading
 * mutableState.value here makes the icon, its tint and the switch recompose whenever the handler
 * or the caller changes the state.
 */
package app.screens2

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * Content of a settings card: an icon, a title with description and a trailing
 * switch bound to [mutableState]. Card 0 is the quiet zone option, any other
 * index the remote area option.
 */
@Composable
fun ColumnScope.SettingsCardContent(
    cardIndex: Int,
    sharedPreferences: SharedPreferences,
    mutableState: MutableState<Boolean>
) {
    // Only 0 is matched exactly; any other value, such as 1 or 5, draws the remote area row, which
    // always passes 1 to its handler.
    when (cardIndex) {
        0 -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // When the option is on, the icon is the muted speaker in the primary colour; when
                // it is off, it is the normal speaker in the muted variant colour.
                // contentDescription is null because the text beside the icon names the option.
                Icon(
                    imageVector = if (mutableState.value) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
                    contentDescription = null,
                    tint = if (mutableState.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                )
                // The two spacers (weight 1 each) and the text column (weight 4) split the width
                // left after the icon and switch are measured. The text gets four sixths of that
                // width and sits between the two spacers.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.weight(4f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.settings_quiet_zone_title),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = stringResource(R.string.settings_quiet_zone_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Switch(
                    checked = mutableState.value,
                    onCheckedChange = remember(sharedPreferences) {
                        SettingsToggleHandler(sharedPreferences, mutableState, 0)
                    }
                )
            }
        }

        else -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Same layout as the first row, with a landscape icon when the option is on and a
                // city icon when it is off.
                Icon(
                    imageVector = if (mutableState.value) Icons.Filled.Landscape else Icons.Filled.LocationCity,
                    contentDescription = null,
                    tint = if (mutableState.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                )
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.weight(4f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.settings_remote_area_title),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = stringResource(R.string.settings_remote_area_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Switch(
                    checked = mutableState.value,
                    onCheckedChange = remember(sharedPreferences) {
                        // The index 1 here is fixed by the branch, not taken from cardIndex.
                        SettingsToggleHandler(sharedPreferences, mutableState, 1)
                    }
                )
            }
        }
    }
}
