/*
 * Builds suspend blocks with a CoroutineScope receiver for launching from screen code; each block
 * does its work only when run, then writes its results into the Compose state holders it was
 * given. The blocks cover loading the list of logged days, fetching the admin report over HTTP,
 * reading an ECU snapshot from the simulator or the scanner, sounding an alarm when the status
 * turns to DANGER, and recording a confirmed safety check. No state is shared between blocks
 * except what callers pass in.
 */
package app.screens2

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.miriza.ToneHolder
import app.miriza.ToneRunnable
import app.diagnostics.EcuSnapshot
import app.diagnostics.ObdScanner
import app.diagnostics.ObdSimulator
import app.diagnostics.ContentSlot
import app.diagnostics.OverallStatus
import app.diagnostics.ObdStatus as SimScenario
import app.fieldwork.ShiftSummaryParser as AdminReportApi
import app.fieldwork.AuditLog
import app.fieldwork.DailyLogStore
import app.fieldwork.DispatchReport
import app.fieldwork.AuthSession as SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stores the file's absolute path, a file Uri and a status message, in that order; the file itself
 * is not read or checked.
 */
private fun offlinePhotoSaved(
    file: File,
    path: MutableState<String?>,
    uri: MutableState<Uri?>,
    message: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    path.value = file.absolutePath
    uri.value = Uri.fromFile(file)
    message.value = "Офлайн: фото сохранено БЕЗ гео · зашифровано"
}

/**
 * The distinct query returns each date_key once, in descending string order, so the newest key
 * comes first when keys sort lexically.
 */
internal fun refreshDates(
    store: DailyLogStore,
    dates: MutableState<List<String>>,
    selected: State<String>,
    entry: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    val db = store.dbHelper.openHelper.readableDatabase
    val keys = ArrayList<String>()
    db.query(true, "daily_log", arrayOf("date_key"), null, null, null, null, "date_key DESC", null).use { cursor ->
        while (cursor.moveToNext()) {
            // Column 0 is date_key, the only column requested.
            val key = cursor.getString(0)
            keys.add(key)
        }
    }
    dates.value = keys
    if (dates.value.isEmpty()) {
        // An empty table still yields one entry, today's key, so the list is never empty.
        dates.value = listOf(DailyLogStore.todayKey())
    }
    entry.value = store.getLogsForDate(selected.value)
    // Keep the selected day in the list even when nothing is stored for it yet
    if (!dates.value.contains(selected.value)) {
        // The selected key is appended at the end, not sorted in, so it can break the descending
        // order.
        dates.value = dates.value + listOf(selected.value)
    }
}

private fun loadAdminReport(
    api: AdminReportApi,
    report: MutableState<DispatchReport?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val result: Result<DispatchReport> = try {
        // Any exception from here on (bad URL, I/O, JSON parsing) is caught below and turned into
        // a failed Result.
        val conn = URL("${api.baseUrl}/admin/report").openConnection() as HttpURLConnection
        conn.requestMethod = "GET"; conn.connectTimeout = 8000; conn.readTimeout = 8000
        // A null token still sends the header, as "Bearer " followed by nothing.
        conn.setRequestProperty("Authorization", "Bearer ${SessionManager.token.orEmpty()}")
        try {
            val code = conn.responseCode
            if (code != 200) {
                // Status codes map to messages, for example 403 to "forbidden", 401 to
                // "unauthorized" and 500 to "http_500". The last shows up as the network-error
                // text followed by "http_500".
                if (code == 403) Result.failure(Exception("forbidden"))
                else Result.failure(Exception(if (code == 401) "unauthorized" else "http_$code"))
            } else {
                val text = conn.inputStream.use { InputStreamReader(it, Charsets.UTF_8).readText() }
                // Body text that is not a JSON object throws here and becomes a failure.
                Result.success(api.parseSummary(JSONObject(text)))
            }
        } finally { conn.disconnect() }
    } catch (e: Exception) { Result.failure(e) }
    result.onSuccess { report.value = it }
    val failure = result.exceptionOrNull()
    if (failure != null) {
        // A failure sets only the error and leaves any earlier report in place. A success leaves
        // any earlier error in place. Loading is cleared in both cases.
        error.value = when (failure.message) {
            "forbidden" -> "Доступно только диспетчеру/администратору"
            "unauthorized" -> "Требуется вход"
            else -> "Ошибка сети: " + failure.message
        }
    }
    loading.value = false
}

private fun readSnapshot(
    useSimulator: MutableState<Boolean>,
    scenario: MutableState<SimScenario>,
    scanner: ObdScanner,
): suspend CoroutineScope.() -> EcuSnapshot? = {
    if (useSimulator.value) {
        // Simulator errors are not caught, while scanner errors become a null snapshot.
        ObdSimulator.generateSnapshot(scenario.value)
    } else {
        runCatching { scanner.readSnapshot() }.getOrNull()
    }
}

/**
 * lastOverall is updated on every call, even with sound off. If sound is switched on during an
 * ongoing DANGER, there is no beep until the status leaves DANGER and returns.
 */
private fun dangerAlert(
    status: OverallStatus,
    context: Context,
    lastOverall: MutableState<ContentSlot>,
    soundOn: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val overall = status.level
    val danger = ContentSlot.DANGER
    // Beep only when the status newly turns to DANGER
    if (overall == danger && lastOverall.value != danger && soundOn.value) {
        try {
            // A missing service or a silent or vibrate ringer mode skips the tone without error.
            val manager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            if (manager != null && manager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                val generator = ToneGenerator(AudioManager.STREAM_ALARM, 85)
                generator.startTone(93, 220)
                // Three follow-ups are posted to the main looper at 320, 640 and 1000 ms after the
                // first 220 ms tone, and the generator is kept in ToneHolder.toneGenerator.
                Handler(Looper.getMainLooper()).postDelayed(ToneRunnable(generator, 0), 320L)
                Handler(Looper.getMainLooper()).postDelayed(ToneRunnable(generator, 1), 640L)
                Handler(Looper.getMainLooper()).postDelayed(ToneRunnable(generator, 2), 1000L)
                ToneHolder.toneGenerator = generator
            }
        } catch (e: Exception) {
            // The alert tone is best-effort
        }
    }
    lastOverall.value = overall
}

/**
 * The event is logged before the state changes, so if logEvent throws, the check dialog stays
 * shown and the check is not marked confirmed.
 */
private fun confirmSafetyCheck(
    audit: AuditLog,
    items: List<*>,
    showCheck: MutableState<Boolean>,
    confirmed: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    audit.logEvent(
        "SAFETY_CHECK_CONFIRMED",
        mapOf(
            "items" to items.size.toString(),
            "completed_at_ms" to System.currentTimeMillis().toString(),
        ),
    )
    showCheck.value = false
    confirmed.value = true
}
