package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.field.EventType
import app.field.OtdrEvent

/** Draws an OTDR trace: a horizontal axis with an arrow head and a mark for every event on it. */
class SignalTraceDrawer(
    private val maxDistanceKm: Double,
    private val events: List<OtdrEvent>
) : (DrawScope) -> Unit {

    /**
     * Marks are placed in proportion to distance along the axis, with a 20 px margin left and
     * right.
     */
    override fun invoke(scope: DrawScope) = with(scope) {
        // The axis sits at 62% of the height, leaving room above it for reflection marks rising 26
        // px.
        val baseY = size.height * 0.62f
        val marginH = 20f
        val usableW = size.width - marginH * 2

        val axisColor = Color(0xFF1565C0)

        // Axis line
        drawLine(axisColor, Offset(marginH, baseY), Offset(size.width - marginH, baseY), 3f, StrokeCap.Round)

        // Arrow head at the far end
        val tipX = size.width - marginH
        // The two strokes go 10 px back from the tip and 6 px to either side, forming the arrow
        // head.
        drawLine(axisColor, Offset(tipX, baseY), Offset(tipX - 10f, baseY - 6f), 3f, StrokeCap.Round)
        drawLine(axisColor, Offset(tipX, baseY), Offset(tipX - 10f, baseY + 6f), 3f, StrokeCap.Round)

        // The floor of 0.1 keeps the division below away from zero or negative lengths.
        val total = maxDistanceKm.toFloat().coerceAtLeast(0.1f)
        events.forEach { ev ->
            val px = marginH + usableW * (ev.distanceKm.toFloat() / total).coerceIn(0f, 1f)
            val color = when (ev.type) {
                EventType.SPLICE -> Color(0xFF2E7D32)
                EventType.REFLECTION -> Color(0xFFF9A825)
                EventType.BREAK -> Color(0xFFC62828)
            }
            when (ev.type) {
                // Cross mark on the axis
                EventType.SPLICE -> {
                    drawLine(color, Offset(px - 9f, baseY - 14f), Offset(px + 9f, baseY + 4f), 4f, StrokeCap.Round)
                    drawLine(color, Offset(px - 9f, baseY + 4f), Offset(px + 9f, baseY - 14f), 4f, StrokeCap.Round)
                }
                // Vertical mark rising from the axis
                EventType.REFLECTION -> {
                    drawLine(color, Offset(px, baseY), Offset(px, baseY - 26f), 4f, StrokeCap.Round)
                }
                // Vertical mark across the axis
                EventType.BREAK -> {
                    drawLine(color, Offset(px, baseY - 10f), Offset(px, baseY + 10f), 4f, StrokeCap.Round)
                }
            }
        }
    }
}
