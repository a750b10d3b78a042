package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdSimulator
import app.diagnostics.ObdStatus

/**
 * Selects [model], marks it as loaded, shows the demo-mode notice and starts the data job.
 */
class DemoModeAction(
    val model: ObdStatus,
    val demoMode: Boolean,
    val scope: CoroutineScope,
    val selectedModel: MutableState<ObdStatus?>,
    val loadingState: MutableState<Boolean>,
    val dataLoaded: MutableState<Boolean>,
    val statusText: MutableState<String?>,
    val errorState: MutableState<EcuSnapshot?>,
) : () -> Unit {

    /**
     * The state is set before the job launches, so the UI shows the selection and loading status
     * at once.
     */
    override fun invoke() {
        selectedModel.value = model
        loadingState.value = true
        dataLoaded.value = true
        statusText.value = if (demoMode) {
            "Demo mode: simulated ECU data"
        } else {
            "Демо-режим: данные ЭБУ сгенерированы"
        }
        // The job receives dataLoaded and errorState, so it can update both later.
        // As ForegroundNotificationCoroutine kind 9 (that file stays out): after 600 ms the
        // scenario's snapshot comes from ObdSimulator, then dataLoaded is cleared.
        scope.launch {
            delay(600L)
            errorState.value = withContext(Dispatchers.IO) { ObdSimulator.generateSnapshot(model) }
            dataLoaded.value = false
        }
    }
}
