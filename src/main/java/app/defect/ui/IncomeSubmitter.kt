/*
 * Records a stock receipt on Dispatchers.IO, then reports the outcome through the view model's
 * status and reloads.
 */
package app.defect.ui

import app.fieldwork.WarehouseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R

class IncomeSubmitter(
    private val viewModel: MainViewModel,
    private val amount: Double,
    private val item: WarehouseItem,
    private val address: String,
    private val code: String,
) {
    suspend fun run() {
        val ok = withContext(Dispatchers.IO) {
            // address is passed as fromPerson and code as the note.
            viewModel.repository.receiveStock(item, amount, fromPerson = address, note = code)
        }
        val msg =
            if (ok) viewModel.getFormattedString(R.string.wh_status_income, viewModel.formatQuantity(amount), item.unit)
            else viewModel.getFormattedString(R.string.wh_status_income_fail)
        viewModel.setStatus(msg)
        // The reload runs after success and after failure.
        viewModel.reload()
    }
}
