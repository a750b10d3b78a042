/*
 * Shows the dispatcher report: one summary card of counts and a card per recent shift, loaded from
 * the server's admin report endpoint. DispatchReportScreen keeps three states (loading, error,
 * report) and hands them, with a ShiftSummaryParser and a coroutine scope, to
 * onDispatchReportAction on first composition and from the top bar's actions. The action performs
 * the GET on the IO dispatcher with the session's bearer token, parses a 200 answer through the
 * parser, and maps failures to Russian messages. A reload keeps the previous report on screen
 * while loading and after a failure.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.AuthSession
import app.fieldwork.DispatchReport
import app.fieldwork.RecentShift
import app.fieldwork.ShiftSummaryParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Dispatcher/admin report (route "dispatch_report"): GET {baseUrl}/admin/report through [api] (the
 * AdminReportApi / DispatchReportStore of the other files is ShiftSummaryParser, which holds the
 * base URL and the parse), loaded on open and by the top bar's "Обновить".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DispatchReportScreen(onBack: () -> Unit, api: ShiftSummaryParser? = null) {
    // A passed parser is used as it is; otherwise a default one is built once and kept until the
    // api argument changes.
    val store = remember(api) { api ?: ShiftSummaryParser() }
    val scope = rememberCoroutineScope()
    // loading starts true so the spinner shows on the first frame, before the effect has run.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val report = remember { mutableStateOf<DispatchReport?>(null) }
    // Keyed on the store, the effect loads once per store; the call only launches a coroutine in
    // the screen's scope and returns at once.
    LaunchedEffect(store) { onDispatchReportAction(loading, error, report, store, scope) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Отчёт диспетчера") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
                actions = { DispatchReportActions(loading, error, report, store, scope) },
            )
        },
    ) { inner ->
        val r = report.value
        LazyColumn(
            Modifier.fillMaxSize().padding(inner).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Spinner, error and report are separate items, so during a reload the spinner sits
            // above the previous report until new data replaces it.
            if (loading.value) item { CircularProgressIndicator() }
            error.value?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            if (r != null) {
                item {
                    ReportCard(
                        "Сводка на ${r.generatedAt}",
                        "Пользователей: ${r.usersCount}",
                        "Смены: активны ${r.shiftsActive}, на паузе ${r.shiftsPaused}, заблокированы ${r.shiftsLocked}",
                        "Инструмент: привязан ${r.toolsBound}, утерян ${r.toolsLost}",
                        "Тревог без подтверждения: ${r.pendingAlerts}",
                        "Сумки: позиций ${r.bagPositions}, единиц ${r.bagUnits}",
                        "Этап 2: сварок ${r.stage2Splices}, термо ${r.stage2Thermal}, акустика ${r.stage2Acoustic}",
                    )
                }
                item { Text("Последние смены", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold) }
                // filterIsInstance drops any entry of recentShifts that is not a RecentShift, so
                // only those get a card.
                items(r.recentShifts.filterIsInstance<RecentShift>()) { s ->
                    ReportCard(s.username, "Статус: ${s.status}", "Начало: ${s.startedAt}", "Активность: ${s.lastActive}")
                }
            }
        }
    }
}

/**
 * One card with a bold title and any number of small lines, used both for the summary and for each
 * shift.
 */
@Composable
private fun ReportCard(title: String, vararg lines: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            lines.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * The report's load (ActionJob.loadAdminReport's steps; that file waits on the OBD classes): 403
 * reads "only dispatcher/admin", 401 "sign-in required", anything else a network error.
 */
internal fun onDispatchReportAction(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    report: MutableState<DispatchReport?>,
    api: ShiftSummaryParser,
    scope: CoroutineScope,
) {
    // Loading and error are reset at once, before any network work, so a retry clears the old
    // message and shows the spinner.
    loading.value = true
    error.value = null
    scope.launch {
        // The blocking HTTP call runs on the IO dispatcher and yields a Result, so thrown errors
        // and bad status codes come back along one path.
        val result: Result<DispatchReport> = withContext(Dispatchers.IO) {
            try {
                val conn = URL("${api.baseUrl}/admin/report").openConnection() as HttpURLConnection
                // Both timeouts are 8000 ms, so an unreachable server fails after about eight
                // seconds of connecting, and a stalled read after eight more.
                conn.requestMethod = "GET"; conn.connectTimeout = 8000; conn.readTimeout = 8000
                // Every request carries the token from AuthSession as a bearer header.
                conn.setRequestProperty("Authorization", "Bearer ${AuthSession.token.orEmpty()}")
                try {
                    // Reading responseCode performs the request; a 500, for example, becomes
                    // http_500 and is shown after the network-error prefix.
                    when (val code = conn.responseCode) {
                        // The whole body is read as UTF-8 into one string, parsed as a JSON object
                        // and handed to parseSummary; any parse error is caught below as a
                        // failure.
                        200 -> Result.success(api.parseSummary(JSONObject(conn.inputStream.use { InputStreamReader(it, Charsets.UTF_8).readText() })))
                        // The messages forbidden and unauthorized act as keys matched by text when
                        // the error is shown, so renaming one here needs the same change below.
                        403 -> Result.failure(Exception("forbidden"))
                        else -> Result.failure(Exception(if (code == 401) "unauthorized" else "http_$code"))
                    }
                } finally { conn.disconnect() }
            } catch (e: Exception) { Result.failure(e) }
        }
        // A success replaces the report, while a failure leaves the previous one in place.
        result.onSuccess { report.value = it }
        // Any other exception, such as a timeout, shows its own message after the network-error
        // prefix.
        result.exceptionOrNull()?.let { failure ->
            error.value = when (failure.message) {
                "forbidden" -> "Доступно только диспетчеру/администратору"
                "unauthorized" -> "Требуется вход"
                else -> "Ошибка сети: " + failure.message
            }
        }
        // loading is cleared last, after either outcome, so the spinner stays until the report or
        // error state is final.
        loading.value = false
    }
}
