/*
 * Builds the swarm robot demo screen in Compose. SwarmDemoScreen keeps a SafetyMonitor, the
 * current SwarmReport and the name of the shown tab, and passes them to SwarmDemoContent.
 * SwarmDemoContent draws either the map or the control pult inside one scrolling column. The
 * report starts as monitor.buildAdvice(), and the pult's callbacks are built around that same
 * monitor and report state. MapSection and PultSection only read the report. Their card bodies
 * come from SwarmSection and PultSectionContent objects, each picked by an integer kind.
 */
@file:JvmName("SwarmDemoComponents")

package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation2.SafetyMonitor
import app.navigation2.SwarmReport
import ru.prrsi.montazhnik.R

/**
 * Shows a fixed-height map card and a hint line under it.
 */
@Composable
fun MapSection(monitor: app.navigation2.SafetyMonitor, report: app.navigation2.SwarmReport) {
    // The value is used as dp, so the map card is always 320 dp tall whatever its content needs.
    val canvasH = 320f
    
    // Map body is SwarmSection kind 0, on a dark background that stays the same in every theme.
    Card(
        modifier = Modifier.fillMaxWidth().height(canvasH.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0F172A)),
        content = { SwarmSection(report, 0).invoke(this) })
    
    Spacer(Modifier.height(8.dp))
    
    Text(
        text = stringResource(R.string.swarm_map_hint),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * Lays out, from top to bottom, a status card, three control cards and a full-width action button.
 */
@Composable
fun PultSection(
    report: app.navigation2.SwarmReport,
    onChangeA: (Double) -> Unit,
    onChangeB: (Boolean) -> Unit,
    onChangeC: (Double) -> Unit,
    onChangeD: () -> Unit
) {
    // Each control value is remembered with its starting value and typed Any?, so it can be passed
    // to PultSectionContent. These values are dropped when the pult leaves composition, for
    // example when the map tab is shown. On return they start again from 0.3f, 28.0 and false.
    var myPitch = remember { mutableStateOf<Any?>(0.3f) }
    var altM = remember { mutableStateOf<Any?>(28.0) }
    var twoA = remember { mutableStateOf<Any?>(false) }
    
    // Status body is SwarmSection kind 1, on primaryContainer at 35% alpha.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)),
        content = { SwarmSection(report, 1).invoke(this) })
    
    Spacer(Modifier.height(12.dp))
    
    // The argument order decides the overload. The number cards pass (callback, report, state,
    // kind), so this card pairs onChangeA with myPitch under kind 0. The Boolean card passes
    // (report, callback, state) and gives no kind.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = { PultSectionContent(onChangeA, report, myPitch, 0).invoke(this) })
    
    Spacer(Modifier.height(8.dp))
    
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = { PultSectionContent(report, onChangeB, twoA).invoke(this) })
    
    Spacer(Modifier.height(8.dp))
    
    // Pairs onChangeC with altM under kind 2.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = { PultSectionContent(onChangeC, report, altM, 2).invoke(this) })
    
    Spacer(Modifier.height(12.dp))
    
    // The button's label comes from ScreenComposables kind 28, which is invoked directly with
    // currentComposer.
    Button(
        onClick = onChangeD,
        modifier = Modifier.fillMaxWidth(),
        content = { ScreenComposables(28).invoke(this, currentComposer, 0) }
    )
}

@Composable
fun SwarmDemoScreen(onBack: () -> Unit) {
    // Created once per composition of the screen. buildAdvice runs only on the first composition,
    // to give the report a value.
    val monitor = remember { SafetyMonitor() }
    var report = remember { mutableStateOf<SwarmReport?>(monitor.buildAdvice()) }
    // Holds "pult" or "map". The top bar's action shows the other tab's name, and tapping it swaps
    // the two values.
    var tab = remember { mutableStateOf("pult") }
    
    // The top bar (TopAppBarContent kind 3) and the body (carousel.a_2 kind 11) are written here:
    // the title, the back arrow and the pult/map switch, then the selected section.
    Scaffold(
        topBar = { TopBar("Рой роботов", onBack, if (tab.value == "pult") "Карта" else "Пульт") { tab.value = if (tab.value == "pult") "map" else "pult" } },
        content = { SwarmDemoContent(monitor, tab, report, it) })
}

/**
 * The selected section: the map, or the pult whose force, snag and temperature controls go to
 * [SensorUpdateHandler] kinds 0-2 and whose reset (TaskDispatcher kind 24) puts the swarm back to its start.
 */
@Composable
fun SwarmDemoContent(monitor: SafetyMonitor, tab: MutableState<String>, report: MutableState<SwarmReport?>, padding: PaddingValues) {
    // The Scaffold padding is applied before the 12 dp inset, so content clears the top bar. The
    // column then scrolls, so a tall pult still fits.
    Column(Modifier.padding(padding).padding(12.dp).verticalScroll(rememberScrollState())) {
        // The report must not be null, or the !! throws. Only "map" picks the map; any other tab
        // value shows the pult. The three remembered handlers keep the same callback objects
        // across recompositions, but they are rebuilt after each return from the map.
        if (tab.value == "map") MapSection(monitor, report.value!!)
        else PultSection(report.value!!, remember { SensorUpdateHandler(monitor, report, 0) }, remember { SensorUpdateHandler(monitor, report, 1) },
            remember { SensorUpdateHandler(monitor, report, 2) }) { androidx.compose.animation.core.b_2(24, monitor, report)() }
    }
}
