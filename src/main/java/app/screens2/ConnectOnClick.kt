/*
 * Builds a click handler that marks a connection as in progress and sets a status message, then
 * starts connectRoutine in the given coroutine scope, passing it the same shared states, scanner
 * and store.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.fieldwork.VehicleStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectOnClick(
    private val address: String,
    private val forceReconnect: Boolean,
    private val scope: CoroutineScope,
    private val isConnecting: MutableState<Boolean>,
    private val statusText: MutableState<String>,
    private val connection: ObdScanner,
    private val lastError: MutableState<String?>,
    private val isReady: MutableState<EcuSnapshot?>,
    private val navigator: VehicleStore
) : () -> Unit {
    override operator fun invoke(): Unit {
        isConnecting.value = true
        // The status text depends on forceReconnect: true gives the English string and false gives
        // the Russian one.
        statusText.value  = if (forceReconnect) "Connecting…" else "Подключение…"
        // launch does not wait for the coroutine, so invoke returns before connectRoutine runs,
        // with isConnecting already true.
        scope.launch {
            connectRoutine(
                forceReconnect,
                address,
                connection,
                isConnecting,
                statusText,
                lastError,
                isReady,
                navigator
            )
        }
    }

}
