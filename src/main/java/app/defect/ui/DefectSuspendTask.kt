/*
 * Runs one of five coroutine bodies chosen by the integer kind fixed at construction, reading its
 * inputs from five untyped slots that each secondary constructor fills in its own order. invoke
 * casts the slots back to the types that kind expects, does blocking work through withContext on
 * Dispatchers.IO, and then writes results into Compose state holders or view-model fields. A slot
 * built for one kind must not be read as another; any kind outside 0 to 4 throws
 * IllegalArgumentException.
 */
package app.defect.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.alerts.AlertPollingJob
import app.alerts.AlertSettings
import app.fieldwork.FuelRecord
import app.fieldwork.PaymentClient
import app.fieldwork.PaymentCreated
import app.fieldwork.Vehicle
import app.files.FileListTask
import app.lookup.VehicleLookupTask
import app.screens2.ChatMessage
import app.screens2.FetchDeviceTask
import app.tasks.BackgroundCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import llm.AssistantCall
import llm.AssistantViewModel
import llm.DefectLoaded
import llm.DefectState
import ru.prrsi.montazhnik.R

/**
 * Coroutine bodies for the defect report, fuel, payment, file list and assistant chat flows,
 * selected by [kind]. Kinds 5 (navigation's predictive back) and the last (a Room table observer)
 * were library internals that no app code selects: dropped (README); they throw.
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
        model: AssistantViewModel,
        question: String,
        messages: MutableState<*>,
        defectState: State<*>,
        completion: Continuation<*>?,
    ) : this(4, useDefectContext, model, messages, defectState, question)

    /**
     * Builds kind 2, with the client in first, the loading flag in second, the id and URL holders
     * in third and fourth, and the error holder in fifth.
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
     * Generic form for kinds 1 and 3: first stays null, so those branches read only second to
     * fifth.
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
     * Builds kind 0, with the view model in fourth and the image path in fifth; the other slots
     * stay null.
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
                // The send result only picks the status text; pending count and vehicle refresh
                // run whether or not it succeeded.
                val sent = withContext(
                    Dispatchers.IO,
                    BackgroundCall(viewModel, third as FuelRecord, null, 4) as suspend CoroutineScope.() -> Boolean,
                )
                // The pending count is re-read from storage after the send, so a record kept
                // locally is counted.
                val pending = viewModel.storage.pendingRecords().length()
                viewModel.pendingCount.value = pending
                viewModel.setStatus(
                    if (sent) viewModel.string(R.string.fuel_sent) else viewModel.string(R.string.fuel_local),
                )
                // Coordinates may be null; they go to the lookup unchanged.
                val vehicle = withContext(
                    Dispatchers.IO,
                    VehicleLookupTask(viewModel, fourth as Double?, fifth as Double?, null, 3)
                        as suspend CoroutineScope.() -> Vehicle,
                )
                viewModel.vehicleState.value = vehicle
                viewModel.vehicleSummary.value = FuelViewModel.describe(viewModel.currentVehicle())
                // The alert monitor is refreshed only when the vehicle now current is flagged.
                if (viewModel.currentVehicle().isFlagged) {
                    AlertPollingJob.monitor.refresh()
                }
                // The inputs are cleared last, so an exception in any earlier step leaves what was
                // typed in place.
                viewModel.newLiters.value = ""
                viewModel.mileage.value = ""
                viewModel.nozzle.value = ""
            }
            2 -> {
                val result = withContext(
                    Dispatchers.IO,
                    FetchDeviceTask(first as PaymentClient, null, 0) as suspend CoroutineScope.() -> PaymentCreated?,
                )
                (second as MutableState<Boolean>).value = false
                val url = result?.payUrl
                // Both the result and its payUrl must be non-null; either missing routes to the
                // error message and leaves the id and URL unchanged.
                if (result != null && url != null) {
                    (third as MutableState<Any?>).value = result.paymentId
                    (fourth as MutableState<String>).value = url
                } else {
                    (fifth as MutableState<String>).value =
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u043f\u043b\u0430\u0442\u0451\u0436. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435."
                }
            }
            // Settings are published at once, before the slower file listing on the IO dispatcher.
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
                val model = second as AssistantViewModel
                // The flag passed to AssistantCall is true only when the toggle in first is on and
                // the defect state is DefectLoaded. For example, toggle on with the defect still
                // loading gives false.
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
                // Appending builds a new list, so the state receives a new value rather than a
                // mutated one.
                messages.value = messages.value + ChatMessage(reply, false)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
