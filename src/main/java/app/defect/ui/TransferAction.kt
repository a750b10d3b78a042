/*
 * Records a stock transfer of one warehouse item as a TRANSFER movement, then reports the outcome
 * and reloads MainViewModel.
 */
package app.defect.ui

import app.fieldwork.MovementType
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseMovement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R
import java.util.UUID

class TransferAction(
    val viewModel: MainViewModel,
    val item: WarehouseItem,
    val qty: Double,
    val fromStr: String,
    val toStr: String,
    val destination: String,
    val toPerson: String,
    val note: String
) {
    suspend operator fun invoke() {
        val success = withContext(Dispatchers.IO) {
            val db = viewModel.repository
            val sel = item
            val qty = qty
            val toPerson = toPerson
            val destination = destination
            val note = note
            // Only a positive quantity no greater than the item's stock is recorded; with 5.0
            // requested and 3.0 in stock, nothing is written and success is false.
            if (qty > 0.0 && qty <= sel.quantity) {
                // A fresh random id per call means each invocation appends a distinct movement.
                val id = UUID.randomUUID().toString()
                val tpl = MovementType.TRANSFER
                val movement = WarehouseMovement(
                    id = id,
                    type = tpl,
                    itemId = sel.id,
                    itemName = sel.name,
                    unit = sel.unit,
                    quantity = qty,
                    fromWarehouse = fromStr,
                    toWarehouse = toStr,
                    toPerson = toPerson,
                    destination = destination,
                    note = note
                )
                // The audit event is logged only when appendMovement reports success.
                db.appendMovement(movement).also {
                    if (it) db.logger.logEvent("MOVE", "Перемещение: " + sel.name, "$qty ${sel.unit} из $fromStr в $toStr")
                }
            } else {
                false
            }
        }
        // The status text comes from localized resources via getFormattedString; reload runs
        // whether or not the transfer was recorded.
        viewModel.setStatus(if (success) {
            viewModel.getFormattedString(R.string.wh_status_transfer, fromStr, toStr)
        } else {
            viewModel.getFormattedString(R.string.wh_status_transfer_fail)
        })
        viewModel.reload()
    }
}
