/*
 * Renders the equipment-resource section as a heading, a subtitle and one card per asset.
 * AssetResourceList lays out the column and passes each Asset to AssetRow in list order. AssetRow
 * reads only that asset's fields and picks a colour from its status, which it applies to the
 * next-maintenance line alone. Neither function holds state, so the output depends only on the
 * arguments.
 */
@file:JvmName("AssetResourceListKt")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.maintenance.Asset
import app.maintenance.DegradationLevel as AssetStatus

@Composable
fun AssetResourceList(assets: ArrayList<Asset>, year: String?) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
        Text(
            text = "Ресурс оборудования",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(4.dp))
        // A null year gives the bare subtitle. Any non-null year is appended after " · ", so both
        // variants start with the same words.
        val subtitle = year?.let { "Сварочники, измерители, инструменты, авто — прогноз ТО и ресурса · $it" }
            ?: "Сварочники, измерители, инструменты, авто — прогноз ТО и ресурса"
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(8.dp))
        assets.forEach { asset ->
            AssetRow(asset)
            Spacer(Modifier.height(6.dp))
        }
    }
}

@Composable
fun AssetRow(asset: Asset) {
    // The when is used as a value and has no else branch, so it must cover every AssetStatus
    // entry. A new status level will not compile until it gets a colour here. CRITICAL follows the
    // theme's error colour, while the other three colours are fixed.
    val statusColor = when (asset.status) {
        AssetStatus.OK -> Color(0xFF2E7D32)
        AssetStatus.ATTENTION -> Color(0xFFF9A825)
        AssetStatus.WARNING -> Color(0xFFEF6C00)
        AssetStatus.CRITICAL -> MaterialTheme.colorScheme.error
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is a string drawn as text at titleLarge size, not loaded as an image.
                Text(text = asset.icon, style = MaterialTheme.typography.titleLarge)
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(
                        text = asset.name,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // resourceMonths and tharp share one line, joined by a middle dot and inserted through
            // their string forms.
            Text(
                text = "Ресурс: ${asset.resourceMonths} мес. · ${asset.tharp}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = asset.forecast,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Only this line uses statusColor. The other texts stay onSurfaceVariant whatever the
            // status.
            Text(
                text = "Ближайший ТО: ${asset.nextMaintenance}",
                style = MaterialTheme.typography.bodySmall,
                color = statusColor
            )
        }
    }
}
