package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.ApiClient
import org.json.JSONObject

class MeasurementSender(
    private val acousticApi: ApiClient,
    private val levelDb: Double,
    private val isOnline: Boolean,
    private val statusState: MutableState<String?>
) {
    operator fun invoke() {
        val js = JSONObject().put("level_db", levelDb)
        val result = ApiClient.postJson("${acousticApi.baseUrl}/stage2/acoustic", js)
        // Any post failure reports the reading as not sent. Here isOnline only chooses
        // English text over Russian.
        statusState.value = if (result.isFailure) {
            if (isOnline) "Measurement not sent"
            else "Замер не отправлен"
        } else {
            if (isOnline) "Measurement sent to dispatcher"
            else "Замер отправлен диспетчеру"
        }
    }
}
