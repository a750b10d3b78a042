package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.ApiClient
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Sends a thermal measurement and reports the outcome in the status state:
 * 1. Build JSONObject with contact_temp_c, ambient_temp_c, delta_c (>= 0), location
 * 2. Post it with ApiClient.postJson to baseUrl + "/stage2/thermal"
 * 3. If the request fails, set the offline message
 * 4. Otherwise set the sent message
 */
class ThermalMeasurementSender(
    private val api: ApiClient,
    private val contactTempC: Double,
    private val ambientTempC: Double,
    private val isEnglish: Boolean,
    private val locationState: MutableState<String>,
    private val statusState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val locationText = locationState.value.trim()
        val json = JSONObject()
            .put("contact_temp_c", contactTempC)
            .put("ambient_temp_c", ambientTempC)
            .put("delta_c", (contactTempC - ambientTempC).coerceAtLeast(0.0))
            .put("location", locationText)

        // postJson is called on ApiClient itself; the api instance only supplies baseUrl.
        val sent = ApiClient.postJson(
            "${api.baseUrl}/stage2/thermal",
            json
        )
        // Only the failure flag of the result picks the message; the error itself is not shown.
        val statusMsg = if (sent.isFailure) {
            if (isEnglish) "Measurement not sent" else "Замер не отправлен"
        } else {
            if (isEnglish) "Measurement sent to dispatcher" else "Замер отправлен диспетчеру"
        }
        statusState.value = statusMsg
    }
}
