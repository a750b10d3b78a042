package androidx.compose.foundation.lazy

import app.screens2.confirmVoltageAbsence
import app.screens2.recognizeMarking
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase_Impl
import checks.ComposeStateHelper
import app.defect.ui.DefectReportViewModel

import app.diagnostics.ObdScanner
import app.miriza.CatalogTool
import app.miriza.DailyLogEntry

import app.fieldwork.ApiConfig
import app.fieldwork.DailyLogStore
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lists.ListUtils
import results.ActivityLauncher
import app.screens2.DefectPhotoConfig
import screens.ScannerJob
import screens.ScreenActions
import sorting.ClusterSortKey
import strings.StringUtils
import app.license.BackgroundTask
import text.TextConcat
import app.field.CableMarkingParser
import app.field.ConnectivityCallback
import app.field.ConnectivityProvider
import util.ContextUtils
import app.screens2.pickOcrPhoto
import work.LogRegistry
import work.WorkData
import work.WorkInfoState
import workmodel.WorkProgress
import workmodel.WorkProgressInsert
import workutils.WorkerWrapper
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID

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
        // throws ClassCastException. Any opcode outside 0 to 14 falls through to the gallery
        // picker.
        return when (opcode) {
            0 -> {
                LazyListItemProviderKt.b(obj as State<*>, c1 as LazyListState, d1 as LazyItemScopeImpl)
            }
            1 -> {
                LazyLayoutPagerKt.e(obj as State<*>, c1 as State<*>, d1 as () -> Any?)
            }
            2 -> {
                BringIntoViewResponderNode.a(obj as BringIntoViewResponderNode, c1 as LayoutCoordinates, d1 as () -> Any?)
            }
            3 -> {
                OperationKt.a(obj as Anchor, c1 as SlotWriter, d1 as OperationErrorContext)
            }
            4 -> {
                AwaiterQueue.a(obj as AwaiterQueue.Awaiter, c1 as AwaiterQueue, d1 as i0_2)
            }
            5 -> {
                val workerWrapper = obj as WorkerWrapper
                val uuid = c1 as UUID
                val progress = d1 as WorkData
                val id = uuid.toString()
                val logger = LogRegistry.get()
                val access = WorkerWrapper.TAG
                logger.debug(access, "Updating progress for $uuid ($progress)")
                val workDatabase = workerWrapper.workDatabase
                // The outer transaction covers both the state read and the progress insert, so
                // they commit together.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(id)
                    // A missing WorkSpec means the work has already completed, so progress can no
                    // longer be stored.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is saved only while the spec is RUNNING. In any other state it is
                    // dropped with a warning, but the outer transaction is still marked
                    // successful.
                    if (workSpec.state == WorkInfoState.RUNNING) {
                        val progr = WorkProgress(id, progress)
                        val dao = workDatabase.workProgressDao()
                        val database = dao.database as WorkDatabase_Impl
                        // Room throws here on the main thread, so this branch must run on a
                        // background thread.
                        database.assertNotMainThread()
                        database.beginTransaction()
                        try {
                            (dao.insertionAdapter as WorkProgressInsert).insert(progr)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        LogRegistry.get().warning(access, "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state.")
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    try {
                        LogRegistry.get().error(access, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        workDatabase.endTransaction()
                    }
                }
                // Reached only when no exception was thrown, so the outer transaction is ended
                // exactly once on either path.
                workDatabase.endTransaction()
                return null
            }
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
                ScreenActions.launchAction(obj as CoroutineScope, c1 as ApiConfig, d1 as MutableState<Any?>)
                Unit
            }
            9 -> {
                app.screens2.DayReportExport(obj as Context, c1 as DailyLogStore, d1 as MutableState<String>).invoke()
                Unit
            }
            10 -> {
                val scope = obj as CoroutineScope
                val c = c1 as DefectReportViewModel
                val bitmap = d1 as MutableState<Any?>
                scope.launch(block = BackgroundTask(c, bitmap, null, 7))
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
                // The scan runs on the IO dispatcher. The callback below is invoked right away,
                // without waiting for the scan to finish.
                scope2.launch(Dispatchers.IO, block = ScannerJob(c9, null, 0))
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
