/*
 * Shows a screen with a top bar and two status cards, one for heap usage and one for battery
 * charge and charging state. MeshPowerScreen builds the scaffold, ComposeContentAdapter reads the
 * heap ratio and the BatteryManager values on each composition, and StatusCard renders each title,
 * status and details as stacked text.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.field.AppServices
import app.field.MemoryMonitor
import android.content.Context
import android.os.BatteryManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

@Composable
fun MeshPowerScreen(onBack: () -> Unit) {
    val context = LocalContext.current

    // Both helpers are recreated on every recomposition, each from the application context
    val memoryMonitor = MemoryMonitor(context.applicationContext)
    val appServices: AppServices = AppServices(context.applicationContext)
    Scaffold(
        topBar = { CommonTopBar(DialogLambdas.dialogTitleLambda, DialogLambdas.dialogBodyLambda, onBack) },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) { ComposeContentAdapter(memoryMonitor, appServices) }
    }
}

@Composable
fun StatusCard(
    title: String,
    status: String,
    details: String,
) {
    // Card content lays out as a column, so title, status and details stack top to bottom at full
    // width.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Text(text = title)
        Text(text = status)
        Text(text = details)
    }
}

/**
 * Body of the mesh/power screen: the memory card from [MemoryMonitor]'s heap usage (the services'
 * store is the same monitor) and the power card from the battery level and charging state.
 */
@Composable
fun ComposeContentAdapter(memoryMonitor: MemoryMonitor, appServices: AppServices) {
    val context = LocalContext.current
    // The cast is to a nullable type, so a missing battery service gives a null manager instead of
    // an exception, and both reads below fall back.
    val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
    val level = battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
    val charging = battery?.isCharging == true
    // The ratio is scaled to a percent and truncated, so 0.897 becomes 89 and still reports a
    // normal heap. A value of 90 or more switches the detail text.
    val heap = (MemoryMonitor.heapUsageRatio() * 100).toInt()
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        StatusCard("Память", "$heap %", if (heap >= 90) "Куча почти заполнена" else "Куча в норме")
        // A level of -1 from a missing manager, or any other negative reading, shows a dash
        // instead of a percent.
        StatusCard("Питание", if (level >= 0) "$level %" else "—", if (charging) "Заряжается" else "От батареи")
    }
}
