/*
 * Fetches three responses for an STP hash on the IO dispatcher, then maps them into Compose
 * states: the event list, the chain verification and the valuation. The states are written only
 * after the fetch returns. Loading is then cleared, and an error is set only when the events
 * response is missing.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.fieldwork.StpEndpoint
import app.fieldwork.StpEvent
import app.fieldwork.ValuationResult
import app.fieldwork.VerificationResult
import app.fieldwork.fetchStpData
import ru.prrsi.montazhnik.R

internal suspend fun LoadEventsJob(api: StpEndpoint, ctx: Context, stpHash: MutableState<String>, events: MutableState<List<StpEvent>>, verification: MutableState<VerificationResult?>, valuation: MutableState<ValuationResult?>, loading: MutableState<Boolean>, error: MutableState<String?>) {
        // Each of the three results can be null, and each state below handles its null separately.
        val (eventsJson, verifyJson, valJson) = withContext(Dispatchers.IO) { fetchStpData(api, stpHash) }
        events.value = if (eventsJson == null) emptyList() else {
                // A missing "events" array gives an empty list, and entries that are not objects
                // are dropped. Absent fields take the org.json defaults: 0, an empty string, or
                // NaN for quantity.
                val arr = eventsJson.optJSONArray("events") ?: JSONArray()
                (0 until arr.length()).mapNotNull { i ->
                        val o = arr.optJSONObject(i) ?: return@mapNotNull null
                        StpEvent(
                                id = o.optLong("id"),
                                materialId = o.optString("materialId"),
                                eventType = o.optString("eventType"),
                                quantity = o.optDouble("quantity"),
                                unitType = o.optString("unitType"),
                                operatorId = o.optString("operatorId"),
                                prevHash = o.optString("prevHash"),
                                currHash = o.optString("currHash"),
                                createdAt = o.optString("createdAt"),
                                payload = o.optString("payload")
                        )
                }
        }
        // Verification stays null whenever the events response is null, even if verifyJson
        // arrived.
        verification.value = if (eventsJson == null) null else {
                if (verifyJson == null) {
                        VerificationResult(false, "Нет ответа от сервера")
                } else {
                        val ok = verifyJson.optBoolean("verified")
                        // The server's message is used when present. Otherwise the fallback text
                        // follows the verified flag.
                        val msg = verifyJson.optString("message", if (ok) "Цепочка не нарушена" else "Ошибка")
                        VerificationResult(ok, msg)
                }
        }
        // Valuation depends only on valJson, so it can be set even when the events fetch failed.
        valuation.value = valJson?.let {
                ValuationResult(
                        currentValue = it.optDouble("current_value"),
                        baseValue = it.optDouble("base_value"),
                        multiplier = it.optDouble("multiplier"),
                        reason = it.optString("reason", ""),
                        proofHash = it.optString("proof_hash", "")
                )
        }
        loading.value = false
        // Events are always empty when eventsJson is null, so this runs exactly when the events
        // response is missing. The error is never cleared here.
        if (events.value.isEmpty() && eventsJson == null) {
                error.value = ctx.getString(R.string.stp_not_found)
        }
}
