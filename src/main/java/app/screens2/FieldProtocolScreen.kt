/*
 * Shows a three-stage field protocol: it loads weather at the last known position, decides whether
 * work at height is allowed from the wind, estimates the fault place from a fixed OTDR event list,
 * and lets the user POST all of it to the dispatcher. The Preparation that produceState yields
 * gates the send button, which is enabled only once prep has loaded, its heightWorkAllowed is true
 * and no send has started. sendProtocol runs on the IO dispatcher, and its Result drives the
 * status line under the button.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.AppConfig
import app.field.EventLocation
import app.field.EventType
import app.field.OtdrEvent
import app.field.Preparation
import app.fieldwork.LastKnownLocation
import app.fieldwork.OrderStatus
import app.fieldwork.RoadWeather
import app.fieldwork.WeatherClient
import app.fieldwork.WorkOrder
import app.fieldwork.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Field protocol screen: weather gate for work at height and a location estimate
// from the OTDR events.

// ── Constants ────────────────────────────────────────────────────────────────

private const val PROTOCOL_WIND_LIMIT_MS  = 15.0
/**
 * 15 m/s times 3.6 gives 54 km/h, the unit that windSpeedKmh is compared in.
 */
private const val PROTOCOL_WIND_LIMIT_KMH = PROTOCOL_WIND_LIMIT_MS * 3.6

// ── Entry screen ──────────────────────────────────────────────────────────────

