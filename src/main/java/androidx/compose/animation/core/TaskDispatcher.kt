package androidx.compose.animation.core

import app.adapter.AnalyzerCallback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.WorkSource

import androidx.compose.foundation.contextmenu.e_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.core.content.FileProvider

import b5.l_2

import ui.components.BottomNavItem

import app.defect.ui.MainViewModel
import app.defect.ui.SearchResult
import app.defect.ui.ServiceViewModel

import app.fieldwork.AuditLog
import app.fieldwork.Route
import app.fieldwork.SpliceNode

import java.io.File
import java.util.concurrent.Executor

import kotlinx.coroutines.channels.Channel

import app.navigation.NavActions

import app.navigation2.Bot
import app.navigation2.SafetyMonitor

import ru.prrsi.montazhnik.MainActivity
import ru.prrsi.montazhnik.R

import s0.x0_2

import app.field.AcousticDetector
import app.field.SafetyState

import screens.SortOrder

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.navigation.core.n_2

import u2.r_2

/**
 * One callback class serves many call sites. Kind picks the branch, and target and argument are
 * cast to whatever that branch expects, so a mismatched pair throws ClassCastException when
 * invoked.
 */
class b_2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    () -> Any? {

    /**
     * Always builds a kind 13 back-stack trim; flag is neither stored nor read.
     */
    constructor(state: n_2, popUpTo: NavBackStackEntry, flag: Boolean) : this(13, state, popUpTo)

