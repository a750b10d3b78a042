/*
 * Robolectric tests of the critical-alert path: alerts are created and acknowledged through
 * Backend's console routes, fetched by one AlertPollingJob pass, shown by CriticalAlertManager or
 * acknowledged by AlertAckLambda. The tests read the outcome from SafetyState.DEFAULT, the
 * shadowed notification and vibrator services, the visible screen text and the local JobQueue.
 * These tests all share SafetyState.DEFAULT, PreferencesHolder.prefs, CachedUrl.cachedUrl,
 * Backend's offline switch and the server's alerts, so clear() puts them back after every test.
 */
package ru.prrsi.montazhnik

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import app.alerts.AlertPollingJob
import app.field.CriticalAlertManager
import app.field.JobQueue
import app.field.PreferencesHolder
import app.field.SafetyState
import app.field.SecurePrefs
import app.fieldwork.AlertsApi
import app.screens2.AlertAckLambda
import app.fieldwork.CachedUrl
import app.fieldwork.CriticalAlert
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import ru.prrsi.montazhnik.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 12, I1-I3: critical alerts. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    /**
     * Installing the AndroidKeyStore provider while the property is built means it is registered
     * before any test body runs.
     */
    private val app = RuntimeEnvironment.getApplication().also { AndroidKeyStoreStandIn.install() }
    private val alert = CriticalAlert("al-1", "org-1", "Гроза", "Спуститесь с опоры", "critical", "active", "2026-05-01T10:00:00Z", null)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    private val console = "https://api.example/api/v1/alerts"
    /**
     * Creates an alert through the console route without a token and returns the id the server
     * gives it.
     */
    private fun post(title: String, severity: String) =
        Backend.send("POST", console, JSONObject().put("title", title).put("message", "$title: к сведению").put("severity", severity)).second.getString("id")
    private fun active() = Backend.send("GET", console, token = "t1").second.getJSONArray("alerts").let { a -> List(a.length()) { a.getJSONObject(it).getString("id") } }
    /** One pass of the poll loop (the loop then sleeps 5 s and is cancelled). */
    private fun pollOnce() = runBlocking { withTimeoutOrNull(2_000) { AlertPollingJob().pollCriticalAlerts(CriticalAlertManager(app)) } }

    @After fun clear() {
        endLastStarted()
        Backend.offline(false)
        active().forEach { Backend.send("POST", "$console/$it/ack", JSONObject(), "t1") } // no alert outlives its test
        // Dropping PreferencesHolder.prefs and CachedUrl.cachedUrl undoes the dev switch and the
        // session value that some tests set.
        PreferencesHolder.prefs = null
        CachedUrl.cachedUrl = null
        // The quiet-zone test sets active to false and most tests leave an alert pending, so both
        // are reset here.
        SafetyState.DEFAULT.pendingAction.value = null; SafetyState.DEFAULT.active.value = true
    }

    @Test
    fun thePollShowsTheCriticalAlertAndTheButtonAcknowledgesIt() {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "t1") // signed in
        CachedUrl.cachedUrl = "t1" // restored before the first poll (else that poll waits 30 s)
        post("Ветер", "info")
        val storm = post("Гроза", "critical")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.allText().contains("⚠ Гроза") } // the critical one wins over the earlier one
        assertEquals("⚠ Гроза", notifications.getNotification(1001).extras.getString(Notification.EXTRA_TITLE))
        host.settle()
        assertTrue(host.tapScrolling("Подтвердить"))
        host.pumpUntil { !host.allText().contains("⚠ Гроза") }
        // Two alerts were posted and the button acknowledged only the critical one, so exactly one
        // alert, the info one, stays active.
        assertEquals(1, active().size)
        assertTrue(storm !in active())
    }

    @Test
    fun anAlertGoneFromTheServerIsClearedAndTheDevSwitchMutesThemAll() {
        CachedUrl.cachedUrl = "t1"
        val id = post("Обрыв", "warning") // no critical one: the first alert shows
        pollOnce()
        assertEquals(id, SafetyState.DEFAULT.pendingAction.value?.id)
        Backend.send("POST", "$console/$id/ack", JSONObject(), "t1") // acknowledged at the office
        pollOnce()
        // The alert being no longer active on the server is enough for the next poll to clear it
        // on the device.
        assertNull(SafetyState.DEFAULT.pendingAction.value)
        post("Гроза", "critical")
        // commit() writes at once, so the dev switch is on before the poll reads it, and with it
        // on even a new critical alert leaves pendingAction empty.
        PreferencesHolder.prefs = app.getSharedPreferences("dev", 0).apply { edit().putBoolean("enabled", true).commit() }
        pollOnce()
        assertNull(SafetyState.DEFAULT.pendingAction.value)
    }

    @Test
    fun withoutASessionNothingIsFetched() {
        // No CachedUrl value is set and no token is stored, so the poll has no session and the
        // critical alert on the server is never shown.
        post("Гроза", "critical")
        pollOnce()
        assertNull(SafetyState.DEFAULT.pendingAction.value)
    }

    /**
     * Runs the acknowledgement lambda to completion on this thread and reports whether its
     * completion callback was called.
     */
    private fun ack(alert: CriticalAlert, message: androidx.compose.runtime.MutableState<String?>): Boolean {
        var acked = false
        runBlocking { AlertAckLambda(2, alert, AlertsApi(), message, androidx.compose.runtime.mutableStateOf(true), { acked = true }, app).run() }
        return acked
    }

    @Test
    fun anHttpErrorQueuesTheAcknowledgementAndOtherFailuresShowTheirMessage() {
        CachedUrl.cachedUrl = "t1"
        val alert = CriticalAlert("al-404", "org-1", "Гроза", "Спуститесь с опоры", "critical", "active", "2026-05-01T10:00:00Z", null)
        SafetyState.DEFAULT.pendingAction.value = alert // not on the server: both hosts answer 404
        val message = androidx.compose.runtime.mutableStateOf<String?>(null)
        // The 404 still counts as done: the alert leaves pendingAction and an alert_ack job with
        // its id is queued, the job type DeltaSyncWorker later sends.
        assertTrue(ack(alert, message))
        assertNull(SafetyState.DEFAULT.pendingAction.value)
        val job = JobQueue(app).loadPending().single()
        assertEquals("alert_ack" to "al-404", job.type to job.payload.getString("alert_id"))
        SafetyState.DEFAULT.pendingAction.value = alert
        Backend.offline(true) // a refused connection is none of the network patterns the code lists
        // With a refused connection the callback is not called, the error text lands in message
        // and the alert stays pending.
        assertTrue(!ack(alert, message))
        assertTrue(message.value!!, message.value!!.contains("refused"))
        assertEquals(alert, SafetyState.DEFAULT.pendingAction.value)
    }

    @Test
    fun aCriticalAlertVibratesNotifiesAndCoversTheApp() {
        CriticalAlertManager.silent(CriticalAlertManager(app), alert)
        val n = notifications.getNotification(1001)
        assertEquals("⚠ Гроза", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("critical_alerts", n.channelId)
        // The full pattern has six entries: no delay, then 400 ms on, 200 off, 400 on, 200 off and
        // 800 on.
        assertEquals(listOf(0L, 400, 200, 400, 200, 800), vibrator.pattern.toList())
        SafetyState.DEFAULT.pendingAction.value = alert
        val text = startMainActivity(behindChecks = true).composeHost!!.allText()
        assertTrue(text.toString(), text.contains("⚠ Гроза") && text.contains("Спуститесь с опоры"))
    }

    @Test
    fun theQuietZoneShortensTheVibrationOnlyInsideTheWorkZone() {
        app.getSharedPreferences("settings", 0).edit().putBoolean("quiet_zone", true).commit()
        val manager = CriticalAlertManager(app)
        CriticalAlertManager.silent(manager, alert)
        // With the quiet zone on and the worker inside the zone, the pattern shrinks to three
        // entries: no delay, 150 ms on, 100 off.
        assertEquals(listOf(0L, 150, 100), vibrator.pattern.toList())
        SafetyState.DEFAULT.active.value = false // out of the zone
        CriticalAlertManager.silent(manager, alert)
        // Outside the zone the quiet-zone setting no longer applies, and the six-entry pattern
        // comes back.
        assertEquals(6, vibrator.pattern.size)
    }
}
