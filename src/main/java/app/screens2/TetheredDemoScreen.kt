package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
    // remember keeps one reporter across recompositions. It starts on the ground with zero weight,
    // an UNKNOWN fiber result and no tether health entries.
    val reporter = remember {
        InspectionReporter().apply {
            session = InspectionSession(24)
            state = State2(
                withdrawnMm = 0.0, weightKg = 0.00, rowPass = false,
                fiber = InspectionResult.UNKNOWN, position = "на земле",
                line = LineKind.FACADE, direction = false, onGround = true, pendulum = true,
                hook = false, tetherHealth = emptyList()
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
