package app.background

import android.content.Context
import android.net.Uri

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.l1_2
import androidx.compose.runtime.MutableState
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.common.util.concurrent.ListenableFuture

import workutil.CallbackRunnable
import workutil.PanelCardUpdate

import workrunner.ForegroundInfoLookup

import tasks.DataSourceHelper
import tasks.OrderCount

import backhandler.BackHandlerCallback
import backhandler.BackInstance
import backhandler.ProgressFlowBody

import app.fieldwork.WorkOrder
import app.fieldwork.WorkOrderStore
import app.fieldwork.GearItem
import app.fieldwork.DataSource

import app.fieldwork.RewardItem

import app.techpoints.TechPointStore

import app.defect.ui.DefectSuspendTask

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.license.LicenseManager
import app.license.LicenseJob
import app.license.FutureHolder
import app.license.FutureFactory

import app.screens2.ObdComposables2

/**
 * Runs one of several suspend blocks, chosen by [kind], with the values captured at construction.
 * Blocks 12 and 13 also use the receiver they are invoked with.
 */
class ForegroundNotificationCoroutine : suspend (Any?) -> Any? {

    private val kind: Int

    private val input: Any?

    private val extra: Any?

    private val extra2: Any?

    private val label: Any?

    constructor(state: MutableState<*>, context: Context, value: Any?, kind: Int) {
        this.kind = kind
        this.input = state
        this.extra2 = context
        this.extra = value
        this.label = null
    }

    /**
     * Always selects block 3.
     */
    constructor(worker: ConstraintTrackingWorker, delegate: ListenableWorker, tracker: PanelCardUpdate, spec: WorkSpec) {
        this.kind = 3
        this.extra = worker
        this.label = delegate
        this.extra2 = tracker
        this.input = spec
    }

    constructor(input: Any?, extra: Any?, extra2: Any?, kind: Int) {
        this.kind = kind
        this.input = input
        this.extra = extra
        this.extra2 = extra2
        this.label = null
    }

    constructor(label: Any?, input: Any?, extra: Any?, extra2: Any?, kind: Int) {
        this.kind = kind
        this.label = label
        this.input = input
        this.extra = extra
        this.extra2 = extra2
    }

