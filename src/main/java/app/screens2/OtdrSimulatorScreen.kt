@file:JvmName("OtdrScreens")

package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.field.OtdrEvent
import app.field.OtdrImporter
import ru.prrsi.montazhnik.R

/**
 * OTDR simulator (route otdr_sim): the training trace, the what-if and the trace archive cards
 * (the body ScreenComposables variant 5 draws), and the simulated trace of the seed route with its
 * event markers.
 */
@Composable
fun SimulatorScreen(onBack: () -> Unit) {
    val trace = remember { OtdrImporter.parseTrace(OtdrImporter.SEED_JSON) }
    Scaffold(topBar = { TopBar(R.string.otdr_sim_title, onBack) }) { pad ->
        Column(
            modifier = Modifier.fillMaxSize().padding(pad).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            simCard(
                title = stringResource(R.string.otdr_sim_trace_title),
                body = stringResource(R.string.otdr_sim_trace_body),
                action = stringResource(R.string.otdr_sim_trace_value),
            )
            Spacer(Modifier.height(12.dp))
            OtdrTraceChart(trace.lengthKm, trace.totalLossDb, trace.events)
            Spacer(Modifier.height(12.dp))
            simCard(
                title = stringResource(R.string.otdr_sim_whatif_title),
                body = stringResource(R.string.otdr_sim_whatif_body),
                action = stringResource(R.string.otdr_sim_whatif_value),
            )
            Spacer(Modifier.height(12.dp))
            simCard(
                title = stringResource(R.string.otdr_sim_vault_title),
                body = stringResource(R.string.otdr_sim_vault_body),
                action = stringResource(R.string.otdr_sim_vault_value),
            )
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
