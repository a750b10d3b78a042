package app.screens2

import android.content.Context
import androidx.compose.foundation.text.l1_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.defect.ui.ExpenseRecordCoroutine
import app.defect.ui.IncomeSubmitter
import app.defect.ui.MainViewModel
import app.defect.ui.TransferAction
import app.field.CacheFolder
import app.field.EventType
import app.field.OtdrEvent
import app.field.OtdrImporter
import app.fieldwork.MovementType
import app.fieldwork.PaymentClient
import app.fieldwork.WarehouseItem
import app.license.LicenseManager
import app.screens.LocaleHelper
import app.tasks.CodeActivationCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

/** Loads the saved OTDR trace into the screen state, or stores and shows a demo trace if there is none. */
class OtdrActionCallback(
    private val importer: OtdrImporter,
    private val fileName: String,
    private val fileNameState: MutableState<String>,
    private val totalLossState: MutableState<Double?>,
    private val lengthState: MutableState<Double?>,
    private val eventsState: MutableState<List<OtdrEvent>>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        val trace = importer.loadDemoTrace()
        if (trace != null) {
            fileNameState.value = trace.fileName
            totalLossState.value = trace.totalLossDb
            lengthState.value = trace.lengthKm
            eventsState.value = trace.events
            loading.value = true
            error.value = null
        } else {
            // No saved trace: build demo events and also store them as a JSON file.
            val demoEvents = listOf(
                OtdrEvent(distanceKm = 0.5, lossDb = 0.4, type = EventType.SPLICE),
                OtdrEvent(distanceKm = 2.1, lossDb = 0.1, type = EventType.REFLECTION),
                OtdrEvent(distanceKm = 4.8, lossDb = 0.6, type = EventType.SPLICE),
                OtdrEvent(distanceKm = 12.4, lossDb = 0.0, type = EventType.BREAK)
            )
            // The JSON is built with string templates. Only numbers and enum names go in, so no
            // escaping is done. Doubles print as in 0.5 or 12.4.
            val json = """{"fileName":"demo.sor","lengthKm":12.5,"totalLossDb":3.2,"degradationDb":null,"events":[${
                demoEvents.joinToString(",") {
                    """{"distanceKm":${it.distanceKm},"lossDb":${it.lossDb},"type":"${it.type.name}"}"""
                }
            }]}"""
            // The file is written even though this call then shows the in-memory events, not the
            // file.
            importer.repository.writeFile(CacheFolder.OTDR, "traces/demo.sor.json", json.toByteArray())
            fileNameState.value = "demo.sor"
            // These values must match lengthKm and totalLossDb in the JSON above, or the stored
            // file and the shown trace disagree.
            totalLossState.value = 3.2
            lengthState.value = 12.5
            eventsState.value = demoEvents
            loading.value = true
            error.value = fileName
        }
    }
}

/** Starts a request with the client unless one is already running. */
class ClientRequestAction(
    private val context: Context,
    private val running: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val resultState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val detailsState: MutableState<*>,
    private val client: PaymentClient,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // running is set before launch, so repeated taps do nothing until it is false again.
        if (!running.value) {
            running.value = true
            error.value = null
            scope.launch(
                block = ClientRequestCoroutine(context, client, running, resultState, statusState, detailsState, error, null)
            )
        }
    }
}

/** Records a warehouse movement of the selected item and clears the form. */
class WarehouseMovementAction(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val selectedItem: MutableState<WarehouseItem?>,
    private val movementType: MutableState<MovementType?>,
    private val amountText: MutableState<String>,
    private val fromPerson: MutableState<String>,
    private val destination: MutableState<String>,
    private val toPerson: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Needs an item, a movement type and a positive amount
        val item = selectedItem.value ?: return
        val type = movementType.value ?: return
        // Unparseable text becomes 0.0 and is rejected like zero or negative amounts. An early
        // return leaves the form as typed.
        val amount = amountText.value.toDoubleOrNull() ?: 0.0
        if (amount <= 0.0) return
        // Dispatch follows the declaration order of MovementType (0 income, 1 expense, 2
        // transfer). Reordering that enum changes which action runs.
        when (type.ordinal) {
            0 -> viewModel.viewModelScope.launch(
                block = IncomeSubmitter(viewModel, amount, item, fromPerson.value, "", null)
            )
            1 -> viewModel.viewModelScope.launch(
                block = ExpenseRecordCoroutine(viewModel, amount, item, "", null)
            )
            2 -> {
                // The transfer always goes from warehouse 1 to warehouse 2, labelled in the app
                // language.
                val fromWarehouse = LocaleHelper.localizedContext(context).getString(R.string.wh_warehouse_1)
                val toWarehouse = LocaleHelper.localizedContext(context).getString(R.string.wh_warehouse_2)
                // Values are read now because the fields are cleared right after launching.
                val destinationValue = destination.value
                val toPersonValue = toPerson.value
                viewModel.viewModelScope.launch(
                    block = TransferAction(
                        viewModel, fromWarehouse, toWarehouse, item, amount, destinationValue, toPersonValue, "", null
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The form resets as soon as the coroutine is launched, not when it finishes, so it clears
        // even if the submission fails.
        selectedItem.value = null
        movementType.value = null
        amountText.value = ""
        fromPerson.value = ""
        toPerson.value = ""
        destination.value = ""
    }
}
