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
class j_2(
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
                val context = obj as Context
                val activityLauncher = c1 as ActivityLauncher
                val photoPath = d1 as MutableState<String>
                val s2 = Environment.DIRECTORY_PICTURES
                // This returns null when external storage is unavailable. The fallback is an
                // "import" folder in internal storage.
                var file = context.getExternalFilesDir(s2)
                if (file == null) {
                    file = File(context.filesDir, "import")
                    file.mkdirs()
                }
                // The millisecond timestamp gives each capture its own file name.
                val file2 = File(file, "coupling-" + System.currentTimeMillis() + ".jpg")
                // The path is stored before the camera launches so the result handler can find the
                // file.
                photoPath.value = file2.absolutePath
                val name = context.packageName + ".fileprovider"
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths, or this call throws.
                val uriForFile = FileProvider.getUriForFile(context, name, file2)
                val launcher = activityLauncher.holder.launcher
                val launched = if (launcher != null) {
                    val registry = launcher.registry
                    val requestCodes = registry.requestCodes
                    val launchedKeys = registry.launchedKeys
                    val key = launcher.key
                    val requestCode = requestCodes.get(key)
                    val contract = launcher.contract
                    // A key with no request code was never registered, and launching it is
                    // refused.
                    if (requestCode == null) {
                        val str3 = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + uriForFile + ". You must ensure the ActivityResultLauncher is registered before calling launch()."
                        throw IllegalStateException(str3)
                    }
                    val i5 = (requestCode as Number).toInt()
                    // The key is marked as launched before onLaunch and removed again if onLaunch
                    // throws, so a failed launch does not stay recorded.
                    launchedKeys.add(key)
                    try {
                        registry.onLaunch(i5, contract, uriForFile)
                    } catch (e2: Exception) {
                        launchedKeys.remove(key)
                        throw e2
                    }
                    Unit
                } else {
                    null
                }
                // A missing launcher is an error rather than a silent no-op.
                if (launched == null) {
                    throw IllegalStateException("Launcher has not been initialized")
                }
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
