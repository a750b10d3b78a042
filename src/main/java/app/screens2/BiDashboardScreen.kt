package app.screens2

import app.field.WeatherOverlay
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.contextmenu.ScreenPartLambdas
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.FecPoint
import ru.prrsi.montazhnik.R

/**
 * BI dashboard (route bi_dashboard): the site weather card and the chart of corrected FEC errors.
 * The tree holds no source of FEC counts, so the chart draws the screen's fixed series
 * ([fecDemoPoints]), as the weather card shows fixed values.
 */
@Composable
fun biDashboardScreen(onBack: () -> Unit) {
    val line = MaterialTheme.colorScheme.primary.value.toLong()
    val points = remember { ArrayList(fecDemoPoints) }
    Scaffold(topBar = { TopBar(R.string.bi_title, onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(Modifier.fillMaxWidth()) { ScreenPartLambdas(WeatherOverlay()).invoke(this, currentComposer, 0) }
            Card(Modifier.fillMaxWidth()) { FecChartContent(points, line) }
        }
    }
}

/** Corrected FEC errors per hour over the last twelve hours: rising before a port fails. */
val fecDemoPoints: List<FecPoint> = listOf(3, 2, 4, 3, 5, 4, 6, 9, 14, 22, 35, 51).mapIndexed { hour, errors -> FecPoint(hour.toFloat(), errors) }

/** One weather value: its name ([title], muted) over the value ([subtitle]). */
@Composable
fun weatherItem(title: String, subtitle: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(subtitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The weather card (ScreenPartLambdas kind 2). The weather values are constants, not read from any
 * overlay. String templates on Double literals produce "8.5", "12.0" and "0.0", followed by the
 * fixed unit suffix.
 */
@Composable
fun WeatherCardContent() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(stringResource(R.string.bi_weather_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // Each metric takes weight 1f, so the three split the row width into equal
            // thirds.
            weatherItem(stringResource(R.string.bi_weather_wind), "${8.5} м/с", Modifier.weight(1f))
            weatherItem(stringResource(R.string.bi_weather_visibility), "${12.0} км", Modifier.weight(1f))
            weatherItem(stringResource(R.string.bi_weather_rain), "${0.0} мм", Modifier.weight(1f))
        }
    }
}

/**
 * The FEC card (CardContentLambda kind 1): title, the chart of [data] (FecPoints) in the packed
 * colour [line], and the legend.
 */
@Composable
fun FecChartContent(data: ArrayList<*>, line: Long) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.bi_fec_title),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        // Keyed on data and line, so the draw lambda is rebuilt only when either
        // changes. ArrayList equality compares elements, so a new list with the same
        // contents reuses the cached lambda.
        val onDraw = remember(data, line) { fecChart(data.filterIsInstance<FecPoint>(), line) }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            onDraw = onDraw
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.bi_fec_legend),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** Draws [points] as a line in the packed colour [line] (the draw lambda x5_2, which no file holds). */
fun fecChart(points: List<FecPoint>, line: Long): DrawScope.() -> Unit = {
    val color = Color(line.toULong())
    val offsets = fecPath(points, size.width, size.height)
    for (i in 0 until offsets.size - 1) drawLine(color, offsets[i], offsets[i + 1], 3f)
    offsets.forEach { drawCircle(color, 4f, it) }
}

/**
 * The chart's points in a [width] × [height] area: time runs from the first to the last point
 * left to right, errors from 0 at the bottom to the highest count at the top.
 */
fun fecPath(points: List<FecPoint>, width: Float, height: Float): List<Offset> {
    if (points.isEmpty()) return emptyList()
    val minT = points.minOf { it.t }
    val spanT = (points.maxOf { it.t } - minT).takeIf { it > 0f } ?: 1f
    val maxErrors = points.maxOf { it.errors }.coerceAtLeast(1)
    return points.map { Offset((it.t - minT) / spanT * width, height - it.errors.toFloat() / maxErrors * height) }
}
