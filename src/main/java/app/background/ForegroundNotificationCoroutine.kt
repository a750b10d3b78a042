package app.background

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.MutableState

import app.fieldwork.WorkOrder
import app.fieldwork.WorkOrderStore
import app.fieldwork.LazyTypeFunction as DataSource

import app.fieldwork.RewardItem

import app.diagnostics.ObdSimulator
import app.diagnostics.ObdStatus

import storage.UserProfileStore

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.license.LicenseManager

import app.screens2.purchaseReward

/**
 * Runs one of several suspend blocks, chosen by [kind], with the values captured at construction.
 * Block 4 also uses the receiver it is invoked with (a CoroutineScope).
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
     * Kinds 0-3, 12 and the last block (WorkManager's foreground update and constraint tracking,
     * the activity's predictive-back progress flow, navigation's seekable transition, a Room
     * query flow) no app code selects; they are dropped (README), and such a kind is refused.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // The debounced network-status delivery, moved to NetworkStatusDebounce.
            4 -> app.field.NetworkStatusDebounce(input as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, extra2 as (Any?) -> Any?)(receiver as kotlinx.coroutines.CoroutineScope)

            5 -> {
                val callback = extra as (Any?) -> Any?
                val manager = label as LicenseManager
                // The key is checked with the licence server (LicenseManager.validate), then the
                // subscription status is asked for again (verify) before the grant is reported.
                val granted = withContext(Dispatchers.IO) { manager.validate(extra2 as String) }
                // Denial reports false straight away; a grant launches the job in the given scope
                // and returns without waiting for it.
                if (granted) {
                    val scope = input as CoroutineScope
                    scope.launch { manager.verify(); callback(java.lang.Boolean.TRUE) }
                } else {
                    callback.invoke(java.lang.Boolean.FALSE)
                }
                Unit
            }

            6 -> {
                // A null value leaves the bitmap state untouched.
                val value = (input as MutableState<String?>).value ?: return Unit
                val bitmapState = extra as MutableState<Any?>
                // The file at the path is decoded (null when it is not an image).
                bitmapState.value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(value) }
                Unit
            }

            7 -> {
                val workOrderStore = label as WorkOrderStore
                // The cached OPEN and IN_PROGRESS orders: their count and the list itself.
                val ordersToday = withContext(Dispatchers.IO) { workOrderStore.getOpenOrders().size }
                (input as MutableState<Any?>).value = false
                (extra as MutableState<Any?>).value = ordersToday
                (extra2 as MutableState<Any?>).value = workOrderStore.getOpenOrders()
                Unit
            }

            8 -> {
                val workOrderStore = label as WorkOrderStore
                val accepted = withContext(Dispatchers.IO) { workOrderStore.tryAccept((input as WorkOrder).id) }
                // The open orders refresh only on acceptance, but the state below is cleared in
                // either case.
                if (accepted) {
                    (extra as MutableState<Any?>).value = workOrderStore.getOpenOrders()
                }
                (extra2 as MutableState<Any?>).value = null
                Unit
            }

            9 -> {
                // Waits 600 ms before loading; the flag is cleared only after the result is
                // assigned.
                delay(600L)
                // DemoModeAction passes the scenario, the snapshot state and the loading flag.
                val result = input as MutableState<Any?>
                result.value = withContext(Dispatchers.IO) { ObdSimulator.generateSnapshot(label as ObdStatus) }
                (extra as MutableState<Boolean>).value = false
                Unit
            }

            // The TechPoints purchase, moved to purchaseReward (RewardsStoreBody.kt).
            10 -> {
                (extra2 as MutableState<Any?>).value = purchaseReward(extra as DataSource, input as RewardItem, label as UserProfileStore)
                Unit
            }

            11 -> {
                val result = input as MutableState<Any?>
                // Cleared first, so the previous value is not shown while the new one loads.
                result.value = null
                // The picked image is decoded (null when it cannot be read).
                result.value = withContext(Dispatchers.IO) {
                    (extra2 as Context).contentResolver.openInputStream(extra as Uri)?.use { BitmapFactory.decodeStream(it) }
                }
                Unit
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
