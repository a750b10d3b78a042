/*
 * In fast mode, returns the peer-discovery snapshot loaded with the application context.
 * Otherwise, launches status-icon loading in viewModelScope and returns Unit without waiting.
 */
package app.defect.ui

import androidx.lifecycle.viewModelScope
import app.fieldwork.PeerDiscoveryHolder
import kotlinx.coroutines.launch

class StartupTask(
    private val viewModel: StatusViewModel,
    private val fast: Boolean,
) {
    fun run(): Any? {
        if (fast) {
            val appContext = viewModel.appContext.applicationContext
            return PeerDiscoveryHolder.loadSnapshot(appContext)
        }
        viewModel.viewModelScope.launch {
            viewModel.loadStatusIcons()
        }
        return Unit
    }
}
