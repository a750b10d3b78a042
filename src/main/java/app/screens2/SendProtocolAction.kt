/*
 * Acts as a click handler: invoking it stops the detector, reads its last level, shows a sending
 * status and then replaces it with the text that ApiClient.sendProtocol returns, computed on the
 * IO dispatcher.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.field.AcousticDetector
import app.fieldwork.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendProtocolAction(
    private val report: AcousticDetector,
    private val isEnglish: Boolean,
    private val scope: CoroutineScope,
    private val sendingState: MutableState<Boolean>,
    private val statusText: MutableState<String>,
    private val protocol: ApiClient
) : () -> Unit {
    override fun invoke() {
        report.stop()
        sendingState.value = false
        // Read once after stop, so the coroutine sends this captured value rather than a later
        // reading.
        val level = report.lastLevelDb
        statusText.value = if (isEnglish) "Sending…" else "Отправка…"
        scope.launch(Dispatchers.IO) {
            statusText.value = protocol.sendProtocol(level, isEnglish)
        }
    }
}
