package app.defect.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.t_2
import androidx.work.impl.WorkDatabase_Impl
import app.alerts.AlertPollingJob
import app.alerts.AlertSettings
import app.fieldwork.FuelRecord
import app.fieldwork.PaymentClient
import app.fieldwork.PaymentResult
import app.fieldwork.Vehicle
import app.files.FileListTask
import app.lookup.VehicleLookupTask
import app.screens2.ChatMessage
import app.screens2.PaymentRequestTask
import app.tasks.BackgroundCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import llm.AnalysisModel
import llm.AssessmentResult
import llm.AssistantCall
import llm.DamageAnalysis
import llm.DefectFormat
import llm.DefectLoaded
import llm.DefectState
import llm.LlmClient
import ru.prrsi.montazhnik.R
import java.util.concurrent.CancellationException

/**
 * Coroutine bodies for the defect report, fuel, payment, file list, assistant chat,
 * predictive back and table observation flows, selected by [kind].
 */
class DefectSuspendTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (Any?) -> Unit {

    // The continuation arguments of the constructors are not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(
        useDefectContext: MutableState<*>,
        model: AnalysisModel,
        question: String,
        messages: MutableState<*>,
        defectState: State<*>,
        completion: Continuation<*>?,
    ) : this(4, useDefectContext, model, messages, defectState, question)

    /**
     * Kind 2 keeps the client in first and the four states in the order loading, id, url, error.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        client: PaymentClient,
        loading: MutableState<*>,
        paymentId: MutableState<*>,
        paymentUrl: MutableState<*>,
        error: MutableState<*>,
        completion: Continuation<*>?,
    ) : this(2, client, loading, paymentId, paymentUrl, error)

    /**
     * This constructor leaves first null, and kind comes last.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, second, third, fourth, fifth)

    /**
     * Kind 0 keeps the view model in fourth and the image path in fifth.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: DefectReportViewModel,
        imagePath: String,
        completion: Continuation<*>?,
    ) : this(0, null, null, null, viewModel, imagePath)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            // The photo assessment lives in runDefectCheck (DefectPhotoCheck.kt), which the build holds.
            0 -> runDefectCheck(fourth as DefectReportViewModel, fifth as String)
            1 -> {
                val viewModel = second as FuelViewModel
                viewModel.setStatus(viewModel.string(R.string.fuel_sending))
                val sent = withContext(
                    Dispatchers.IO,
                    BackgroundCall(viewModel, third as FuelRecord, null, 4) as suspend CoroutineScope.() -> Boolean,
                )
                // The pending count is read after the send, so it includes the record if it was
                // kept locally.
                val pending = viewModel.storage.pendingRecords().length()
                viewModel.pendingCount.value = pending
                viewModel.setStatus(
                    if (sent) viewModel.string(R.string.fuel_sent) else viewModel.string(R.string.fuel_local),
                )
                val vehicle = withContext(
                    Dispatchers.IO,
                    VehicleLookupTask(viewModel, fourth as Double?, fifth as Double?, null, 3)
                        as suspend CoroutineScope.() -> Vehicle,
                )
                viewModel.vehicleState.value = vehicle
                viewModel.vehicleSummary.value = FuelViewModel.describe(viewModel.currentVehicle())
                // A flagged vehicle triggers an immediate alert refresh instead of waiting for the
                // next poll.
                if (viewModel.currentVehicle().isFlagged) {
                    AlertPollingJob.monitor.refresh()
                }
                // The form is cleared only after the send and the lookup both return. If either
                // throws, the input is kept.
                viewModel.newLiters.value = ""
                viewModel.mileage.value = ""
                viewModel.nozzle.value = ""
            }
            2 -> {
                val result = withContext(
                    Dispatchers.IO,
                    PaymentRequestTask(first as PaymentClient, null, 0) as suspend CoroutineScope.() -> PaymentResult?,
                )
                (second as MutableState<Boolean>).value = false
                // Success needs both a result and a confirmation URL. A result without a URL takes
                // the error branch, like a null result. Loading was cleared above for both cases.
                val url = result?.confirmationUrl
                if (result != null && url != null) {
                    (third as MutableState<Any?>).value = result.paymentId
                    (fourth as MutableState<String>).value = url
                } else {
                    (fifth as MutableState<String>).value =
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u043f\u043b\u0430\u0442\u0451\u0436. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435."
                }
            }
            // The settings snapshot is stored before the file list is loaded, so it does not wait
            // on IO.
            3 -> {
                (third as MutableState<Any?>).value = (second as AlertSettings).current()
                val target = fifth as MutableState<List<*>>
                target.value = withContext(
                    Dispatchers.IO,
                    FileListTask(fourth as Context, null, 4) as suspend CoroutineScope.() -> List<*>,
                )
            }
            4 -> {
                val question = fifth as String
                val model = second as AnalysisModel
                // The context-aware call is used only when the toggle is on and the defect state
                // is DefectLoaded. Any other state falls back to the plain call.
                val reply = if (!(first as MutableState<Boolean>).value ||
                    (fourth as State<DefectState>).value !is DefectLoaded
                ) {
                    withContext(
                        Dispatchers.IO,
                        AssistantCall(model, false, question, null) as suspend CoroutineScope.() -> String,
                    )
                } else {
                    withContext(
                        Dispatchers.IO,
                        AssistantCall(model, true, question, null) as suspend CoroutineScope.() -> String,
                    )
                }
                val messages = third as MutableState<List<ChatMessage>>
                // A new list is assigned rather than mutated so that state readers see the change.
                // The reply is added with false.
                messages.value = messages.value + ChatMessage(reply, false)
            }
            5 -> {
                val progress = fourth as MutableFloatState
                val inPredictiveBack = fifth as MutableState<Boolean>
                val navigator = second as u2.j_2
                val backStack = third as State<List<androidx.navigation.NavBackStackEntry?>>
                val backEvents = receiver as Flow<Any?>
                var entry: androidx.navigation.NavBackStackEntry? = null
                // With one entry or none there is nothing beneath the top, so entry stays null and
                // progress is not reset.
                if (backStack.value.size > 1) {
                    progress.floatValue = 0.0F
                    // Both the top entry and the one under it go to navigator.g before any back
                    // event is collected.
                    entry = backStack.value.lastOrNull()!!
                    navigator.g(entry)
                    navigator.g(backStack.value[backStack.value.size - 2])
                }
                try {
                    backEvents.collect(u2.w_2(backStack, inPredictiveBack, progress))
                    // This runs only when the event flow completes normally. entry!! relies on the
                    // stack having held more than one entry at the start as well.
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                        navigator.e(entry!!, false)
                    }
                } catch (e: CancellationException) {
                    // On cancellation only the flag is reset. navigator.e is not called, so the
                    // top entry is not removed.
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                    }
                }
            }
            else -> {
                val scope = receiver as CoroutineScope
                val database = second as WorkDatabase_Impl
                // CONFLATED collapses invalidations that arrive while a query runs into one
                // pending rerun.
                val invalidations = Channel<Unit>(Channel.CONFLATED)
                val observer = a4.e_2(fourth as Array<String>, invalidations)
                // The first query runs at once, without waiting for a table change.
                invalidations.trySend(Unit)
                // A scope whose context carries y2.b0_2.Key is rejected here, before any
                // dispatcher is created.
                if (scope.coroutineContext[y2.b0_2.Key] != null) {
                    throw ClassCastException()
                }
                val backingFields = database.j
                // The dispatcher is cached in the database's map under "QueryDispatcher". Later
                // observations then reuse one dispatcher over the same executor.
                var queryDispatcher = backingFields["QueryDispatcher"]
                if (queryDispatcher == null) {
                    // With no executor there is nothing to wrap, so this fails like an unset
                    // lateinit property.
                    val executor = database.b
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property internalQueryExecutor has not been initialized",
                        )
                    queryDispatcher = executor.asCoroutineDispatcher()
                    backingFields["QueryDispatcher"] = queryDispatcher
                }
                val dispatcher = queryDispatcher as CoroutineDispatcher
                // A rendezvous channel makes the producer wait until each result has been taken
                // for emitAll.
                val results = Channel<Any?>()
                scope.launch(
                    dispatcher,
                    block = t8.b9(database, observer, invalidations, fifth as a4.s_2, results, null)
                        as suspend CoroutineScope.() -> Unit,
                )
                (third as FlowCollector<Any?>).emitAll(results)
            }
        }
    }
}
