/*
 * Saves a guarantee for one warehouse item on the IO dispatcher, then posts a success or failure
 * status and reloads the view model.
 */
package app.defect.ui

import app.fieldwork.WarehouseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuaranteeSaveAction(
    val viewModel: MainViewModel,
    val item: WarehouseItem,
    val itemId: Long,
    val kind: Int,
    val amount: Int,
    val comment: String
) {
    suspend operator fun invoke() {
        val success = withContext(Dispatchers.IO) {
            viewModel.repository.saveItemGuarantee(item, itemId, kind, amount, comment)
        }
        viewModel.setStatus(
            if (success) "Гарантия сохранена"
            else "Ошибка при сохранении гарантии"
        )
        // Reload runs even after a failed save, so items are refreshed and guaranteeText and count
        // are cleared either way.
        viewModel.reload()
    }
}
