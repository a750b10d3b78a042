package app.defect.ui

import app.fieldwork.MovementType
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseMovement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Expense (issue) of [amount] of [item]: like a transfer, the amount must be positive and no more
 * than the stock; the quantity drops by it and an EXPENSE movement is logged. Reloads either way.
 */
class ExpenseRecordCoroutine(
    private val viewModel: MainViewModel,
    private val amount: Double,
    private val item: WarehouseItem,
    private val note: String,
) {
    suspend fun run() {
        val ok = withContext(Dispatchers.IO) {
            val db = viewModel.repository
            amount > 0.0 && amount <= item.quantity &&
                db.updateItem(item.copy(quantity = item.quantity - amount)) &&
                db.appendMovement(
                    WarehouseMovement(
                        id = UUID.randomUUID().toString(),
                        type = MovementType.EXPENSE,
                        itemId = item.id,
                        itemName = item.name,
                        unit = item.unit,
                        quantity = amount,
                        note = note
                    )
                ).also { if (it) db.logger.logEvent("STOCK_OUT", "Расход: " + item.name, "${viewModel.formatQuantity(amount)} ${item.unit}") }
        }
        viewModel.setStatus(
            if (ok) "Расход: ${viewModel.formatQuantity(amount)} ${item.unit}"
            else "Не удалось оформить расход"
        )
        viewModel.reload()
    }
}
