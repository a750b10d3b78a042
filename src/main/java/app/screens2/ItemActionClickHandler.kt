package app.screens2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.defect.ui.MainViewModel
import app.defect.ui.RequestSender
import app.fieldwork.WarehouseItem

private class ItemActionClickHandler(
    private val kind: Int,
    private val viewModel: MainViewModel,
    private val item: WarehouseItem,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 sends the request with 1, and every other kind sends it with 3. The job runs in
        // viewModelScope, so it is cancelled with the view model.
        when (kind) {
            0 -> {
                viewModel.viewModelScope.launch(block = RequestSender(viewModel, item, 1))
            }
            else -> {
                viewModel.viewModelScope.launch(block = RequestSender(viewModel, item, 3))
            }
        }
    }
}
