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
                val c8 = obj as Context
                val c = c1 as DailyLogStore
                val str = d1 as MutableState<String>
                val value5 = str.value
                val h = c.getLogsForDate(value5)
                val u = ListUtils.sortedWith(h, ClusterSortKey(3))
                // An empty day produces a one-line notice instead of the report body.
                val s = if (u.isEmpty()) {
                    "Нет записей за ".plus(value5)
                } else {
                    val builder = StringBuilder()
                    builder.append("ОТЧЁТ ЗА ДЕНЬ  ".plus(value5))
                    builder.append("\n────────────────────────────\n")
                    val b = u.iterator()
                    while (true) {
                        if (!b.hasNext()) {
                            break
                        }
                        val obj2 = b.next()
                        val time = DailyLogStore.timeFormat.format(Date(obj2.timestamp))
                        builder.append(
                            time + "  [" + obj2.action + "]  " + obj2.title + (if (!StringUtils.isBlank(obj2.detail)) " — ".plus(obj2.detail) else "")
                        )
                        builder.append('\n')
                    }
                    // LinkedHashMap keeps actions in order of first appearance in the sorted list.
                    // For example, actions A, B, A give "• A — 2" and then "• B — 1".
                    val groupBy = LinkedHashMap<String, ArrayList<DailyLogEntry>>()
                    for (element in u) {
                        val c5 = element.action
                        val g: ArrayList<DailyLogEntry>? = groupBy.get(c5)
                        val r: ArrayList<DailyLogEntry>
                        if (g == null) {
                            r = ArrayList()
                            groupBy[c5] = r
                        } else {
                            r = g
                        }
                        r.add(element)
                    }
                    builder.append('\n')
                    builder.append("ИТОГО: " + u.size + " записей")
                    builder.append('\n')
                    val it2 = groupBy.entries.iterator()
                    while (true) {
                        if (!it2.hasNext()) {
                            break
                        }
                        val entry = it2.next()
                        builder.append("• " + entry.key + " — " + entry.value.size)
                        builder.append('\n')
                    }
                    builder.toString()
                }
                // Any exception from starting the chooser is discarded, and the branch still
                // returns Unit.
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.SUBJECT", "Дневник за " + str.value)
                    intent.putExtra("android.intent.extra.TEXT", s)
                    c8.startActivity(Intent.createChooser(intent, "Экспорт дня"))
                } catch (e: java.lang.Exception) {
                }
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
                // The scan runs on the IO dispatcher. The callback below is invoked right away,
                // without waiting for the scan to finish.
                scope2.launch(Dispatchers.IO, block = ScannerJob(c9, null, 0))
                r.invoke()
                Unit
            }
            else -> {
                // Moved to GalleryPickAction (app.screens2).
                val v = d1 as MutableState<Any?>
                app.screens2.GalleryPickAction(obj as Context, c1 as (Any?) -> Any?, androidx.compose.foundation.o_2(obj, c1, v, 9)).invoke()
                Unit
            }
        }
    }
}