@Composable
fun FieldProtocolScreen(
    onBack: () -> Unit,
    onOpenCamera: ((Int) -> Unit)?
) {
    val context = LocalContext.current
    val config  = remember { AppConfig(context.applicationContext) }

    // Only ever set to true, so after one send the button stays disabled and the status line stays
    // visible for as long as this composition lives.
    var sending by remember { mutableStateOf(false) }
    // The dispatcher's answer to the sent protocol: null while it is on its way.
    var sent by remember { mutableStateOf<Result<Unit>?>(null) }
    val scope = rememberCoroutineScope()

    // Stub work order
    val workOrder = remember {
        WorkOrder(
            id              = "WO-1",
            address         = "АТС-7, ККС-42",
            workType        = "Авария",
            status          = OrderStatus.OPEN,
            createdAtMs     = System.currentTimeMillis(),
            allowedFibers   = listOf(3, 7, 12)
        )
    }
    // With no keys, the block runs once when the screen enters composition; it works on the IO
    // dispatcher and replaces the initial null with its result.
    val prep by produceState<Preparation?>(initialValue = null) { value = withContext(Dispatchers.IO) {
        // Weather at the last known position; without a position or network there is none
        val location = LastKnownLocation(config.context).readLastPosition()
        val weather: RoadWeather? = if (location != null) {
            try {
                WeatherClient.fetchWeather(location.latitude, location.longitude)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // With no weather, the wind counts as 0.0, so weatherOk is true and the message carries
        // the caution text instead; with 60 km/h, 60 < 54 is false and the ban message is chosen.
        val windKmh = weather?.windSpeedKmh ?: 0.0
        val weatherOk = windKmh < PROTOCOL_WIND_LIMIT_KMH
        val message = when {
            weather == null -> "Сети нет — погода неизвестна. Высота: осторожно."
            !weatherOk -> "Ветер ${"%.0f".format(windKmh)} км/ч (> 15 м/с). Работа на высоте запрещена."
            else -> "Погода: ветер ${"%.0f".format(windKmh)} км/ч, видимость " +
                    "${"%.0f".format(weather.visibilityKm)} км."
        }
        // The limit is 15 only for OPEN or IN_PROGRESS orders; the stub order is OPEN, so here it
        // is always 15.
        val limit = if (workOrder.status == OrderStatus.OPEN || workOrder.status == OrderStatus.IN_PROGRESS) 15 else null
        Preparation(weather != null, windKmh, weatherOk, limit, message)
    } }
    val otdrEvents = remember {
        listOf(
            OtdrEvent(distanceKm = 1.20, lossDb = 0.12, type = EventType.SPLICE),
            OtdrEvent(distanceKm = 4.12, lossDb = 0.80, type = EventType.BREAK),
            OtdrEvent(distanceKm = 7.00, lossDb = 0.20, type = EventType.REFLECTION)
        )
    }
    val autoLoc    = remember {
        // Location taken from the second OTDR event
        val event = otdrEvents.getOrNull(1)
        // getOrNull gives null with fewer than two events. For the 4.12 km event, 1000 * 4.12 /
        // 0.7 is about 5885.7, and toInt truncates it to 5885 steps.
        if (event == null) null else EventLocation(event.distanceKm, null, (1000 * event.distanceKm / 0.7).toInt())
    }

    Scaffold(
        topBar = {
            TopBar("Протокол работ", onBack)
        }
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .verticalScroll(rememberScrollState())
        ) {
            ProtocolStage(1, "Подготовка", "🌬")
            // Until produceState delivers, prep is null and the loading text stands in for the
            // weather message.
            Text(prep?.message ?: "Погода: загрузка…", style = MaterialTheme.typography.bodySmall)
            autoLoc?.let {
                Text("Место по OTDR: ~${it.stepsApprox} шагов от колодца", style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(8.dp))
            ProtocolStage(2, "Документация", "📸")
            // The camera button appears only when a callback is given, and it passes this stage's
            // number, 2.
            if (onOpenCamera != null) {
                Button(onClick = { onOpenCamera(2) }) { Text("📷 Сделать фото") }
            }
            Spacer(Modifier.height(8.dp))
            ProtocolStage(3, "Передача", "📤")
            // A click while prep is still null does nothing, and sending stays false.
            Button(onClick = {
                prep?.let { p ->
                    sending = true
                    // The Result computed on IO is assigned back in the composition's scope, so
                    // the state write triggers a recomposition of the status line.
                    scope.launch { sent = withContext(Dispatchers.IO) { sendProtocol(workOrder, p, autoLoc) } }
                }
            }, enabled = prep?.heightWorkAllowed == true && !sending) {
                Text("📤 Отправить протокол")
            }
            if (sending) {
                // Null is checked first, so the later branches only see a finished Result.
                val status = when {
                    sent == null -> "📡 Отправка…"
                    sent!!.isSuccess -> "📡 Протокол отправлен диспетчеру"
                    else -> "Протокол не отправлен: ${sent!!.exceptionOrNull()?.message}"
                }
                Text(status, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** POSTs the protocol (order, weather gate, fault place) to the dispatcher's /protocols. */
private fun sendProtocol(order: WorkOrder, prep: Preparation, place: EventLocation?): Result<Unit> {
    val api = ApiClient()
    // Missing values are put as JSONObject.NULL because org.json drops a key that is put with
    // plain null; this way the key stays in the body with a JSON null.
    val body = JSONObject()
        .put("work_order_id", order.id)
        .put("work_type", order.workType)
        .put("weather", prep.message)
        .put("wind_kmh", prep.windKmh ?: JSONObject.NULL)
        .put("height_work_allowed", prep.heightWorkAllowed)
        .put("fault_distance_km", place?.distanceKm ?: JSONObject.NULL)
        .put("fault_steps", place?.stepsApprox ?: JSONObject.NULL)
        .put("sent_at_ms", System.currentTimeMillis())
    // The Result from postJson is handed back unchanged, and the screen shows its success or
    // exception message.
    return api.postJson("${api.baseUrl}/protocols", body)
}

// ── ProtocolStage ─────────────────────────────────────────────────────────────

/**
 * Card for a single protocol stage.
 *
 * @param step         Stage number shown in the header.
 * @param title        Stage display name.
 * @param icon         Emoji shown before the header.
 */
@Composable
fun ProtocolStage(
    step: Int, title: String, icon: String
) {
    Card(
        Modifier.fillMaxWidth(),
        shape  = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The header reads icon, number, then title; for example, stage 2 shows "📸 2
        // Документация".
        Text(
            "$icon $step $title",
            modifier   = Modifier.padding(12.dp),
            style      = MaterialTheme.typography.titleSmall,
            color      = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
