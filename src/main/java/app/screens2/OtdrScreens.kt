/*
 * Shows the OTDR import screen, where a button loads a trace and the screen shows its file name,
 * its events on a graph and a fixed explanation card. Pressing the button clears the error and
 * sets `busy`. A `LaunchedEffect` keyed on `busy` then calls `importer.importSeed(seedText)` and
 * copies the trace's fields into remembered state, or stores the error message, and then clears
 * `busy`. `OtdrTraceGraph` draws from that state: grid lines, a blue line computed from a sine
 * curve, and one red dot for each event, placed across by its distance.
 */
package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.OtdrEvent
import app.field.OtdrImporter
import kotlin.math.sin
import ru.prrsi.montazhnik.R

/**
 * Draws a surface-coloured card with the tag in small grey text first, then the title in semibold,
 * then the body text.
 */
@Composable
fun OtdrCard(title: String, text: String, tag: String) {
    Card(shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp), modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp)) {
            Text(tag, style = MaterialTheme.typography.labelSmall, color = androidx.compose.ui.graphics.Color(0xFF7F8C8C))
            androidx.compose.foundation.layout.Spacer(Modifier.height(4.dp))
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(text, style = MaterialTheme.typography.bodySmall, color = androidx.compose.ui.graphics.Color(0xFF55616D))
        }
    }
}

