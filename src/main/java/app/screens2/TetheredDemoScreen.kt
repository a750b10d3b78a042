package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.layout.ScreenContentDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.navigation2.InspectionReporter
import app.navigation2.InspectionResult
import app.navigation2.LineKind
import app.navigation2.State2
import app.session.InspectionSession

/** Demo screen with a simulated inspection state and a log line. */
@Composable
fun TetheredDemoScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one reporter across recompositions. It starts on the ground with zero tension,
    // an UNKNOWN inspection result, a facade to inspect and an empty journal.
    val reporter = remember {
        InspectionReporter().apply {
            model = InspectionSession(24)
            state = State2(
                heightM = 0.0, tetherTension = 0.00, videoOn = false,
                lastInspection = InspectionResult.UNKNOWN, note = "на земле",
                scenario = LineKind.FACADE, heatPointFound = false, sagOk = true, lineIntegral = true,
                forestDanger = false, journal = emptyList()
            )
        }
    }
    // Holds the state object taken at first composition. Compose only redraws when reportState or
    // log is written.
    val reportState = remember { mutableStateOf(reporter.state) }
    val log = remember { mutableStateOf("—") }
    Scaffold(topBar = { TopBar("Проба AUO · 04", onBack) }) { inner ->
        TetheredDemoScreenContent(reporter, log, context, reportState, inner)
    }
}

/**
 * Body of the tethered-drone screen: the first commit's content lambda (ScreenContentDispatcher kind 13) draws it, the
 * tether picture, height and tension, the status note, the height slider (0-50 m), the raise and
 * lower buttons, the inspect button ([TetherActions] 0 and 1) and the last message.
 */
@Composable
fun TetheredDemoScreenContent(
    endpoint: InspectionReporter,
    status: MutableState<String>,
    context: Context,
    snapshot: MutableState<State2>,
    padding: PaddingValues,
) {
    ScreenContentDispatcher(endpoint, context, snapshot, status, 13).invoke(padding, currentComposer, 0)
}

/**
 * "Поднять" (the first commit's handler n_2 kind 13, not in the tree): the drone goes to the
 * slider's height, kept within 0-[State2.maxHeightM]; the tether tension is the share of that
 * height, and the journal and the last result are kept.
 */
fun raiseTether(endpoint: InspectionReporter, heightM: Float, snapshot: MutableState<State2>) {
    val s = endpoint.state
    val h = heightM.toDouble().coerceIn(0.0, s.maxHeightM)
    endpoint.state = s.copy(heightM = h, tetherTension = h / s.maxHeightM, note = "поднят на %.1f м".format(h))
    snapshot.value = endpoint.state
}

/**
 * The tether picture (SwarmStateSetter kind 17): the tether from the top down to the drone, the
 * drone as a 36x24 box with a light, and the ground line drawn last.
 */
internal fun androidx.compose.ui.graphics.drawscope.DrawScope.drawTether(state: State2) {
    val baseY = size.height - 16f
    val cx = size.width / 2f
    val px = baseY - (state.heightM / 50.0 * (baseY - 24f)).toFloat()
    drawLine(Color(0xFF38BDF8), Offset(cx, 24f), Offset(cx, px), strokeWidth = 2f)
    drawRect(Color(0xFFF9A825), Offset(cx - 18f, px - 12f), Size(36f, 24f))
    drawCircle(Color.White, 3f, Offset(cx, px - 2f))
    drawLine(Color(0xFF3FB950), Offset(0f, baseY), Offset(size.width, baseY), strokeWidth = 4f)
}
