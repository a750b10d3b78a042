/*
 * Shows active work orders as a schematic map. Each order gets a fake position near the given
 * center, taken from its id hash. Nearby positions are grouped greedily into MapCluster values,
 * and each cluster is drawn as a circle coloured by statusColor and sized by its order count. A
 * legend of sample work types follows. markerAt turns a cluster's degrees into canvas pixels.
 */
@file:JvmName("WorkOrderMapBlocks")

package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.WorkOrder
import ru.prrsi.montazhnik.R

/**
 * The onClusterClick parameter is not read anywhere in the body.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun WorkOrderMapBlock(
    orders: List<WorkOrder>,
    centerLat: Float = 55.75f,
    centerLng: Float = 37.61f,
    onClusterClick: (MapCluster) -> Unit = {},
) {
    // An empty list draws nothing, not even the title.
    if (orders.isEmpty()) return

    // The block is recomputed only when orders changes, and centerLat and centerLng are not keys.
    val clusters = remember(orders) {
        // Pseudo positions around the center derived from order id hashes
        val positioned = orders.map { wo ->
            val seed = wo.id.hashCode()
            // Kotlin's % keeps the sign, so a negative hash gives an offset of -149..49 steps
            // (down to -0.02235°), which still fits markerAt's 0.0225° span. Example: hash 12345
            // gives 45-50=-5, so dLat = -0.00075.
            val dLat = ((seed % 100) - 50) * 0.00015f
            // The next two decimal digits of the hash give the longitude offset. For 12345 that is
            // 23-50=-27, so dLng = -0.00405.
            val dLng = (((seed / 100) % 100) - 50) * 0.00015f
            wo to (centerLat + dLat to centerLng + dLng)
        }

        // Greedy clustering by proximity; each cluster takes its most frequent work type
        val clusterList = mutableListOf<MapCluster>()
        // Indices already placed in a cluster, so no order ends up in two clusters.
        val grouped = mutableSetOf<Int>()
        for ((i, p1) in positioned.withIndex()) {
            if (i in grouped) continue
            val cluster = mutableListOf(p1)
            // Members are measured against the seed p1 only, not against the growing cluster, so
            // two members can lie up to twice the radius apart.
            for ((j, p2) in positioned.withIndex()) {
                if (j in grouped || j == i) continue
                val dist = (p1.second.first - p2.second.first) * (p1.second.first - p2.second.first) +
                    (p1.second.second - p2.second.second) * (p1.second.second - p2.second.second)
                // 9e-06 is the squared threshold, a radius of 0.003°. Offsets 10 steps apart on
                // both axes (0.0015°) give 4.5e-06 and join the cluster.
                if (dist <= 9e-06f) {
                    grouped.add(j)
                    cluster.add(p2)
                }
            }
            grouped.add(i)
            // The cluster center is the plain mean of its members' positions.
            val cLat = cluster.map { it.second.first }.average().toFloat()
            val cLng = cluster.map { it.second.second }.average().toFloat()
            // maxByOrNull picks the work type with the most members in the cluster.
            val dominantType = cluster.groupingBy { it.first.workType }.eachCount().maxByOrNull { it.value }?.key ?: cluster.first().first.workType
            clusterList.add(MapCluster(cLat, cLng, cluster.size, dominantType, cluster.map { it.first }))
        }
        // Larger clusters come first, so smaller markers are drawn later, on top of them.
        clusterList.sortedByDescending { it.count }
    }

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            "Карта заявок · ${orders.size} активных, ${clusters.size} кластеров",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))

        Canvas(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
        ) {
            // The background is black at low alpha (0x14), so the theme shows through.
            drawRect(Color(0x14000000))
            for (c in clusters) {
                // The marker grows with the cluster's order count; its colour is the dominant work type's.
                val r = 6.dp.toPx() + 3.dp.toPx() * (c.count - 1).coerceAtMost(5)
                // The radius is 6dp plus 3dp for each order beyond the first, capped at 5 extra: 1
                // order gives 6dp, 3 give 12dp, 6 or more give 21dp.
                drawCircle(statusColor(c.primaryType), r, markerAt(c, size.width, size.height, centerLat, centerLng))
            }
        }

        // Legend
        Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                stringResource(R.string.map_colors),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.size(6.dp))
            // Each swatch colour comes from running a sample status through statusColor, so
            // changing a branch there also changes the legend.
            val factions = listOf(
                statusColor("Обрыв ВОЛС") to "Обрыв",
                statusColor("Замена ONT") to "Замена",
                statusColor("Плановое ТО") to "ТО",
                statusColor("Аварийный") to "Авария",
            )
            // Each entry is an 8dp swatch, a 3dp gap, the label and an 8dp gap.
            for ((color, label) in factions) {
                Canvas(Modifier.size(8.dp)) { drawRect(color) }
                Spacer(Modifier.width(3.dp))
                Text(label, style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

/** A cluster's place on the block: the pseudo positions span at most 0.0225° either side of the center. */
internal fun markerAt(c: MapCluster, width: Float, height: Float, centerLat: Float, centerLng: Float): Offset =
    Offset(width / 2 + (c.lng - centerLng) / 0.0225f * (width / 2 - 12f), height / 2 - (c.lat - centerLat) / 0.0225f * (height / 2 - 12f))

/**
 * The branches are tried in order as case-insensitive substring tests, and the first match wins. A
 * status that contains both "Замена" and "ТО" is therefore teal.
 */
fun statusColor(status: String): Color =
    when {
        status.contains("Обрыв", true) || status.contains("A\u0432\u0430\u0440\u044c", true) -> Color(0xFFC62828)
        status.contains("Замена", true) -> Color(0xFF00695C)
        // ignoreCase lets "то" anywhere in the text match, not only the separate word "ТО".
        status.contains("ТО", true) -> Color(0xFF1565C0)
        else -> Color(0xFFF9A825)
    }
