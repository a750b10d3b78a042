@file:JvmName("GisTraceOverlayKt")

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.EventType
import app.field.OtdrEvent

@Composable
fun GisTraceOverlay(title: String, maxDistanceKm: Double, events: List<OtdrEvent>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            "Трасса «$title» · ${String.format("%.1f", maxDistanceKm)} км",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(8.dp))
        Canvas(modifier = Modifier.fillMaxWidth().height(120.dp)) {
            val traceColor = Color(0xFF00B0C8)
            val scaleColor = Color(0xFF808080)
            val width = size.width
            val height = size.height
            val padLeft = 40f
            val padRight = 20f
            val padTop = 20f
            val padBottom = 30f
            // The margins are raw pixels, not dp. For example, a 300 px wide canvas leaves a 240
            // px plot width.
            val plotWidth = width - padLeft - padRight
            val plotHeight = height - padTop - padBottom
            drawLine(scaleColor, Offset(padLeft, padTop), Offset(padLeft, padTop + plotHeight), 1f)
            // This dashed line sits 30% down from the top edge. The other two dashed lines mark
            // the plot's top and bottom.
            val attenuationY = padTop + plotHeight * 0.3f
            drawLine(scaleColor, Offset(padLeft, attenuationY), Offset(padLeft + plotWidth, attenuationY), 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f))
            drawLine(scaleColor, Offset(padLeft, padTop), Offset(padLeft + plotWidth, padTop), 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f))
            drawLine(scaleColor, Offset(padLeft, padTop + plotHeight), Offset(padLeft + plotWidth, padTop + plotHeight), 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f))
            // Distance maps linearly from padLeft, and values beyond maxDistanceKm clamp to the
            // right edge. For example, 5 km of 20 km lands at padLeft + 0.25 × plotWidth.
            val distanceToX = { dist: Double ->
                val progress = Math.min(dist / maxDistanceKm, 1.0)
                (padLeft + plotWidth * progress).toFloat()
            }
            // Y grows downward, so 0 maps to the bottom and 1 or more to the top. For example, 0.3
            // gives padTop + 0.7 × plotHeight.
            val attenuationToY = { attenuation: Double ->
                val normalized = Math.min(attenuation / 1.0, 1.0)
                (padTop + plotHeight * (1.0 - normalized)).toFloat()
            }
            val startX = distanceToX(0.0)
            val startY = attenuationToY(0.0)
            val endX = distanceToX(maxDistanceKm)
            val endY = attenuationToY(1.0)
            // The trace is a fixed straight line from bottom-left to top-right, not derived from
            // the events.
            drawLine(traceColor, Offset(startX, startY), Offset(endX, endY), 3f)
            events.forEach { e ->
                val x = distanceToX(e.distanceKm)
                // Losses of 1.0 dB or more all sit on the top line.
                val y = attenuationToY(Math.min(e.lossDb / 1.0, 1.0))
                // This `when` is exhaustive over EventType, so a new type needs a branch here and
                // in the list below.
                val color = when (e.type) {
                    EventType.BREAK -> Color(0xFFC62828)
                    EventType.REFLECTION -> Color(0xFFF9A825)
                    EventType.SPLICE -> Color(0xFF2E7D32)
                }
                drawCircle(color, 5f, center = Offset(x, y))
                drawCircle(Color(0xCC555555), 5f, center = Offset(x, y), style = Stroke(width = 1f))
                // The drop line has a fixed length of plotHeight. It ends on the bottom axis only
                // for markers on the top line.
                drawLine(color, Offset(x, y), Offset(x, y + plotHeight), 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(3f, 3f), 0f))
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // These legend colours must match the marker colours used in the canvas.
            LegendDot(Color(0xFFC62828), "Обрыв")
            LegendDot(Color(0xFFF9A825), "Отражение")
            LegendDot(Color(0xFF2E7D32), "Сварка")
        }
        // Rows follow the order of events as given, with distance and loss shown to two decimals.
        if (events.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            events.forEach { e ->
                val (typeLabel, typeColor) = when (e.type) {
                    EventType.BREAK -> Pair("ОБРЫВ", Color(0xFFC62828))
                    EventType.REFLECTION -> Pair("Отражение", Color(0xFFB26A00))
                    EventType.SPLICE -> Pair("Сварка", Color(0xFF2E7D32))
                }
                Text(
                    "$typeLabel · ${String.format("%.2f", e.distanceKm)} км · ${String.format("%.2f", e.lossDb)} дБ",
                    color = typeColor,
                    fontWeight = if (e.type == EventType.BREAK) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
@JvmName("LegendDot")
fun LegendDot(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The radius is 5 px, not dp, so on dense screens the dot fills less of the 10 dp box.
        Canvas(modifier = Modifier.size(10.dp)) {
            drawCircle(color, 5f)
        }
        Spacer(Modifier.width(4.dp))
        Text(label, style = MaterialTheme.typography.labelSmall)
    }
}
