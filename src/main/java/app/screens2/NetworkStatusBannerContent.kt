/*
 * Returns a composable lambda for a network status row instead of being a composable itself, so
 * callers fix isOnline, tint and text at creation and invoke the lambda later inside a
 * composition. The text is always shown. While offline, a 16 dp cloud-off icon, described by a
 * string resource, and an 8 dp gap come before the text, all in the same tint.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

// Banner row; the cloud-off icon is shown only while offline.
fun NetworkStatusBannerContent(
    isOnline: Boolean,
    tint: Color,
    text: String,
): @Composable () -> Unit = {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isOnline) {
            Icon(
                Icons.Filled.CloudOff,
                stringResource(R.string.home_offline_desc),
                Modifier.size(16.dp),
                tint = tint
            )
            // The gap exists only with the icon, so online text starts right at the row's 12 dp
            // padding.
            Spacer(Modifier.size(8.dp))
        }
        Text(text, color = tint, style = MaterialTheme.typography.bodySmall)
    }
}
