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
import androidx.compose.material3.carousel.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation2.SafetyMonitor
import app.navigation2.SwarmReport
import ru.prrsi.montazhnik.R

@Composable
fun MapSection(monitor: app.navigation2.SafetyMonitor, report: app.navigation2.SwarmReport) {
    // The same number is used as a dp height, giving a 320.dp card.
    val canvasH = 320f
    
    Card(
        modifier = Modifier.fillMaxWidth().height(canvasH.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0F172A)),
        content = ReportCardContent(report, 0))
    
    Spacer(Modifier.height(8.dp))
    
    Text(
        text = stringResource(R.string.swarm_map_hint),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun PultSection(
    report: app.navigation2.SwarmReport,
    onChangeA: (String) -> Unit,
    onChangeB: (Boolean) -> Unit,
    onChangeC: (String) -> Unit,
    onChangeD: () -> Unit
) {
    // remember keeps these values across recompositions. They start at 0.3, 28.0 and false, and
    // the card contents write to them directly.
    var myPitch = remember { mutableStateOf(0.3f) }
    var altM = remember { mutableStateOf(28.0) }
    var twoA = remember { mutableStateOf(false) }
    
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)),
        content = ReportCardContent(report, 1))
    
    Spacer(Modifier.height(12.dp))
    
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = PultSectionContent(onChangeA, report, myPitch, 0))
    
    Spacer(Modifier.height(8.dp))
    
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = PultSectionContent(report, onChangeB, twoA))
    
    Spacer(Modifier.height(8.dp))
    
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = PultSectionContent(onChangeC, report, altM, 2))
    
    Spacer(Modifier.height(12.dp))
    
    // onChangeD runs on every click.
    Button(
        onClick = onChangeD,
        modifier = Modifier.fillMaxWidth(),
        content = ListLambdas2.lambdaE
    )
}

@Composable
fun SwarmDemoScreen(onBack: () -> Unit) {
    // The monitor is created once. The report is built from it only on first composition; later
    // updates must write report.value.
    val monitor = remember { SafetyMonitor() }
    var report = remember { mutableStateOf<SwarmReport?>(monitor.buildAdvice()) }
    // Starts on "pult". The top bar and the content share this state, so both see the same
    // selection.
    var tab = remember { mutableStateOf("pult") }
    
    Scaffold(
        topBar = TopAppBarContent(onBack, tab, 3),
        content = a_2(monitor, 
            tab, report, 11))
}