    /**
     * Kinds other than 0 to 12, including negative ones, fall through to the last block, which
     * needs a FlowCollector receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val workerClassName = (input as WorkSpec).workerClassName
                val worker = label as ListenableWorker
                // A null result means no ForegroundInfo arrived, which is an error for a worker
                // marked important.
                val info = ForegroundInfoLookup.awaitWithin(worker.foregroundInfoAsync, worker)
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                Logger.get().debug(TAG, "Updating notification for $workerClassName")
                val foregroundUpdater = extra as ForegroundUpdater
                val context = extra2 as Context
                val id = worker.id
                val executor = foregroundUpdater.taskExecutor.serialExecutor
                val task = androidx.compose.material3.internal.n_2(foregroundUpdater, id, info, context, 1)
                val future = FutureFactory.create(CallbackRunnable(executor, "setForegroundAsync", task, 6))
                // Suspends until the setForegroundAsync future completes, so failures from that
                // update surface here.
                FutureHolder.await(future)
            }

            1 -> {
                // When the callback is disabled, onBack is never invoked.
                if (!(input as BackHandlerCallback).isEnabled) {
                    return Unit
                }
                // Set by the completion handler once the progress flow has been collected.
                val collected = Ref.BooleanRef()
                val onBack = extra as suspend (Flow<Any?>) -> Any?
                onBack(
                    (extra2 as BackInstance).channel.consumeAsFlow()
                        .onCompletion(ProgressFlowBody(collected, null))
                )
                // The flag is set only when the flow completes, so a handler that returns without
                // collecting fails here.
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }

            2 -> {
                // The stop reason is stored before cancelling, so code reacting to the
                // cancellation can already read it.
                val stopReason = DataSourceHelper.awaitConstraintsNotMet(label as PanelCardUpdate, input as WorkSpec)
                (extra as AtomicInteger).set(stopReason)
                (extra2 as ListenableFuture<*>).cancel(true)
                Unit
            }

            3 -> ConstraintTrackingWorker.b(
                extra as ConstraintTrackingWorker,
                label as ListenableWorker,
                extra2 as PanelCardUpdate,
                input as WorkSpec
            )

            // The debounced network-status delivery, moved to NetworkStatusDebounce.
            4 -> app.field.NetworkStatusDebounce(input as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, extra2 as (Any?) -> Any?)(receiver as kotlinx.coroutines.CoroutineScope)

            5 -> {
                val callback = extra as l1_2
                val manager = label as LicenseManager
                val granted = withContext(
                    Dispatchers.IO,
                    androidx.lifecycle.t_2(manager, extra2 as String, null, 3)
                ) as Boolean
                // Denial reports false straight away; a grant launches the job in the given scope
                // and returns without waiting for it.
                if (granted) {
                    val scope = input as CoroutineScope
                    val onResult = androidx.compose.foundation.contextmenu.e_2(callback, 11)
                    scope.launch(block = LicenseJob(manager, onResult, null, 0))
                } else {
                    callback.invoke(java.lang.Boolean.FALSE)
                }
                Unit
            }

            6 -> {
                // A null value leaves the bitmap state untouched.
                val value = (input as MutableState<String?>).value ?: return Unit
                val bitmapState = extra as MutableState<Any?>
                bitmapState.value = withContext(
                    Dispatchers.IO,
                    androidx.lifecycle.t_2(value, extra2 as Context, null, 8)
                )
                Unit
            }

            7 -> {
                val workOrderStore = label as WorkOrderStore
                val ordersToday = withContext(Dispatchers.IO, OrderCount(workOrderStore, null, 10)) as Int
                (input as MutableState<Any?>).value = false
                (extra as MutableState<Any?>).value = ordersToday
                (extra2 as MutableState<Any?>).value = workOrderStore.summary()
                Unit
            }

            8 -> {
                val workOrderStore = label as WorkOrderStore
                val accepted = withContext(
                    Dispatchers.IO,
                    androidx.lifecycle.t_2(workOrderStore, input as WorkOrder, null, 11)
                ) as Boolean
                // The summary refreshes only on acceptance, but the state below is cleared in
                // either case.
                if (accepted) {
                    (extra as MutableState<Any?>).value = workOrderStore.summary()
                }
                (extra2 as MutableState<Any?>).value = null
                Unit
            }

            9 -> {
                // Waits 600 ms before loading; the flag is cleared only after the result is
                // assigned.
                delay(600L)
                val result = extra as MutableState<Any?>
                result.value = withContext(Dispatchers.IO, OrderCount(input as RewardItem, null, 11))
                ObdComposables2.setFlag(extra2 as MutableState<Boolean>, false)
                Unit
            }

            10 -> {
                val message = extra2 as MutableState<Any?>
                val gearItem = input as GearItem
                val price = gearItem.price
                val confirmed = withContext(
                    Dispatchers.IO,
                    LicenseJob(extra as DataSource, gearItem, null, 8)
                ) as Boolean
                // Points are deducted only when confirmed and the balance covers the price. For
                // example, 120 points and a price of 50 stores 70.
                if (confirmed && (label as TechPointStore).points() >= price) {
                    val techPointStore = label as TechPointStore
                    val remaining = techPointStore.points() - price
                    techPointStore.prefs.edit().putInt("tech_points", remaining).apply()
                    message.value = "«" + gearItem.title + "» куплен за " + price + " TP"
                } else if (confirmed) {
                    message.value = "Покупка подтверждена сервером"
                } else {
                    message.value = "Недостаточно TechPoints"
                }
                Unit
            }

            11 -> {
                val result = input as MutableState<Any?>
                // Cleared first, so the previous value is not shown while the new one loads.
                result.value = null
                result.value = withContext(
                    Dispatchers.IO,
                    androidx.lifecycle.t_2(extra2 as Context, extra as Uri, null, 15)
                )
                Unit
            }

            12 -> {
                val scope = receiver as CoroutineScope
                val target = extra as androidx.navigation.NavBackStackEntry
                val transitionState = input as SeekableTransitionState<androidx.navigation.NavBackStackEntry>
                // A different target animates forward; the same target rewinds the current seek
                // instead.
                if (transitionState.currentState != target) {
                    transitionState.animateTo(target)
                } else {
                    // Animates the seek fraction back to zero over the remaining share of the transition.
                    val totalDurationMillis = (extra2 as Transition<*>).totalDurationNanos / 1000000
                    animate(
                        initialValue = transitionState.fraction,
                        targetValue = 0.0f,
                        animationSpec = tween((transitionState.fraction * totalDurationMillis).toInt()),
                        block = androidx.compose.foundation.contextmenu.m_2(scope, transitionState, target, 7)
                    )
                }
                Unit
            }

            else -> {
                val collector = receiver as FlowCollector<Any?>
                coroutineScope(
                    DefectSuspendTask(
                        input as WorkDatabase_Impl,
                        collector,
                        extra as Array<String>,
                        extra2 as a4.s_2,
                        null,
                        6
                    )
                )
                Unit
            }
        }
    }
}
