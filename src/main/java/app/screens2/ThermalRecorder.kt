package app.screens2

import androidx.compose.runtime.MutableState
import app.field.ThermalHistoryStore
import app.field.ThermalReading
import app.fieldwork.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * Records a thermal measurement: computes the temperature delta and its status,
 * appends the reading to the local history and starts sending it.
 */
class ThermalRecorder(
    val useEnglish: Boolean,
    val historyStore: ThermalHistoryStore,
    val scope: CoroutineScope,
    val contactTemp: MutableState<String>,
    val ambientTemp: MutableState<String>,
    val currentDelta: MutableState<Double>,
    val statusText: MutableState<String?>,
    val location: MutableState<String>,
    val sendingStatus: MutableState<String?>,
    val apiClient: ApiClient
) : () -> Unit {

    override fun invoke() {
        val ct = contactTemp.value.toDoubleOrNull()
        val at = ambientTemp.value.toDoubleOrNull()
        // If either field is empty or not a number, the method returns early. Nothing is stored or
        // sent, and the delta and status keep their previous values.
        if (ct == null || at == null) return
        // A negative difference is clamped to zero. For example, 20.0 contact and 25.0 ambient
        // gives 0.0, which is Normal.
        val delta = (ct - at).coerceAtLeast(0.0)
        currentDelta.value = delta

        // 0 = normal, 1 = attention, 2 = overheating
        val statusCode = when {
            // Both bounds are strict. A delta of exactly 30.0 is Attention and exactly 15.0 is
            // Normal; 50 contact and 22 ambient gives 28, which is Attention.
            delta > 30.0 -> 2
            delta > 15.0 -> 1
            else -> 0
        }
        val statusLabel = when (statusCode) {
            0 -> if (useEnglish) "Normal" else "Норма"
            1 -> if (useEnglish) "Attention" else "Внимание"
            2 -> if (useEnglish) "Overheating" else "Перегрев"
            else -> "?"
        }
        statusText.value = statusLabel

        val id = UUID.randomUUID().toString()
        val trimmedLocation = location.value.trim()
        val reading = ThermalReading(
            id = id,
            contactTempC = ct,
            ambientTempC = at,
            timestampMs = System.currentTimeMillis(),
            location = trimmedLocation
        )

        // 1) локально — в историю на устройстве
        val history = historyStore.loadHistory().toMutableList()
        history.add(reading)
        // Only one entry is dropped per reading, so the list stays at 100 only if the stored
        // history held no more than 100.
        if (history.size > 100) {
            history.removeAt(0)
        }
        // The whole history is rewritten as one JSON array, replacing the previous
        // "thermal_history" value.
        val array = JSONArray()
        for (item in history) {
            val obj = JSONObject()
            obj.put("id", item.id)
            obj.put("contact_temp_c", item.contactTempC)
            obj.put("ambient_temp_c", item.ambientTempC)
            obj.put("timestamp_ms", item.timestampMs)
            obj.put("location", item.location)
            array.put(obj)
        }
        historyStore.prefs.edit().putString("thermal_history", array.toString()).apply()

        // 2) сразу пытаемся отправить
        sendingStatus.value = if (useEnglish) "Sending…" else "Отправка…"
        // The upload starts only after the local save, so a failed send still leaves the reading
        // in history. Any exception becomes a status message instead of propagating.
        scope.launch(Dispatchers.IO) {
            sendingStatus.value = try {
                apiClient.uploadThermalMeasurement(ct, at, location.value.trim())
                if (useEnglish) {
                    "Sent to server."
                } else {
                    "Отправлено на сервер."
                }
            } catch (e: Exception) {
                if (useEnglish) {
                    "Save failed: ${e.message ?: "unknown error"}"
                } else {
                    "Ошибка отправки: ${e.message ?: "неизвестная ошибка"}"
                }
            }
        }
    }
}
