/*
 * Covers the dispatcher-facing features: the admin report screen and its parser, the order-map
 * header on the job stack, the shift notification's buttons, and the audit log's size cap and
 * corruption marker. Before each test the in-process Backend is put back online and the shared
 * ShiftManager singleton is cleared. signIn registers a user through the Backend and logs in, then
 * stores the returned token and user JSON in the auth_session prefs. The tests register
 * administrators with an org name and installers without one.
 */
package ru.prrsi.montazhnik

import android.app.NotificationManager
import android.content.Context
import app.field.SecurePrefs
import app.field.ShiftActionReceiver
import app.field.ShiftManager
import app.fieldwork.AuditLog
import app.fieldwork.CachedUrl
import app.fieldwork.ShiftSummaryParser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.prrsi.montazhnik.backend.Backend

/** Work-order map clusters (D4), shift notification actions (D6), dispatch report (D7), audit log (D13). */
@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val auth = "https://fieldwork.example/api/v1/auth"

    @Before
    fun reset() {
        Backend.offline(false)
        AndroidKeyStoreStandIn.install()
        ShiftManager.instance.apply { host = null; prefs = null; setShift(null) }
    }

    private fun androidx.activity.compose.ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    /** Signs [user] in as a sign-in stores it (token and user) and returns the token. */
    private fun signIn(user: String, orgName: String?): String {
        // The registration answer is ignored; only the login reply supplies the token and the user
        // object.
        Backend.send("POST", "$auth/register", JSONObject().put("username", user).put("password", "secret1").apply { orgName?.let { put("org_name", it) } })
        val login = Backend.send("POST", "$auth/login", JSONObject().put("username", user).put("password", "secret1")).second
        SecurePrefs(app, "auth_session").apply { writeValue("token", login.getString("token")); writeValue("user", login.getJSONObject("user").toString()) }
        return login.getString("token")
    }

    @Test
    fun adminOpensTheDispatchReportFromHome() {
        // The nanoTime suffix keeps user names apart between tests that register on the same back
        // end.
        val crew = signIn("crew${System.nanoTime() % 100000}", null)
        // The crew member starts a shift and binds a tool, so the report has at least one active
        // shift and one bound tool to count.
        Backend.send("POST", "https://server.example/api/v1/shift/start", token = crew)
        // The last digit of the MAC also comes from nanoTime.
        Backend.send("POST", "https://fieldwork.example/api/v1/tools/bind", JSONObject().put("name", "Сварочник").put("mac", "AA:BB:CC:DD:EE:0${System.nanoTime() % 10}"), token = crew)
        signIn("boss${System.nanoTime() % 100000}", "ПРРСИ")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.typeInto("Поиск по разделам", "диспетч")
        host.tapScrolling("Отчёт диспетчера")
        host.pumpUntil { host.shows("Пользователей:") }
        // The same report is fetched directly with the admin's stored token and parsed. The
        // screen's counters are then compared with fresh server figures rather than with fixed
        // numbers.
        val report = ShiftSummaryParser().parseSummary(Backend.send("GET", "https://fieldwork-api.example/api/v1/admin/report",
            token = SecurePrefs(app, "auth_session").readValue("token")).second)
        assertTrue(report.shiftsActive >= 1 && report.toolsBound >= 1)
        assertTrue(host.shows("Смены: активны ${report.shiftsActive}, на паузе ${report.shiftsPaused}, заблокированы ${report.shiftsLocked}"))
        assertTrue(host.shows("Инструмент: привязан ${report.toolsBound}, утерян ${report.toolsLost}"))
        assertTrue(host.shows("Статус: active"))
    }

    @Test
    fun adminSignedInInsideTheAppGetsTheDispatchTile() {
        val boss = "adm${System.nanoTime() % 100000}"
        // The user is only registered here; the sign-in itself goes through the app's login form
        // below.
        Backend.send("POST", "$auth/register", JSONObject().put("username", boss).put("password", "secret1").put("org_name", "ПРРСИ"))
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.tapScrolling("Вход")
        host.typeInto("Логин", boss)
        host.typeInto("Пароль", "secret1")
        host.tapScrolling("Войти")
        // After a login the app asks for a PIN. The PIN is typed twice and confirmed with the
        // password before the home screen appears.
        host.pumpUntil { host.shows("Установите ПИН-код") }
        host.typeInto("ПИН (4–6 цифр)", "4321")
        host.typeInto("Повторите ПИН", "4321")
        host.typeInto("Пароль", "secret1")
        host.tapScrolling("Сохранить")
        host.pumpUntil { host.shows("Стек заявок") }
        host.typeInto("Поиск по разделам", "диспетч")
        host.tapScrolling("Отчёт диспетчера")
        host.pumpUntil { host.shows("Пользователей:") }
    }

    @Test
    fun reportRefusesAnInstallerAndAsksForSignIn() {
        signIn("inst${System.nanoTime() % 100000}", null)
        // The stored user now claims the role "dispatcher", yet the screen still refuses, so the
        // check does not rest on the stored role alone.
        SecurePrefs(app, "auth_session").writeValue("user", JSONObject().put("role", "dispatcher").toString())
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.typeInto("Поиск по разделам", "диспетч")
        host.tapScrolling("Отчёт диспетчера")
        host.pumpUntil { host.shows("Доступно только диспетчеру/администратору") }
        // Without a token: 401.
        CachedUrl.cachedUrl = ""
        host.tapIcon("Обновить")
        host.pumpUntil { host.shows("Требуется вход") }
        // A missing section or counter reads as 0, a non-object recent shift fails the parse.
        val r = ShiftSummaryParser().parseSummary(JSONObject().put("users_count", 3))
        // users_count comes through as 3, the missing shift counter as 0 and the missing bag
        // figure as 0.0.
        assertEquals(listOf(3, 0, 0.0), listOf(r.usersCount, r.shiftsActive, r.bagUnits))
        assertTrue(runCatching { ShiftSummaryParser().parseSummary(JSONObject("{\"recent_shifts\":[1]}")) }.isFailure)
    }

    @Test
    fun jobStackDrawsOrderClusters() {
        // A stored token so that the app starts signed in.
        SecurePrefs(app, "auth_session").writeValue("token", "map-${System.nanoTime()}")
        val orders = "https://api.fieldwork.example/api/v1/work-orders"
        // Three orders: the map block counts the open ones and groups them by pseudo position.
        listOf("ул. Ленина, 5" to "Обрыв ВОЛС", "пр. Мира, 12" to "Замена ONT", "ул. Садовая, 1" to "Плановое ТО").forEach { (a, t) ->
            Backend.send("POST", orders, JSONObject().put("address", a).put("workType", t).put("status", "OPEN"))
        }
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.tapScrolling("Стек заявок")
        host.pumpUntil { host.shows("Карта заявок") }
        val header = host.allText().first { it.startsWith("Карта заявок") }
        // Reads the two counts out of the map header text.
        val (active, clusters) = Regex("(\\d+) активных, (\\d+) кластеров").find(header)!!.destructured
        // At least the three new orders are open. The cluster count lies between one and the
        // number of open orders, since each cluster holds at least one order.
        assertTrue(header, active.toInt() >= 3 && clusters.toInt() in 1..active.toInt())
        assertTrue(host.shows("Цвета меток"))
    }

    @Test
    fun notificationPauseIsReceivedAndClearsTheNotification() {
        val token = "shift-${System.nanoTime()}"
        SecurePrefs(app, "auth_session").writeValue("token", token)
        val host = startMainActivity(behindChecks = true).composeHost!!
        // With the manager cleared, no shift is running until Начать смену is tapped.
        host.pumpUntil { host.shows("Смена не начата") }
        host.tapScrolling("Начать смену")
        host.pumpUntil { host.shows("Смена идёт") }
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // While the shift runs, the notification posted under id 1001 carries the buttons Пауза
        // and Завершить.
        val shown = shadowOf(nm).getNotification(1001)
        assertEquals(listOf("Пауза", "Завершить"), shown.actions.map { it.title.toString() })
        // Each button's broadcast names the receiver: a device delivers no implicit broadcast to a manifest receiver.
        assertTrue(shown.actions.all { shadowOf(it.actionIntent).savedIntent.component?.className == ShiftActionReceiver::class.java.name })
        // The broadcast the "Пауза" button sends reaches the receiver the manifest declares.
        shown.actions[0].actionIntent.send()
        // The receiver posts the pause to the back end; the watcher brings the paused shift home and into the notification.
        host.pumpUntil { host.shows("Смена на паузе") && shadowOf(nm).getNotification(1001)?.extras?.getString("android.title") == "Смена на паузе" }
        // The back end also holds the paused status, so the pause went through the server and not
        // only through the screen.
        assertEquals("paused", Backend.send("GET", "https://server.example/api/v1/shift", token = token).second.getJSONObject("shift").getString("status"))
        // Once the shift is paused, the first button becomes Возобновить.
        assertEquals(listOf("Возобновить", "Завершить"), shadowOf(nm).getNotification(1001).actions.map { it.title.toString() })
    }

    @Test
    fun auditLogKeepsTheLast200EventsAndMarksACorruptFile() {
        // Opening the road screen must add a ROAD_STATUS_VIEWED event before the cap test fills
        // the log.
        val road = startMainActivity(behindChecks = true).also { it.say("road") }.composeHost!!
        // The road screen's view is audited (E6 is one of the log's callers).
        road.pumpUntil { AuditLog(app).readEvents().toString().contains("ROAD_STATUS_VIEWED") }
        val log = AuditLog(app)
        // This writes 205 events, E0 to E204; the odd ones carry ERR and the even ones a blank
        // code.
        repeat(205) { log.logEvent("E$it", mapOf<String, Any>("n" to it), if (it % 2 == 0) "" else "ERR") }
        val events = log.readEvents()
        assertEquals(200, events.length())
        // Only the last 200 remain, so the oldest one kept is E5 (205 − 200). The newest, E204,
        // sits at index 199 and is even with a blank code. E203 sits at index 198 and is odd with
        // ERR.
        assertEquals("E5", events.getJSONObject(0).getString("event_type"))
        // A blank error code is left out.
        assertEquals(listOf(false, true), listOf(events.getJSONObject(199).has("error_code"), events.getJSONObject(198).has("error_code")))
        SecurePrefs(app, "audit_08").writeValue("events", "not json")
        // Overwriting the stored events in the audit_08 prefs with text that is not JSON makes
        // readEvents put an AUDIT_FILE_CORRUPTED entry first.
        assertEquals("AUDIT_FILE_CORRUPTED", log.readEvents().getJSONObject(0).getString("event_type"))
    }
}