    override
    operator fun invoke(): Any? {
        // Kinds 0 to 9 forward to Compose internals. Every kind above 25, and any negative kind,
        // lands in the final else branch.
        return when (kind) {
            0 -> AnimateAsStateKt.a(target as Channel<Any?>, argument)
            1 -> LazyStaggeredGridItemProviderKt.a(target as State<*>, argument as LazyStaggeredGridState)
            2 -> TextFieldSelectionState.f(target as TextFieldSelectionState, argument as Handle)
            3 -> SelectionManager_androidKt.f(target as SelectionManager, argument as MutableState<*>)
            4 -> TextFieldSelectionManager_androidKt.k(target as TextFieldSelectionManager, argument as MutableState<*>)
            5 -> ComposerImpl.f(target as ComposerImpl, argument as MovableContentStateReference)
            6 -> NextFrameEndCallbackQueue.a(target as NextFrameEndCallbackQueue, argument as () -> Any?)
            7 -> Recomposer.e(target as x0_2, argument as ControlledComposition)
            8 -> RetainKt.a(target as RetainedValueHolder, argument as RetainedValuesStore)
            9 -> CompositionErrorContextImpl.a(target as CompositionErrorContextImpl, argument)
            10 -> {
                val safety = target as SafetyState
                val context = argument as MainActivity
                // The block is raised before the audit entry is written, so a failing log call
                // cannot leave it unset.
                safety.triggerHardBlock()
                AuditLog(context.applicationContext).logEvent(
                    "GEOFENCE_HARD_BLOCK",
                    mapOf(Pair("action", "hard_block"))
                )
                Unit
            }
            11 -> {
                val select = target as (Any?) -> Any?
                val item = argument as BottomNavItem
                select.invoke(item.route)
                Unit
            }
            12 -> {
                app.navigation.LockUnlockAction(target as NavHostController, argument as String).invoke()
            }
            13 -> {
                val state = target as n_2
                val popUpTo = argument as NavBackStackEntry
                // Holding state.a keeps two trims, or a trim and any other writer locking the same
                // object, from interleaving on the back stack.
                synchronized(state.a) {
                    val backStack = state.b
                    // keep only the entries that come before popUpTo
                    val kept = ArrayList<NavBackStackEntry>()
                    // Entries are compared with equals. Example: [A, B, C, D] trimmed to C leaves
                    // [A, B]. If popUpTo is first the stack becomes empty, and if it is absent
                    // every entry is kept.
                    for (entry in backStack.value) {
                        if (entry == popUpTo) {
                            break
                        }
                        kept.add(entry)
                    }
                    // A new list is assigned rather than the old one being edited in place.
                    backStack.value = kept
                }
                Unit
            }
            14 -> {
                val detector = target as AcousticDetector
                val chosen = argument as () -> Any?
                detector.stop()
                chosen.invoke()
                Unit
            }
            15 -> {
                val node = target as SpliceNode
                val focused = argument as MutableState<Any?>
                focused.value = node.id
                Unit
            }
            16 -> {
                app.screens2.SharePhotoAction(target as Context, argument as File).invoke()
            }
            17 -> {
                val event = target as String
                val activeRoute = argument as MutableState<Any?>
                activeRoute.value = event
                Unit
            }
            18 -> {
                val vm = target as ServiceViewModel
                val context = argument as Context
                // Any result other than 0 shows the no-location message and sends no request.
                if (o1.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    vm.setMessage(vm.getString2(R.string.fuel_no_location))
                } else {
                    val api: a5.g = t5.e_2.API
                    val client: a5.k_2 = o5.a_2(context)
                    p5.db.a(100)
                    val source = WorkSource(null)
                    // one-shot location request handed to the location client
                    val request = t5.a_2(10000L, 0, 100, Long.MAX_VALUE, false, 0, source, null)
                    val builder = l_2.b()
                    builder.d = m4.e_2(request, 1)
                    builder.c = 2415
                    val task = client.b(0, builder.a())
                    val onLocation = e_2(vm, 12)
                    val successListener = AnalyzerCallback(onLocation, 11)
                    val executor: Executor = w5.m_2.MAIN_THREAD
                    task.c(executor, successListener)
                    task.b(executor, AnalyzerCallback(vm, 12))
                }
                Unit
            }
            19 -> {
                (target as (Any?, Any?) -> Any?)((argument as SearchResult).primary, argument.secondary)
                Unit
            }
            20 -> {
                val onDismiss = target as () -> Any?
                val visible = argument as MutableState<Any?>
                // Visibility is cleared before onDismiss runs, so the callback already sees
                // visible as false.
                visible.value = false
                onDismiss.invoke()
                Unit
            }
            21 -> {
                val tab = target as (Any?) -> Any?
                tab.invoke(argument as SortOrder)
                Unit
            }
            22 -> {
                val tab = target as (Any?) -> Any?
                tab.invoke(argument as String)
                Unit
            }
            23 -> {
                val tab = target as (Any?) -> Any?
                tab.invoke(argument as Route)
                Unit
            }
            24 -> {
                val monitor = target as SafetyMonitor
                val advice = argument as MutableState<Any?>
                // Puts the monitor back to a fixed start: a 22.0 cable limit, no snag, and the
                // first three bots idle at x 0.0, 1.0 and 2.0. bots needs at least three entries
                // or indexing throws.
                monitor.cableLimitM = 22.0
                monitor.cableSnagged = false
                val bots = monitor.bots
                val firstBot: Bot = bots[0]
                firstBot.x = 0.0
                firstBot.busy = false
                firstBot.lastReport = "ожидает"
                val secondBot: Bot = bots[1]
                secondBot.x = 1.0
                secondBot.busy = false
                secondBot.lastReport = "ожидает"
                val thirdBot: Bot = bots[2]
                thirdBot.x = 2.0
                thirdBot.busy = false
                thirdBot.lastReport = "ожидает"
                // Advice is rebuilt only after the reset, so it reflects the new positions.
                advice.value = monitor.buildAdvice()
                Unit
            }
            25 -> {
                val viewModel = target as MainViewModel
                val task = argument as String
                // reason keeps the text as given, while the lookup uses its lowercase form.
                // "Замена ONT" becomes "замена ont" and yields three items of 1.0 each, and
                // unmatched text yields an empty list.
                viewModel.reason.value = task
                viewModel.allItems.value = when (task.lowercase()) {
                "обрыв вОЛС" -> listOf(
                    "Кабель оптический SM 4 волокна" to 100.0,
                    "Гильза КДЗС 60 мм" to 6.0,
                    "Коннектор SC/APC" to 4.0
                )
                "обрыв волс" -> listOf(
                    "Кабель оптический SM 4 волокна" to 100.0,
                "Гильза КДЗС 60 мм" to 6.0,
                "Коннектор SC/APC" to 4.0
                )
                "аварийный выезд" -> listOf(
                    "Кабель оптический SM 4 волокна" to 200.0,
                "Муфта оптическая МТОК-96" to 1.0,
                "Гильза КДЗС 60 мм" to 12.0,
                "Коннектор SC/APC" to 8.0
                )
                "плановое то" -> listOf(
                    "Салфетки безворсовые" to 10.0,
                "Спирт изопропиловый" to 1.0
                )
                "замена ont" -> listOf(
                    "ONT" to 1.0,
                "Патч-корд SC/APC" to 1.0,
                "Блок питания 12 В" to 1.0
                )
                else -> emptyList()
                    }
                Unit
            }
            else -> {
                (target as r_2).e(argument as NavBackStackEntry, false)
                Unit
            }
        }
    }
}
