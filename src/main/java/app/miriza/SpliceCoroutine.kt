package app.miriza

import android.content.BroadcastReceiver
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.app.NotificationManagerCompat
import app.advisor.DecisionNode
import app.defect.ui.DefectReportViewModel
import app.defect.ui.ServiceViewModel
import app.fieldwork.ActivationTracker
import app.fieldwork.ApiClient2
import app.fieldwork.AuditLog
import app.fieldwork.CachedUrl
import app.fieldwork.PinOpResult
import app.fieldwork.SpliceGraphStore
import app.fieldwork.SpliceRecord
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import app.field.ContentSigner
import app.field.SafetyState
import app.field.ShiftActions
import app.field.ShiftManager
import androidx.navigation.NavBackStackEntry
import app.navigation.ui.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import llm.AssessmentResult
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

fun finishShiftAction(
    pending: BroadcastReceiver.PendingResult,
    intentAction: String,
    context: android.content.Context
) {
    try {
        val tracker = ActivationTracker()
        // An unknown action records nothing, but the watcher still starts and notification 1001 is
        // still cancelled.
        when (intentAction) {
            "ru.prrsi.montazhnik.action.SHIFT_END" -> tracker.track("end")
            "ru.prrsi.montazhnik.action.SHIFT_RESUME" -> tracker.track("resume")
            "ru.prrsi.montazhnik.action.SHIFT_PAUSE" -> tracker.track("pause")
        }
        ShiftManager.instance.launchWatcher(CoroutineScope(Dispatchers.IO))
        val actions = ShiftActions(context)
        try {
            NotificationManagerCompat.from(actions.context).cancel(1001)
        } catch (e: SecurityException) {
            // no permission to manage notifications; nothing to cancel
        }
    } finally {
        // Every path must finish the pending broadcast, including when tracking or the watcher
        // throws.
        pending.finish()
    }
}

fun exportDefectReport(vm: DefectReportViewModel, description: String, decision: AssessmentResult): String? {
    return try {
        // A previously built report takes precedence over building a new one from the arguments.
        val content = vm.lastState.value
            ?: DefectReportViewModel.buildReport(vm, description, decision)

        val ts = System.currentTimeMillis()
        // The millisecond timestamp gives each export its own file.
        val file = File(vm.context.getExternalFilesDir(null), "АКТ_дефектации_$ts.txt")

        val signer = ContentSigner()
        // Only the report bytes are signed, not the separator line that follows them.
        val output = "$content\n\n--- Подпись УКЭП ---\n" + signer.sign(content.toByteArray())
        file.writeText(output)

        vm.hint.value = file.absolutePath
        file.absolutePath
    } catch (e: Exception) {
        vm.setMessage("Не удалось сохранить акт: ${e.message}")
        null
    }
}

fun applyMileage(vm: ServiceViewModel, mileage: Double, fallbackResetMileage: Double): Any {
    vm.mileageSource.updateOdometer(mileage)
    // A negative fallback resets to 0.0.
    val resetAt = if (fallbackResetMileage < 0.0) 0.0 else fallbackResetMileage
    // The odometer reading is updated before the reset.
    vm.mileageSource.resetOdometer(resetAt)
    return vm.mileageSource.loadVehicle()
}

fun bindSlot(
    serial: String,
    id: String,
    preset: CatalogTool?
) {
    val api = ToolApi()
    val bound = api.bindTool(serial, id)
    bound.onSuccess { tool ->
        val preBat = preset?.typicalBattery
        // A heartbeat is sent only when binding succeeded and the preset battery is non-negative.
        // It uses the id the server returned.
        if (preBat != null && preBat >= 0) {
            api.sendHeartbeat(preBat, tool.id)
        }
    }
}

fun refreshTools(
    api: ToolApi,
    tools: MutableState<List<ToolItem>>,
    loading: MutableState<Boolean>
) {
    val result = api.fetchTools()
    result.onSuccess {
        tools.value = it
    }
    // Loading ends on failure too. In that case the previous tool list stays.
    loading.value = false
}

fun markLost(api: ToolApi, it: ToolItem, onUpdated: () -> Unit) {
    api.postJsonResult(
        "${api.baseUrl}/tools/${it.id}/lost",
        JSONObject().put("lat", 0.0).put("lng", 0.0)
    )
    // The hard block and the callback run whatever the post returns.
    SafetyState.DEFAULT.triggerHardBlock()
    onUpdated()
}

fun logDecision(context: android.content.Context, node: DecisionNode, treeResult: MutableState<String?>) {
    // Null node fields are logged as empty strings, but errorCode is passed through as-is.
    AuditLog(context.applicationContext).logEvent(
        "DECISION_TREE_RESULT",
        mapOf(
            "error_code" to (node.errorCode ?: ""),
            "crm_action" to (node.crmAction ?: ""),
            "solution" to (node.solution ?: ""),
            "tree" to (treeResult.value ?: "")
        ),
        errorCode = node.errorCode
    )
}

fun setPin(api: ApiClient2, pin: String, password: String): Boolean {
    val result = try {
        val connection = (URL(api.baseUrl + "/auth/pin/set").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; connectTimeout = 8000; readTimeout = 8000; doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The Authorization header is sent only when a cached token exists.
            CachedUrl.cachedUrl?.let {
                setRequestProperty("Authorization", "Bearer $it")
            }
        }
        try {
            val body = JSONObject().put("pin", pin).put("password", password).toString().toByteArray()
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            // Only HTTP 200 counts as success. Timeouts and other exceptions give false.
            if (code == HttpURLConnection.HTTP_OK) PinOpResult(true, null)
            else PinOpResult(false, "http_$code")
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        PinOpResult(false, "network")
    }
    return result.ok
}

fun syncTabs(tabStates: State<Set<NavBackStackEntry>>, fieldNav: StateHolder, pendingTabs: SnapshotStateList<NavBackStackEntry>) {
    tabStates.value.forEach { entry ->
        val shownTabs = fieldNav.stack().items.value
        if (entry !in shownTabs && entry !in pendingTabs) {
            fieldNav.stack().push(entry)
        }
    }
}
