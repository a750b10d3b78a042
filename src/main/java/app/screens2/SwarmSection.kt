package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.navigation2.BotRole
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation2.SwarmReport
import ru.prrsi.montazhnik.R

/** Card content of the swarm screen: the map canvas when [arg] is 0, the summary otherwise. */
class SwarmSection(
    private val state: SwarmReport,
    private val arg: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only 0 selects the map canvas. Any other value, negative ones included, shows the
        // summary.
        when (arg) {
            0 -> {
                // The draw lambda is remembered with state as its key. It is rebuilt only when a
                // different report is passed, not on every recomposition.
                androidx.compose.foundation.Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    onDraw = remember(state) { swarmMap(state) },
                )
            }
            else -> {
                // Padding here is 14dp, while the canvas branch uses 8dp.
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.swarm_summary_title),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // This 6dp gap separates the bold title from the summary text.
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier.height(6.dp),
                    )
                    // The summary string is shown as given, with no formatting or truncation.
                    Text(
                        text = state.summary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * The map canvas (the first commit's draw lambda for it, e_2 kind 22, is not in the tree): the
 * duct as a line, one circle per bot at its x along the duct, coloured by role (pusher orange,
 * light yellow, probe blue), filled while the bot is busy.
 */
private fun swarmMap(report: SwarmReport): DrawScope.() -> Unit = {
    val midY = size.height / 2f
    val step = size.width / (report.bots.size + 1)
    drawLine(Color(0xFF64748B), Offset(0f, midY), Offset(size.width, midY), strokeWidth = 6f)
    for (bot in report.bots) {
        val color = when (bot.role) {
            BotRole.PUSHER -> Color(0xFFF97316)
            BotRole.LIGHTER -> Color(0xFFFACC15)
            BotRole.PROBER -> Color(0xFF38BDF8)
        }
        val center = Offset(step * (bot.x.toFloat() + 1f), midY)
        drawCircle(color, 14f, center, style = if (bot.busy) androidx.compose.ui.graphics.drawscope.Fill else Stroke(3f))
    }
}
