/*
 * Renders the warning banner shown when the user is out of the zone: a bold title and a body text
 * filled with the minutes left in a 60-minute window. Both strings come from resources, so their
 * wording follows the device locale.
 */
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * The ColumnScope receiver means this can only be called from inside a Column, although the body
 * lays out its own nested Column.
 */
@Composable
fun ColumnScope.SafetyBannerContent(
    elapsedMinutes: Int,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(R.string.safety_out_of_zone_title), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The remaining time is 60 minus elapsed, so 45 elapsed minutes are passed into the format
        // string as 15.
        Text(stringResource(R.string.safety_out_of_zone_body, (60 - elapsedMinutes)), style = MaterialTheme.typography.bodySmall)
    }
}
