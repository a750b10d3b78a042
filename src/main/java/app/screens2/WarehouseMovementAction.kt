package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.defect.ui.ExpenseRecordCoroutine
import app.defect.ui.IncomeSubmitter
import app.defect.ui.MainViewModel
import app.defect.ui.TransferAction
import app.fieldwork.MovementType
import app.fieldwork.WarehouseItem
import app.screens.LocaleHelper
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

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
            0 -> {
                val from = fromPerson.value
                viewModel.viewModelScope.launch { IncomeSubmitter(viewModel, amount, item, from, "").run() }
            }
            1 -> viewModel.viewModelScope.launch { ExpenseRecordCoroutine(viewModel, amount, item, "").run() }
            2 -> {
                // The transfer always goes from warehouse 1 to warehouse 2, labelled in the app
                // language.
                val fromWarehouse = LocaleHelper.localizedContext(context).getString(R.string.wh_warehouse_1)
                val toWarehouse = LocaleHelper.localizedContext(context).getString(R.string.wh_warehouse_2)
                // Values are read now because the fields are cleared right after launching.
                val destinationValue = destination.value
                val toPersonValue = toPerson.value
                viewModel.viewModelScope.launch {
                    TransferAction(
                        viewModel, item, amount, fromWarehouse, toWarehouse, destinationValue, toPersonValue, ""
                    )()
                }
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
