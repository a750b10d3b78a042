package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.field.EventType
import app.field.OtdrEvent
import kotlin.math.sin

/**
 * Draws a simulated trace rising to value, plus event markers placed by distance and loss. The
 * class is a Function1<DrawScope, Unit>, so it can be passed where a DrawScope.() -> Unit draw
 * lambda is expected.
 */
class MarkerChart(
    private val value: Double,
    private val maxValue: Double,
    private val markers: List<OtdrEvent>,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val w: Float = scope.size.width
        val h: Float = scope.size.height
        val padX = 24f
        val padY = 16f
        // Plot area inside the padding, e.g. a 400×200 canvas gives plotW 352 and plotH 168.
        val plotW = w - padX * 2
        val plotH = h - padY * 2
        val axisColor = Color(0xFFB0BEC5)

        // X axis (baseline) and Y axis
        scope.drawLine(axisColor, Offset(padX, h - padY), Offset(w - padX, h - padY), strokeWidth = 1.5f)
        scope.drawLine(axisColor, Offset(padX, padY), Offset(padX, h - padY), strokeWidth = 1.5f)

        // Adds 0.5 of headroom above value, with a minimum of 2. For example, value 3.0 gives 3.5
        // and value 1.0 gives 2.
        val yMax = (value.toFloat() + 0.5f).coerceAtLeast(2f)
        val xMax = maxValue.toFloat()

        // Simulated curve with slight noise
        val curvePoints = (0..60).map { i ->
            val t = i / 60f
            // 61 points spaced evenly across plotW. base rises linearly from 0 at the left to
            // value at the right.
            val x = plotW * i / 60f + padX
            val base = t * value.toFloat()
            // Noise stays within ±0.08 in value units and is fixed per index, so the curve is the
            // same on every redraw.
            val noise = sin(i * 7.3f) * 0.08f
            // Screen y grows downward, so the value is subtracted from the baseline.
            val y = (h - padY) - ((base + noise) / yMax) * plotH
            Offset(x, y)
        }
        for (i in 1 until curvePoints.size) {
            scope.drawLine(
                Color(0xFF1565C0),
                curvePoints[i - 1],
                curvePoints[i],
                strokeWidth = 2.5f,
            )
        }

        // Markers
        for (marker in markers) {
            val distKm = marker.distanceKm
            val typeName = marker.type
            val loss = marker.lossDb.toFloat()
            // Distance and loss are clamped to the plot area, so out-of-range events are pinned to
            // its edges.
            val x = padX + plotW * (distKm.toFloat() / xMax).coerceIn(0f, 1f)
            val y = (h - padY) - plotH * (loss / yMax).coerceIn(0f, 1f)
            // Neither when has an else branch. This one is used as a value, so the compiler
            // requires it to cover every EventType.
            val markerColor = when (typeName) {
                EventType.BREAK -> Color(0xFFC62828)
                EventType.REFLECTION -> Color(0xFFF9A825)
                EventType.SPLICE -> Color(0xFF2E7D32)
            }
            when (typeName) {
                EventType.BREAK -> {
                    // Vertical tick, 24 px tall, centred on the event.
                    scope.drawLine(markerColor, Offset(x, y - 12f), Offset(x, y + 12f), strokeWidth = 4f, cap = androidx.compose.ui.graphics.StrokeCap.Round)
                }
                EventType.REFLECTION -> {
                    // A 20 px line rising from the event point.
                    val topY = y - 20f
                    scope.drawLine(markerColor, Offset(x, y), Offset(x, topY), strokeWidth = 4f, cap = androidx.compose.ui.graphics.StrokeCap.Round)
                }
                EventType.SPLICE -> {
                    // An X mark 16 px wide, centred on the event.
                    scope.drawLine(markerColor, Offset(x - 8f, y - 8f), Offset(x + 8f, y + 8f), strokeWidth = 4f, cap = androidx.compose.ui.graphics.StrokeCap.Round)
                    scope.drawLine(markerColor, Offset(x - 8f, y + 8f), Offset(x + 8f, y - 8f), strokeWidth = 4f, cap = androidx.compose.ui.graphics.StrokeCap.Round)
                }
            }
        }
    }
}
