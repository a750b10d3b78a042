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

/**
 * Screen with a top bar that calls onBack; the body receives the two helpers built below.
 */
@Composable
fun MeshPowerScreen(onBack: () -> Unit) {
    val context = LocalContext.current

    // Both helpers are recreated on every recomposition, each from the application context
    val memoryMonitor = MemoryMonitor(context.applicationContext)
    val appServices: AppServices = AppServices(context.applicationContext)
    Scaffold(
        topBar = { SlotComposable(onBack) },
    ) { innerPadding ->
        ComposeContentAdapter(memoryMonitor, appServices)
    }
}

/**
 * Shows title, status and details as three text lines, in that order, inside a full-width card.
 */
@Composable
fun StatusCard(
    title: String,
    status: String,
    details: String,
) {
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
