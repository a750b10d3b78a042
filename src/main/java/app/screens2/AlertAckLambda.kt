/*
 * Runs one of three suspend actions chosen by kind, reading the untyped constructor slots
 * differently in each branch. Kind 0 loads bag items and then inventory. Kind 1 binds a scanned QR
 * code to a device MAC, optionally sends a heartbeat, then reloads the bag. Any other kind
 * acknowledges a critical alert. It retries once on a second address and, on a network-like
 * failure, queues the acknowledgement for later sync. Callers must pass slot types that match the
 * kind, because every cast throws or is unchecked on a mismatch.
 */
package app.screens2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.miriza.DeviceCatalog
import app.field.DeltaSyncScheduler
import app.field.JobQueue
import app.field.SafetyState
import app.fieldwork.AlertsApi
import app.fieldwork.BagItem
import app.fieldwork.CriticalAlert
import app.fieldwork.ToolApi
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Тело корутины для трёх действий экрана; ветка выбирается по [kind].
 */
class AlertAckLambda(
    val kind: Int,
    val client: Any,
    val source: Any,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val target: Any,
    val payload: Any
) {
    suspend fun run() {
        when (kind) {
            0 -> {
            val scope = source as CoroutineScope
            // In kinds 0 and 1 the errorState slot holds the bag items' state.
            @Suppress("UNCHECKED_CAST")
            loadBaggage(scope, client as ToolApi, errorState as MutableState<List<BagItem>>, loadingState)
            // The inventory load uses the second ToolApi in payload and the String state in
            // target, and starts only after loadBaggage returns.
            @Suppress("UNCHECKED_CAST")
            loadInventory(scope, payload as ToolApi, target as MutableState<String?>)
            }
            1 -> {
            val mac = target as String
            val qr = payload as String
            val toolApi = client as ToolApi
            // Looked up before binding. A MAC missing from the catalog gives null, which skips the
            // heartbeat.
            val catalogDevice = DeviceCatalog.findByMac(mac)
            // Both values are trimmed before binding. A failed bind returns without touching
            // either state.
            val loaded = toolApi.bindTool(qr.trim(), mac.trim())
            if (loaded.isSuccess) {
                val expectedBattery = catalogDevice?.typicalBattery
                // Only a non-negative typical battery is sent. For example, 80 sends a heartbeat
                // for the new tool's id, while null or -1 skips it and goes straight to the bag
                // reload.
                if (expectedBattery != null && expectedBattery >= 0) {
                    toolApi.sendHeartbeat(expectedBattery, loaded.getOrThrow().id)
                }
                @Suppress("UNCHECKED_CAST")
                loadBaggage(source as CoroutineScope, toolApi, errorState as MutableState<List<BagItem>>, loadingState)
            }
            }
            else -> {
            @Suppress("UNCHECKED_CAST")
            val onAck = target as () -> Unit
            val api = source as AlertsApi
            val alertId = (client as CriticalAlert).id
            // The first attempt uses the API's own baseUrl, and the second attempt runs only if
            // this one fails.
            var result = api.acknowledgeAlert(api.baseUrl, alertId)
            // Повтор через резервный адрес сервера
            if (result.isFailure) result = api.acknowledgeAlert("https://backend.example/api/v1", alertId)
            if (result.isSuccess) {
                // Clears the pending safety action before onAck runs, so the callback sees it
                // already cleared.
                SafetyState.DEFAULT.pendingAction.value = null
                Log.i("SafetyState", "Critical alert acknowledged")
                onAck()
                return
            }
            val context = payload as Context
            val e = result.exceptionOrNull() ?: return
            // The check works only on the message text: exactly "network", or containing "http_",
            // "Cleartext" or "Failed to connect". Any other message goes to the plain error
            // branch.
            val isNetworkError = e.message == "network" || e.message?.contains("http_") == true || e.message?.contains("Cleartext") == true || e.message?.contains("Failed to connect") == true
            if (isNetworkError) {
                // Без сети подтверждение ставится в очередь на отправку
                try {
                    val appCtx = context.applicationContext
                    JobQueue(appCtx).enqueue(
                        "alert_ack",
                        100,
                        JSONObject().put("alert_id", alertId)
                    )
                    // Once queued, an expedited sync is scheduled and the UI is treated as
                    // acknowledged, as in the online path.
                    DeltaSyncScheduler.scheduleExpedited(context.applicationContext)
                    SafetyState.DEFAULT.pendingAction.value = null
                    Log.i("SafetyState", "Critical alert acknowledged")
                    errorState.value = null
                    onAck()
                } catch (ignored: Exception) {
                    // If queueing throws, the original acknowledgement error is shown instead of
                    // the queueing error.
                    errorState.value = e.message ?: "Ошибка сети"
                    loadingState.value = false
                }
            } else {
                // loadingState is reset only on failure paths. On success, resetting it is left to
                // onAck.
                errorState.value = e.message ?: "Ошибка сети"
                loadingState.value = false
            }
            }
        }
    }
}
