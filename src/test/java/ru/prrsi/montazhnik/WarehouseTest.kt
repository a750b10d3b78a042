/*
 * Robolectric tests for the warehouse: stock entry, search and movements on the screen, warranty
 * dates, licence checks on requests, merging remote with local items, and the sharing queue. Items
 * are created through WarehouseRepository, and the screen is then opened on the "warehouse" route
 * with demo seeding marked as already done, so only the test's own stock is shown. Outcomes are
 * checked on the screen and in the raw "warehouse" SharedPreferences, on WorkManager's result for
 * the sync worker, and on the in-process Backend for shares.
 */
package ru.prrsi.montazhnik

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.defect.ui.MainViewModel
import app.defect.ui.RequestSender
import app.fieldwork.CachedUrl
import app.fieldwork.SharingQueue
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseRepository
import app.fieldwork.WarehouseSyncScheduler
import app.license.LicenseManager
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.backend.Backend

@RunWith(RobolectricTestRunner::class)
class WarehouseTest {
    /**
     * Created per test instance, so each test gets its own repository over that test's
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val repo = WarehouseRepository(app)

    private fun openWarehouse(): androidx.activity.compose.ComposeHost {
        // A device whose demo data was seeded once already (DemoSeeder's flag), so the stock is the test's own.
        app.getSharedPreferences("demo_seed", Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
        val activity = startMainActivity(behindChecks = true)
        activity.say("warehouse")
        // Pumping until "Кримпер" appears ensures the list has loaded the item added before
        // opening.
        return activity.composeHost!!.apply { pumpUntil { allText().contains("Кримпер") } }
    }

    private fun androidx.activity.compose.ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    @Test
    fun addSearchAndMoveStock() {
        // The starting stock of 2 is recorded as the first movement.
        repo.addItem("Кримпер", "шт", "Инструмент и приборы", 2.0)
        val host = openWarehouse()
        host.tapScrolling("Добавить позицию")
        host.typeInto("Наименование", "Стриппер")
        host.typeInto("Количество", "4")
        host.tapScrolling("Подтвердить")
        host.pumpUntil { host.shows("Стриппер") }
        host.typeInto("Поиск", "крим")
        // A case-insensitive filter: "крим" keeps "Кримпер" and hides "Стриппер".
        assertFalse(host.shows("Стриппер"))
        host.tapScrolling("Приход")
        host.typeInto("Количество", "3")
        host.tapScrolling("Подтвердить")
        // 2 in stock plus an income of 3 gives the 5 шт shown, and the repository agrees below.
        host.pumpUntil { host.shows("Оприходовано: 3 шт") && host.shows("5 шт") }
        // An expense above the stock is refused and changes nothing.
        host.tapScrolling("Расход")
        host.typeInto("Количество", "9")
        host.tapScrolling("Подтвердить")
        host.pumpUntil { host.shows("Не удалось оформить расход") }
        val moves = JSONArray(app.getSharedPreferences("warehouse", Context.MODE_PRIVATE).getString("movements", null))
        // Three INCOME movements: the initial 2, the 4 from adding the new item, and the income of
        // 3. The refused expense of 9 against a stock of 5 left no movement.
        assertEquals(listOf("INCOME", "INCOME", "INCOME"), List(moves.length()) { moves.getJSONObject(it).getString("type") })
        assertEquals(5.0, repo.loadItems().first { it.name == "Кримпер" }.quantity, 0.0)
    }

    @Test
    fun warrantyNeedsMonthsAndShowsItsEndDate() {
        repo.addItem("Кримпер", "шт", "Инструмент и приборы", 2.0)
        val host = openWarehouse()
        host.tapScrolling("Гарантия")
        host.typeInto("Дата покупки", "01.02.2025")
        host.tapScrolling("Подтвердить")
        // Without a warranty term the dialog saves nothing. A fixed pump is used because there is
        // no message to wait for.
        host.pump(10)
        assertEquals(null, repo.loadItems().single().warrantyMonths)
        host.tapScrolling("Гарантия")
        host.typeInto("Дата покупки", "01.02.2025")
        host.typeInto("Срок гарантии", "12")
        host.typeInto("Продление", "6")
        host.typeInto("Условие", "ТО раз в год")
        host.tapScrolling("Подтвердить")
        // 12 + 6 months of 30 days after 1 Feb 2025.
        host.pumpUntil { host.shows("Гарантия до 26.07.2026 (вкл. продление: ТО раз в год)") }
    }

    @Test
    fun requestsAreRefusedWhileTheLicenceIsExpired() {
        // The licence state is written straight into prefs, so LicenseManager reads it as EXPIRED.
        app.getSharedPreferences("license", Context.MODE_PRIVATE).edit().putString("state", "EXPIRED").commit()
        repo.addItem("Гильзы КДЗС", "шт", "Муфты и крепёж", 1.0)
        val item = repo.loadItems().single()
        val vm = MainViewModel(repo, LicenseManager(app))
        // RequestSender refuses to send, posts the licence message to the view model, and stores
        // no request.
        runBlocking { RequestSender(vm, item, 1).run() }
        assertEquals("Лицензия истекла или отозвана", vm.statusMessage.value)
        assertEquals(0, repo.loadRequests().length())
        // A request queued earlier stays queued: the sync worker refuses to send it.
        app.getSharedPreferences("warehouse", Context.MODE_PRIVATE).edit()
            .putString("requests", JSONArray().put(item.toJson()).toString()).commit()
        // The old result is removed first, so the poll below waits for this run's worker rather
        // than an earlier one.
        WorkManager.results.remove("warehouse_sync")
        WarehouseSyncScheduler.scheduleWarehouseSync(app)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s for the worker to report.
        while (WorkManager.results["warehouse_sync"] == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(WorkManager.results["warehouse_sync"] is ListenableWorker.Result.Failure)
        // The request written before the sync is still there, because the refusing worker leaves
        // it queued.
        assertEquals(1, repo.loadRequests().length())
    }

    @Test
    fun remoteItemsReplaceEachOtherButLocalItemsStay() {
        repo.addItem("Кримпер", "шт", "Инструмент и приборы", 2.0)
        fun remote(id: String) = WarehouseItem(id, "Кабель $id", "м", 10.0, 5.0, "Кабели и шнуры")
        // Two remote saves in a row: the second replaces the remote set, so r1 is gone, while the
        // locally added item survives and stays flagged local.
        repo.saveItems(listOf(remote("r1")))
        repo.saveItems(listOf(remote("r2")))
        assertEquals(setOf("Кримпер", "Кабель r2"), repo.loadItems().map { it.name }.toSet())
        assertTrue(repo.loadItems().first { it.name == "Кримпер" }.local)
    }

    @Test
    fun sharingRefusesNoQuantityAndKeepsWhatWasNotSent() {
        Backend.start()
        // A token unique to this run (from nanoTime). It is used both for the shares and for the
        // GET that lists them.
        val token = "share-${System.nanoTime()}"
        CachedUrl.cachedUrl = token
        val queue = SharingQueue(app)
        val item = WarehouseItem("k1", "Гильзы КДЗС", "шт", 0.0, 10.0, "Муфты и крепёж")
        // A quantity of 0 is refused and nothing is sent.
        assertFalse(runBlocking { queue.enqueueShare(item, 0.0) })
        // Offline the request stays queued; the next share sends both, each under the item's id.
        Backend.offline(true)
        // The finally block brings the network back even if the assertion fails.
        try { assertFalse(runBlocking { queue.enqueueShare(item, 1.0) }) } finally { Backend.offline(false) }
        // The queued request gets a generated id starting with "S-".
        assertTrue(JSONArray(queue.prefs.getString("queue", null)).getJSONObject(0).getString("id").startsWith("S-"))
        assertTrue(runBlocking { queue.enqueueShare(item, 2.0) })
        // The queue is empty after the online share, which means the earlier queued request went
        // out with it.
        assertEquals(0, JSONArray(queue.prefs.getString("queue", null)).length())
        val shares = Backend.send("GET", "https://dispatch.example/api/v1/sharing/requests", token = token).second.getJSONArray("requests")
        // Both shares reached the server, each under the item id k1.
        assertEquals(listOf("k1", "k1"), List(shares.length()) { shares.getJSONObject(it).getString("item_id") })
    }
}
