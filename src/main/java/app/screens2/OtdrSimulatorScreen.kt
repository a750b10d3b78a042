@file:JvmName("OtdrScreens")

package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.field.OtdrEvent
import app.field.OtdrImporter

/**
 * OTDR simulator (route otdr_sim): the simulated trace of the seed route with its event markers,
 * above the training trace, what-if and trace archive cards that ScreenComposables variant 5 draws.
 */
@Composable
fun SimulatorScreen(onBack: () -> Unit) {
    val trace = remember { OtdrImporter.parseTrace(OtdrImporter.SEED_JSON) }
    Scaffold(topBar = { CommonTopBar(ScreenLambda(6), ScreenLambda(7), onBack) }) { pad ->
        Column(modifier = Modifier.fillMaxSize().padding(pad)) {
            Box(Modifier.padding(horizontal = 20.dp)) { OtdrTraceChart(trace.lengthKm, trace.totalLossDb, trace.events) }
            Box(Modifier.weight(1f)) { ScreenComposables(5).invoke(PaddingValues(0.dp), currentComposer, 0) }
        }
    }
}

/** A simulator card: the same card as OtdrCard, with [action] as its small label. */
@Composable
fun simCard(title: String, body: String, action: String) = OtdrCard(title, body, action)

/** The simulated trace up to [lossDb] over [lengthKm], with a marker per event (MarkerChart). */
@Composable
fun OtdrTraceChart(lengthKm: Double, lossDb: Double, events: List<OtdrEvent>) {
    val draw = remember(lengthKm, lossDb, events) { MarkerChart(lossDb, lengthKm, events) }
    Canvas(modifier = Modifier.fillMaxWidth().height(180.dp), onDraw = draw)
}
