/*
 * Implements a click action as a function object. Invoking it writes the chosen model and raised
 * demo and loaded flags into the caller's Compose state, sets a notice text, then starts a
 * background job.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.background.ForegroundNotificationCoroutine
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdStatus

/**
 * Selects [model], marks it as loaded, shows the demo-mode notice and starts the data job.
 */
class DemoModeAction(
    val model: ObdStatus,
    val demoMode: Boolean,
    val scope: CoroutineScope,
    val selectedModel: MutableState<ObdStatus?>,
    val demoActive: MutableState<Boolean>,
    val dataLoaded: MutableState<Boolean>,
    val statusText: MutableState<String?>,
    val errorState: MutableState<EcuSnapshot?>,
) : () -> Unit {

    override fun invoke() {
        selectedModel.value = model
        demoActive.value = true
        dataLoaded.value = true
        statusText.value = if (demoMode) {
            "Demo mode: simulated ECU data"
        } else {
            "Демо-режим: данные ЭБУ сгенерированы"
        }
        // The job gets the same errorState and dataLoaded holders, so its updates reach the screen
        // that observes them.
        scope.launch { ForegroundNotificationCoroutine(model, errorState, dataLoaded, null, 9)(this) }
    }
}
