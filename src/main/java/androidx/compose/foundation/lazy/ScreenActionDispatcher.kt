package androidx.compose.foundation.lazy

import app.screens2.confirmVoltageAbsence
import app.screens2.recognizeMarking
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.defect.ui.DefectReportViewModel

import app.diagnostics.ObdScanner
import app.miriza.CatalogTool

import app.fieldwork.DailyLogStore
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens2.DefectPhotoConfig
import app.field.CableMarkingParser
import app.field.ConnectivityCallback
import app.field.ConnectivityProvider
import app.screens2.pickOcrPhoto
import java.io.File

/**
 * Runs one of several actions over three captured values, selected by [opcode].
 */
class ScreenActionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val opcode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Both flag and i are used only by opcode 12.
        var flag = true
        var i = 0
        val d1 = third
        val c1 = second
        val obj = first
        // Each branch casts the three values to the types it needs. A mismatch with the opcode
        // throws ClassCastException. Any opcode outside 6 to 14 falls through to the gallery
        // picker. Opcodes 0 to 5 (Compose internals, WorkManager's setProgress) no app code
        // selects; they are dropped (README).
        return when (opcode) {
            6 -> {
                val p = obj as Ref.BooleanRef
                val c = c1 as ConnectivityProvider
                val n = d1 as ConnectivityCallback
                // The flag is set before unregistering, so it stays true even if unregistering
                // throws.
                p.element = true
                c.connectivityManager.unregisterNetworkCallback(n)
                Unit
            }
            7 -> {
                val src = obj as CatalogTool
                val value4 = c1 as MutableState<Any?>
                val mutableState = d1 as MutableState<Any?>
                // The tool name is stored in the first state and the second state is cleared.
                value4.value = src.name
                mutableState.value = null
                Unit
            }
            8 -> {
                // The tool list's reload (the baggage screen's loadTools, which now reads ToolApi).
                app.screens2.loadTools(obj as CoroutineScope, c1 as ToolApi, d1 as MutableState<List<ToolItem>>)
                Unit
            }
            9 -> {
                app.screens2.DayReportExport(obj as Context, c1 as DailyLogStore, d1 as MutableState<String>).invoke()
                Unit
            }
            10 -> {
                val scope = obj as CoroutineScope
                val c = c1 as DefectReportViewModel
                val saved = d1 as MutableState<Any?>
                // Saves the act draft (the degradation screen's "save" button does the same).
                scope.launch { saved.value = c.saveAct() }
                Unit
            }
            11 -> {
                // Moved to CouplingPhotoAction (app.screens2), which launches through the launcher.
                app.screens2.CouplingPhotoAction(obj as Context, c1 as androidx.activity.result.ActivityResultLauncher<android.net.Uri>, d1 as MutableState<String?>).invoke()
                Unit
            }
            12 -> {
                confirmVoltageAbsence(c1 as MutableState<Boolean>, d1 as MutableState<String>)
                Unit
            }
            13 -> {
                recognizeMarking(obj as CableMarkingParser, c1 as String, d1 as MutableState<Any?>)
                Unit
            }
            14 -> {
                val scope2 = obj as CoroutineScope
                val r = c1 as () -> Any?
                val c9 = d1 as ObdScanner
                // The adapter is disconnected on the IO dispatcher (as the OBD screens' back
                // buttons do). The callback below is invoked right away, without waiting for it.
                scope2.launch(Dispatchers.IO) { c9.disconnect() }
                r.invoke()
                Unit
            }
            // The OCR photo pick, moved to OcrScreen.kt; its second value is the OCR view model.
            else -> {
                pickOcrPhoto(obj as Context, c1 as app.defect.ui.OcrViewModel, d1 as MutableState<Any?>)
                Unit
            }
        }
    }
}