@Composable
fun OtdrImportScreen(onBack: () -> Unit) {
    // The importer is given the application context, not the context of the current activity.
    val context = LocalContext.current.applicationContext
    // Created on every composition, not remembered
    val importer = OtdrImporter(context)
    val fileName = remember { mutableStateOf<String?>(null) }
    val maxKm = remember { mutableStateOf(0.0) }
    // Despite its name, this holds `trace.totalLossDb`, and the graph later divides the first
    // event's distance by it.
    val totalPoints = remember { mutableStateOf(0.0) }
    val marks = remember { mutableStateOf(emptyList<OtdrEvent>()) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The same string is the idle button label, the input passed to `importSeed` and the body of
    // the graph's header card.
    val seedText = stringResource(R.string.otdr_import_seed)
    Scaffold(
        topBar = { TopBar(R.string.screen_otdr_import, onBack) }
    ) { pad ->
        LaunchedEffect(busy.value) {
            // The effect restarts each time `busy` changes, including when it goes back to false,
            // so this guard makes that second run do nothing.
            if (busy.value) {
                try {
                    val trace = importer.importSeed(seedText)
                    fileName.value = trace.fileName
                    maxKm.value = trace.lengthKm
                    totalPoints.value = trace.totalLossDb
                    // Only a successful import writes these fields, so after a failed import the
                    // previous file name and graph stay on screen next to the error.
                    marks.value = trace.events
                } catch (e: Exception) {
                    // An exception with no message shows its class name.
                    error.value = e.message ?: e.toString()
                }
                // This runs after both success and a caught exception, which re-enables the
                // button.
                busy.value = false
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = App.sp.screenEdge, vertical = App.sp.rowVertical)
        ) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(App.sp.cardGap)) {
                Card(shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = App.colors.surface), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp), modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(14.dp)) {
                        // The old error is cleared before a new run starts, and the button is
                        // disabled while `busy` is true, so a second import cannot start during
                        // the first.
                        Button(onClick = { error.value = null; busy.value = true }, enabled = !busy.value, modifier = Modifier.fillMaxWidth()) {
                            Text(if (busy.value) stringResource(R.string.otdr_import_progress) else seedText)
                        }
                        if (busy.value) { Spacer(Modifier.height(8.dp)); CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 3.dp) }
                        error.value?.let { Spacer(Modifier.height(8.dp)); Text(it, color = MaterialTheme.colorScheme.error) }
                        fileName.value?.let {
                            Spacer(Modifier.height(12.dp))
                            Text(it, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                            Text(stringResource(R.string.otdr_import_result_title), style = MaterialTheme.typography.labelSmall, color = androidx.compose.ui.graphics.Color(0xFF7F8C8C))
                        }
                    }
                }
                // The graph and its header card appear only when the import returned at least one
                // event, so an event-free trace shows just its file name.
                if (marks.value.isNotEmpty()) {
                    // The graph title string is passed as both the title and the tag.
                    OtdrCard(stringResource(R.string.otdr_import_graph_title), seedText, stringResource(R.string.otdr_import_graph_title))
                    OtdrTraceGraph(maxKm.value, totalPoints.value, marks.value)
                }
                Card(shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = App.colors.surface), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp), modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(14.dp)) {
                        Text(stringResource(R.string.otdr_import_explain_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(6.dp))
                        Text(
                            stringResource(R.string.otdr_import_explain_body),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun OtdrTraceGraph(maxKm: Double, totalPoints: Double, marks: List<OtdrEvent>) {
    Column(Modifier.fillMaxWidth()) {
        // The draw lambda is rebuilt only when length, loss or events change, and `Canvas` reuses
        // it for every redraw in between.
        val draw = remember(maxKm, totalPoints, marks) {
            { scope: DrawScope ->
                val gridColor = androidx.compose.ui.graphics.Color(0xFFE5E9EC)
                val lineColor = androidx.compose.ui.graphics.Color(0xFF1E4FA8)
                val w = scope.size.width
                val h = scope.size.height
                // There is a 12 px inset on every side, and `width` by `high` is the plot area
                // inside it.
                val pad = 12f
                val width = w - pad * 2
                val high = h - pad * 2
                // Draws five evenly spaced rules; with `high` = 156 they fall at y = 12, 51, 90,
                // 129 and 168.
                for (i in 0..4) {
                    val y = pad + high * i / 4
                    scope.drawLine(gridColor, Offset(pad, y), Offset(pad + width, y), strokeWidth = 1f)
                }
                // Builds 41 points for x = 20..60, running from a third of the plot width to its
                // right edge. Each height is 0.18 + 0.35·sin(0.22x) plus 0.32 times the first
                // event's distance over `totalPoints`, clamped to 0..1, and larger values sit
                // lower on the canvas. For example, at x = 20 with no events, sin(4.4) ≈ −0.95
                // gives −0.15, which clamps to 0, the top edge.
                val points = (20..60).map { x ->
                    val px = pad + (x / 60.0) * width
                    val py = pad + high * (0.18 + 0.35 * sin(x * 0.22) + 0.32 * ((marks.firstOrNull()?.distanceKm?.div(totalPoints) ?: 0.0))).coerceIn(0.0, 1.0)
                    Offset(px.toFloat(), py.toFloat())
                }
                // `windowed(2)` pairs neighbouring points, giving 40 connected segments.
                points.windowed(2).forEach { (a, b) -> scope.drawLine(lineColor, a, b, strokeWidth = 3f) }
                marks.forEachIndexed { i, mark ->
                    val fraction = (mark.distanceKm / maxKm.coerceAtLeast(1.0)).coerceIn(0.0, 1.0)
                    val x = pad + width * fraction
                    // The height ignores event data and cycles by index through 0.35, 0.51 and
                    // 0.67 of the plot height, so neighbouring dots do not overlap.
                    val y = pad + high * (0.25 + (i % 3) * 0.16 + 0.1).coerceIn(0.06, 0.9)
                    scope.drawCircle(androidx.compose.ui.graphics.Color(0xFFC0392B), radius = 4f, center = Offset(x.toFloat(), y.toFloat()))
                }
            }
        }
        Canvas(modifier = Modifier.fillMaxWidth().height(180.dp), onDraw = draw)
        Row(Modifier.fillMaxWidth().padding(top = 4.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween) {
            Text("0 км", color = androidx.compose.ui.graphics.Color(0xFF78909C), style = MaterialTheme.typography.labelSmall)
            // `format` uses the default locale, so the decimal separator follows the device
            // language.
            Text("%.1f км".format(maxKm), color = androidx.compose.ui.graphics.Color(0xFF78909C), style = MaterialTheme.typography.labelSmall)
        }
    }
}
