package app.miriza

import android.content.BroadcastReceiver
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.app.NotificationManagerCompat
import app.advisor.DecisionNode
import app.defect.ui.DefectReportViewModel
import app.fieldwork.ActivationTracker
import app.fieldwork.ApiClient2
import app.fieldwork.AuditLog
import app.fieldwork.CachedUrl
import app.fieldwork.PinOpResult
import app.fieldwork.SpliceGraphStore
import app.fieldwork.SpliceRecord
import app.field.ContentSigner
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

fun describeGraph(store: SpliceGraphStore, linkName: MutableState<String>, description: MutableState<Any?>) {
    description.value = store.findByRouteId(linkName.value)
}

fun syncTabs(tabStates: State<Set<NavBackStackEntry>>, fieldNav: StateHolder, pendingTabs: SnapshotStateList<NavBackStackEntry>) {
    tabStates.value.forEach { entry ->
        val shownTabs = fieldNav.stack().items.value
        if (entry !in shownTabs && entry !in pendingTabs) {
            fieldNav.stack().push(entry)
        }
    }
}
