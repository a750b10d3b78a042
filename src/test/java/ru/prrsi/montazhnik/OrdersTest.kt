/*
 * Tests work orders and shifts against Backend, through MainActivity's Compose screens under
 * Robolectric and directly through WorkOrderStore and ShiftManager. Before each test, signIn
 * brings Backend online, installs AndroidKeyStoreStandIn, stores this test's token and unbinds the
 * process-wide ShiftManager from any earlier app. Each test posts orders with order(), then reads
 * them back from the UI or from the store's cache. Backend keeps orders between tests, so counts
 * are taken at run time. Any test that takes Backend offline turns it back on in a finally block.
 */
package ru.prrsi.montazhnik

import app.field.SecurePrefs
import app.field.ShiftManager
import app.fieldwork.OrderStatus
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.backend.Backend

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * The Robolectric application for this test. SecurePrefs and every WorkOrderStore here are
     * built on it, so they share the same storage.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val orders = "https://api.fieldwork.example/api/v1/work-orders"
    /**
     * nanoTime gives each test instance a distinct token. The shift queries and the lock's user_id
     * below all carry this token.
     */
    private val token = "orders-${System.nanoTime()}"

    @Before
    fun signIn() {
        // Each test starts with Backend online, whatever state an earlier test left it in.
        Backend.offline(false)
        AndroidKeyStoreStandIn.install()
        // A session token under auth_session lets the app open signed in. The keystore is
        // installed on the line above, before SecurePrefs is built.
        SecurePrefs(app, "auth_session").writeValue("token", token)
        // The manager is one per process: bind it afresh to this test's app.
        ShiftManager.instance.apply { host = null; prefs = null; setShift(null) }
    }

    /**
     * Posts one order as JSON with address, workType and status, which is OPEN unless a status is
     * given. Callers ignore the result.
     */
    private fun order(address: String, type: String, status: String = "OPEN") =
        Backend.send("POST", orders, JSONObject().put("address", address).put("workType", type).put("status", status))

    /**
     * Uses a substring match, so labels that carry counts or extra words still match.
     */
    private fun androidx.activity.compose.ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    @Test
    fun jobStackShowsServerOrdersAndAcceptsOne() {
        // Older orders first, so ids run past WO-9: the newest two still head the list.
        repeat(9) { order("ул. Полевая, $it", "ТО муфты") }
        order("ул. Ленина, 5", "Обрыв ВОЛС")
        order("пр. Мира, 12", "ТО муфты")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.shows("Стек заявок") }
        host.tapScrolling("Стек заявок")
        // Waits until both posted orders are listed before anything is tapped.
        host.pumpUntil { host.shows("пр. Мира, 12") && host.shows("ул. Ленина, 5") }
        host.tapScrolling("По адресу")
        // Accepts the first order reached after the tap on По адресу. The assertions expect this
        // to be пр. Мира, 12, not ул. Ленина, 5.
        host.tapScrolling("Принять")
        host.pumpUntil { host.shows("В работе") }
        // A fresh WorkOrderStore reads the cache, which shows the accept was stored and not only
        // shown on screen.
        val cached = WorkOrderStore(app).getOpenOrders()
        assertEquals(OrderStatus.IN_PROGRESS, cached.first { it.address == "пр. Мира, 12" }.status)
        assertEquals(OrderStatus.OPEN, cached.first { it.address == "ул. Ленина, 5" }.status)
    }

    @Test
    fun offlineKeepsTheCacheAndAcceptRefusesUnknownIds() = runBlocking {
        order("ул. Садовая, 1", "Замена ONT", status = "SOMETHING_ELSE")
        val store = WorkOrderStore(app)
        // A fetch while online fills the cache that the offline fetch below must return.
        val fetched = store.fetchOpenOrders()
        // An unknown status reads as OPEN.
        assertEquals(OrderStatus.OPEN, fetched.first { it.address == "ул. Садовая, 1" }.status)
        Backend.offline(true)
        try {
            // While offline, the fetch must return exactly the list the earlier fetch gave.
            assertEquals(fetched, store.fetchOpenOrders())
        } finally {
            Backend.offline(false)
        }
        // An id that is not in the cache is refused.
        assertFalse(store.tryAccept("no-such-order"))
        val id = fetched.first { it.address == "ул. Садовая, 1" }.id
        // Accepting succeeds for a cached OPEN order.
        assertTrue(store.tryAccept(id))
        // Already in progress: a second accept is refused.
        assertFalse(store.tryAccept(id))
        // A fetch keeps it in work: the server has no accept call to know of it.
        assertEquals(OrderStatus.IN_PROGRESS, store.fetchOpenOrders().first { it.id == id }.status)
    }

    @Test
    fun shiftBarRunsTheShiftOnTheServer() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.shows("Смена не начата") }
        host.tapScrolling("Начать смену")
        host.pumpUntil { host.shows("Смена идёт") }
        // After each tap, the test asks Backend for the shift with this test's token. The status
        // must be active here, paused after Пауза, and the shift key must be gone after Завершить.
        assertEquals("active", Backend.send("GET", "https://server.example/api/v1/shift", token = token).second.getJSONObject("shift").getString("status"))
        host.tapScrolling("Пауза")
        host.pumpUntil { host.shows("Смена на паузе") }
        assertEquals("paused", Backend.send("GET", "https://server.example/api/v1/shift", token = token).second.getJSONObject("shift").getString("status"))
        host.tapScrolling("Завершить")
        host.pumpUntil { host.shows("Смена завершена") }
        assertFalse(Backend.send("GET", "https://server.example/api/v1/shift", token = token).second.has("shift"))
    }

    @Test
    fun lockedShiftOffersUnlockAndOfflineStartIsLocal() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.shows("Смена не начата") }
        host.tapScrolling("Начать смену")
        host.pumpUntil { host.shows("Смена идёт") }
        // The admin lock names this test's token as user_id, so only this test's shift is locked.
        Backend.send("POST", "https://server.example/api/v1/admin/shifts/lock", JSONObject().put("user_id", token), token = token)
        // A pause on a locked shift answers 403: the watcher fetches the locked shift.
        host.tapScrolling("Пауза")
        host.pumpUntil { host.shows("Смена заблокирована") && host.shows("Запросить разблокировку") }
        host.tapScrolling("Запросить разблокировку")
        // Waits on Backend, not on the screen, until the unlock request has arrived. optBoolean
        // reads false until the field exists.
        host.pumpUntil { Backend.send("GET", "https://server.example/api/v1/shift", token = token).second.getJSONObject("shift").optBoolean("unlock_requested") }
        // Without the server a start is local.
        ShiftManager.instance.setShift(null)
        Backend.offline(true)
        try {
            host.pumpUntil { host.shows("Смена не начата") }
            host.tapScrolling("Начать смену")
            host.pumpUntil { host.shows("Смена идёт") }
            // The local- prefix on the id marks a shift started without Backend.
            assertTrue(ShiftManager.instance.currentShift.value!!.id.startsWith("local-"))
        } finally {
            Backend.offline(false)
        }
    }

    @Test
    fun takeAllTakesEveryOpenOrder() {
        order("ул. Лесная, 3", "Обрыв ВОЛС")
        order("ул. Речная, 8", "ТО муфты")
        val store = WorkOrderStore(app)
        // The stand-in server keeps the orders other tests posted too: all of them are OPEN here.
        val open = runBlocking { store.fetchOpenOrders() }.size
        val activity = startMainActivity(behindChecks = true)
        activity.say("job_stack")
        val host = activity.composeHost!!
        host.pumpUntil { host.shows("Взять все заявки ($open)") }
        host.tapScrolling("Взять все")
        // Waits until the taken count matches and no order is still marked Свободна.
        host.pumpUntil { host.shows("Взято в работу: $open") && !host.shows("Свободна") }
        // Only the two orders posted here are checked, because they are sure to be in the cache.
        assertTrue(store.getOpenOrders().filter { it.address in setOf("ул. Лесная, 3", "ул. Речная, 8") }.all { it.status == OrderStatus.IN_PROGRESS })
    }
}
