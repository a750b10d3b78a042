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

// exportDefectReport moved to DefectActExport.kt (in the build).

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
