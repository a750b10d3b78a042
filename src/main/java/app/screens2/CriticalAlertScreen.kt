/*
 * Shows an alert's title, message and creation time on an error-coloured full-screen surface with
 * a single acknowledge button. Pressing the button sets the busy flag, clears the last message and
 * hands the acknowledgement to AlertAckLambda on an IO coroutine. AlertAckLambda gets the same
 * busy and message states and onAck, and what it writes to them is what this screen draws next.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.AlertsApi
import app.fieldwork.CriticalAlert

/**
 * Full-screen critical alert over the app, until it is acknowledged. The button acknowledges
 * through AlertAckLambda kind 2 (server, fallback server, else the offline job queue), with the
 * busy guard of ScreenActionLambda phase 0; a failure shows its message under the button.
 */
@Composable
fun CriticalAlertScreen(alert: CriticalAlert, alertsApi: AlertsApi?, onAck: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The button's enabled flag and the check inside onClick both read busy. Nothing in this
    // function sets it back to false; it is handed to AlertAckLambda.
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // A null alertsApi is replaced by one new AlertsApi, which remember keeps across
    // recompositions even if alertsApi changes later.
    val api = remember { alertsApi ?: AlertsApi() }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.errorContainer) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("⚠ " + alert.title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(alert.message, style = MaterialTheme.typography.bodyLarge)
            Text(alert.createdAt, style = MaterialTheme.typography.bodySmall)
            Button(enabled = !busy.value, onClick = {
                if (!busy.value) {
                    busy.value = true
                    // Clearing the old message before the new attempt keeps an earlier failure
                    // from showing while this one runs.
                    message.value = null
                    scope.launch(Dispatchers.IO) { AlertAckLambda(2, alert, api, message, busy, onAck, context).run() }
                }
            }) { Text("Подтвердить") }
            // A null message draws nothing, so the error line appears only once something non-null
            // is written.
            message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
