/*
 * Acts as a click callback that launches a RequestSender for the item on the view model's scope:
 * kind 0 passes 1, any other kind passes 3.
 */
package app.screens2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.defect.ui.MainViewModel
import app.defect.ui.RequestSender
import app.fieldwork.WarehouseItem

class ItemActionClickHandler(
    private val viewModel: MainViewModel,
    private val item: WarehouseItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The job belongs to viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { RequestSender(viewModel, item, 1).run() }
            }
            else -> {
                viewModel.viewModelScope.launch { RequestSender(viewModel, item, 3).run() }
            }
        }
    }
}
