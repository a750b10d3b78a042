package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.AlertsApi
import app.fieldwork.CriticalAlert

/** Full-screen critical alert over the app, until it is acknowledged. */
@Composable
fun CriticalAlertScreen(alert: CriticalAlert, alertsApi: AlertsApi?, onAck: () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.errorContainer) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("⚠ " + alert.title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(alert.message, style = MaterialTheme.typography.bodyLarge)
            Text(alert.createdAt, style = MaterialTheme.typography.bodySmall)
            Button(onClick = onAck) { Text("Подтвердить") }
        }
    }
}
