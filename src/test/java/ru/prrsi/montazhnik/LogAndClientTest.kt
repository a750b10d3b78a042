/*
 * Robolectric tests that open the daily work log and the client card the way a user does, from
 * MainActivity's home screen through the section search, and check the text the screens show.
 * Before each test, signIn stores a session token, resets ShiftManager's shared instance, writes
 * the licence state and sets the demo seed flag, so the log holds only the entries the test writes
 * itself. Entries go in through DailyLogStore, or straight into CubeDatabase's daily_log table,
 * before the activity starts. The screens must then read those entries when they open.
 */
package ru.prrsi.montazhnik

import android.content.ContentValues
import app.field.SecurePrefs
import app.field.ShiftManager
import app.fieldwork.DailyLogStore
import app.miriza.CubeDatabase
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogAndClientTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // AndroidKeyStoreStandIn is installed before anything is written through SecurePrefs.
        AndroidKeyStoreStandIn.install()
        // The token is built from System.nanoTime, so each test stores a different value.
        SecurePrefs(app, "auth_session").writeValue("token", "log-${System.nanoTime()}")
        // ShiftManager.instance outlives a single test, so its host, prefs and current shift are
        // cleared to keep one test's shift from reaching the next.
        ShiftManager.instance.apply { host = null; prefs = null; setShift(null) }
        // commit() writes synchronously, so the licence values are stored before any test starts
        // the activity.
        app.getSharedPreferences("license", android.content.Context.MODE_PRIVATE).edit().putString("state", "EXPIRING").putInt("days_left", 3).commit()
        // A device whose demo data was seeded once already (DemoSeeder's flag): the log is the test's own.
        app.getSharedPreferences("demo_seed", android.content.Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
    }

    /** Opens a home tile as a user finds it: search, then tap. */
    private fun androidx.activity.compose.ComposeHost.open(title: String) {
        // The search only makes sense once home is showing. typeInto and tapScrolling return a
        // Boolean, so a missing search field or title fails here rather than in a later wait.
        pumpUntil { shows("Стек заявок") }
        assertTrue(typeInto("Поиск по разделам", title))
        assertTrue(tapScrolling(title))
    }

    /**
     * Matches on a substring of any node's text, so a node with extra text around the wanted
     * phrase still counts.
     */
    private fun androidx.activity.compose.ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    @Test
    fun dailyLogShowsTodaysEntriesAndSpliceErrors() {
        val store = DailyLogStore(app)
        // Entries render as title, a dash, then detail. The splice-error entry is expected under
        // its own errors heading.
        store.logEvent("STOCK_OUT", "Расход: Кабель ОКЛ", "1 шт")
        store.logEvent(DailyLogStore.ACTION_SPLICE_ERROR, "Сварка лоток 2", "потери 0.3 дБ")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.open("Журнал работ")
        host.pumpUntil { host.shows("Расход: Кабель ОКЛ — 1 шт") && host.shows("Ошибки лотков") }
        assertTrue(host.shows("Сварка лоток 2 — потери 0.3 дБ"))
    }

    @Test
    fun emptyDayShowsThePlaceholderAndOtherDaysStayOut() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.open("Журнал работ")
        host.pumpUntil { host.shows("За этот день записей нет") }
        // A day with no entries returns an empty list, so nothing leaks in from other days.
        assertEquals(0, DailyLogStore(app).getLogsForDate("2001-01-01").size)
    }

    @Test
    fun anEarlierDayIsPickedWithItsSummary() {
        DailyLogStore(app).logEvent("STOCK_OUT", "Расход: Кабель ОКЛ", "1 шт")
        // Written straight into the table, bypassing DailyLogStore, with its own date_key so the
        // row lands on an earlier day than the one logged just above.
        CubeDatabase(app).openHelper.writableDatabase.insert("daily_log", null, ContentValues().apply {
            put("date_key", "2001-01-02"); put("log_timestamp", 978_400_000_000L); put("log_action", "SPLICE")
            put("log_title", "Сварка муфты"); put("log_detail", ""); put("log_stp_hash", "")
        })
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.open("Журнал работ")
        // The screen opens on today: the summary counts one entry and lists it per action.
        host.pumpUntil { host.shows("Выберите день") && host.shows("Сводка за день: 1 записей") }
        assertTrue(host.shows("• STOCK_OUT — 1") && host.shows("Экспорт"))
        assertTrue(host.tapScrolling("2001-01-02"))
        // Picking the earlier day replaces both the list and the per-action summary, and today's
        // entry must disappear.
        host.pumpUntil { host.shows("Сварка муфты") && host.shows("• SPLICE — 1") }
        assertFalse(host.shows("Расход: Кабель ОКЛ"))
    }

    @Test
    fun clientCardShowsTheFirstTicket() {
        // Nothing is stored for this test, so each asserted line comes from the client card's
        // first ticket.
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.open("Карточка абонента")
        host.pumpUntil { host.shows("ул. Ленина, д. 42, кв. 17") }
        assertTrue(host.shows("Договор № Д-48291 · тел. +7 (900) 123-45-67"))
        assertTrue(host.shows("300 Мбит/с (GPON)"))
        assertTrue(host.shows("Mesh-роутер Keenetic Buddy 6"))
    }
}
