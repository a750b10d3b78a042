/*
 * Checks that the work log's day export opens a share chooser carrying a text report, and that
 * choosing a task type fills the materials list. signIn runs before each test: it stores a fresh
 * token and clears the ShiftManager singleton's host, prefs and shift, so no state carries over
 * between tests. sharedReport takes the chooser the activity started and unwraps the send Intent
 * inside it. The export tests then read the subject and text from that Intent.
 */
package ru.prrsi.montazhnik

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import app.defect.ui.MainViewModel
import app.field.SecurePrefs
import app.field.ShiftManager
import app.fieldwork.DailyLogStore
import app.fieldwork.WarehouseRepository
import app.screens2.DayReportExport
import app.screens2.TaskMaterialsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Day report export (D9) and materials per task type (D12). */
@RunWith(RobolectricTestRunner::class)
class DayReportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        AndroidKeyStoreStandIn.install()
        // nanoTime gives each run its own token.
        SecurePrefs(app, "auth_session").writeValue("token", "day-${System.nanoTime()}")
        ShiftManager.instance.apply { host = null; prefs = null; setShift(null) }
        // Demo data seeded once already (DemoSeeder's flag): the log and the stock are the test's own.
        app.getSharedPreferences("demo_seed", Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
    }

    private fun androidx.activity.compose.ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    /** The report the chooser carries: the ACTION_SEND inside the ACTION_CHOOSER the app started. */
    private fun sharedReport(activity: android.app.Activity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Экспорт дня", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
    }

    @Test
    fun dailyLogExportSharesTheDayInTimeOrderWithTotals() {
        val store = DailyLogStore(app)
        store.logEvent("STOCK_OUT", "Расход: Кабель ОКЛ", "10 м")
        // Moving the clock on by a second between entries gives each a distinct time, which fixes
        // the order Кабель, then сварка, then Муфта.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 1000)
        store.logEvent("SPLICE", "Сварка лоток 1", "")
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 1000)
        store.logEvent("STOCK_OUT", "Расход: Муфта", "1 шт")
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        host.pumpUntil { host.shows("Стек заявок") }
        host.typeInto("Поиск по разделам", "Журнал")
        host.tapScrolling("Журнал работ")
        // Waiting for the last entry makes sure all three are on screen before Экспорт is tapped.
        host.pumpUntil { host.shows("Расход: Муфта") }
        assertTrue(host.tapScrolling("Экспорт"))
        val send = sharedReport(activity)
        val day = DailyLogStore.todayKey()
        assertEquals("Дневник за $day", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("ОТЧЁТ ЗА ДЕНЬ  $day"))
        // Oldest first, the blank detail left off, then the totals per action in order of first appearance.
        assertTrue(text.indexOf("[STOCK_OUT]  Расход: Кабель ОКЛ — 10 м") < text.indexOf("[SPLICE]  Сварка лоток 1\n"))
        assertTrue(text.indexOf("[SPLICE]  Сварка лоток 1\n") < text.indexOf("Расход: Муфта — 1 шт"))
        // Three entries give STOCK_OUT twice and SPLICE once, with STOCK_OUT listed first because
        // it appeared first.
        assertTrue(text.endsWith("ИТОГО: 3 записей\n• STOCK_OUT — 2\n• SPLICE — 1\n"))
    }

    @Test
    fun aDayWithoutEntriesSharesOnlyTheNotice() {
        val activity = startMainActivity(behindChecks = true)
        // Invoked directly for a day with no entries: the shared text is then the notice alone,
        // with no header and no totals.
        DayReportExport(activity, DailyLogStore(app), mutableStateOf("2001-01-01")).invoke()
        assertEquals("Нет записей за 2001-01-01", sharedReport(activity).getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun warehouseNormChipShowsTheTaskMaterials() {
        val activity = startMainActivity(behindChecks = true)
        activity.say("warehouse")
        val host = activity.composeHost!!
        host.pumpUntil { host.shows("Автонорма материалов") }
        assertTrue(host.tapScrolling("Аварийный выезд"))
        host.pumpUntil { host.shows("Муфта оптическая МТОК-96 — 1") }
        assertTrue(host.shows("Кабель оптический SM 4 волокна — 200"))
    }

    @Test
    fun anUnknownTaskKeepsItsNameAndListsNothing() {
        // A view model built on the warehouse repository; the action writes both its reason and
        // its allItems.
        val vm = MainViewModel(WarehouseRepository(app), null)
        TaskMaterialsAction(vm, "Замена ONT").invoke()
        // A known task type fills allItems with its norm, here three materials at quantity 1.0
        // each.
        assertEquals(listOf("ONT" to 1.0, "Патч-корд SC/APC" to 1.0, "Блок питания 12 В" to 1.0), vm.allItems.value)
        // Run straight after, an unknown type must replace that list with an empty one rather than
        // keep the previous materials.
        TaskMaterialsAction(vm, "Прокладка кабеля").invoke()
        assertEquals("Прокладка кабеля", vm.reason.value)
        assertEquals(emptyList<Pair<String, Double>>(), vm.allItems.value)
    }
}
