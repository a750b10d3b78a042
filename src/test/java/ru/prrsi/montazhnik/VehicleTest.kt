/*
 * Robolectric tests for the vehicle side of the app: the fuel tab and its offline queue, odometer
 * and service status rules, road conditions with their cache, and the crew vehicles heard over
 * Bluetooth. Most tests sign in through startSignedIn, which writes a session token into the
 * encrypted "auth_session" prefs and starts the main activity. They then drive the Compose screen
 * by tapping and typing, and check both the visible text and what was persisted in
 * SharedPreferences or on the in-process Backend. Backend's offline switch and the process-wide
 * peer discovery are static, so both are reset after every test.
 */
package ru.prrsi.montazhnik

import android.content.Context
import androidx.activity.compose.ComposeHost
import app.defect.ui.ServiceViewModel
import app.miriza.applyMileage
import app.fieldwork.CachedUrl
import app.fieldwork.FuelQueueStore
import app.fieldwork.FuelRecord
import app.fieldwork.Vehicle
import app.fieldwork.VehicleStore
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import app.fieldwork.HazardType
import app.fieldwork.RoadCache
import app.fieldwork.RoadConditionParser
import app.fieldwork.RoadSeverity
import app.fieldwork.RoadSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.backend.Backend
import app.field.SecurePrefs
import app.defect.ui.InputValidator
import app.fieldwork.LastKnownLocation
import app.fieldwork.LastKnownPosition
import app.fieldwork.PeerDiscoveryHolder
import app.fieldwork.AuditLog
import ru.prrsi.montazhnik.devices.CrewPeer

@RunWith(RobolectricTestRunner::class)
class VehicleTest {
    /**
     * A getter rather than a stored value, so each test reads the application Robolectric created
     * for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Backend.offline is process-wide, so a test that ends while offline would otherwise leave the
     * next test without a network.
     */
    @After fun online() = Backend.offline(false)

    /** The app keeps one BLE discovery per process; each test is a new start of the app with its own. */
    @After fun newDiscovery() {
        // Reflection on PeerDiscoveryHolder's static cachedSnapshot: setting it to null on the
        // class (null receiver) makes the next getPeerDiscovery build a new instance.
        PeerDiscoveryHolder::class.java.getDeclaredField("cachedSnapshot").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The key store has to be installed before SecurePrefs writes the token. The activity is
     * started only afterwards, so it finds the session already present and opens on the tabs.
     * Pumping until "Топливо" appears means the caller starts on a drawn tab bar.
     */
    private fun startSignedIn(): ComposeHost {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        return startMainActivity(behindChecks = true).composeHost!!.apply { pumpUntil { allText().contains("Топливо") } }
    }

    /**
     * Matches a substring in any text node, so a label embedded in a longer line still counts.
     */
    private fun ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    /**
     * Reads the raw fuel queue that FuelQueueStore persists. An absent key is read as an empty
     * array, so a length of 0 means either nothing was queued or everything was sent.
     */
    private fun queue() = JSONArray(app.getSharedPreferences("fuel_queue", Context.MODE_PRIVATE).getString("queue", "[]"))

    @Test
    fun fuelTabSendsRecordsAndKeepsThemOffline() {
        val host = startSignedIn()
        host.tapScrolling("Топливо")
        host.pumpUntil { host.shows("Топливная карта") }
        host.typeInto("Пробег по одометру, км", "78600")
        host.typeInto("Литры", "40")
        // The price is typed with a decimal comma, and the send still succeeds, so the form
        // accepts that format.
        host.typeInto("Цена за литр, ₽", "56,5")
        host.tapScrolling("Отправить")
        host.pumpUntil { host.shows("Заправка отправлена") }
        assertEquals(0, queue().length())
        // An accepted fuel record also moves the stored odometer to its reading.
        assertEquals(78600.0, VehicleStore(app).loadVehicle().odometerKm, 0.0)
        // Without a network the record stays queued and the pending count shows it.
        Backend.offline(true)
        host.typeInto("Пробег по одометру, км", "78900")
        host.typeInto("Литры", "30")
        host.typeInto("Цена за литр, ₽", "57")
        host.tapScrolling("Отправить")
        host.pumpUntil { host.shows("Ожидают отправки: 1") }
        assertTrue(host.shows("Нет сети: заправка сохранена на устройстве"))
        // The queued JSON keeps the litres as a number, here 30 from the second entry.
        assertEquals(30.0, queue().getJSONObject(0).getDouble("liters"), 0.0)
        // A wrong number is refused before anything is queued.
        host.typeInto("Литры", "abc")
        host.tapScrolling("Отправить")
        host.pumpUntil { host.shows("Проверьте пробег, литры и цену") }
        // Still 1: the invalid entry did not add to the queue left by the offline send.
        assertEquals(1, queue().length())
    }

    @Test
    fun fuelGpsFixGivesTheFieldProtocolItsWeather() {
        val host = startSignedIn()
        host.tapScrolling("Топливо")
        host.pumpUntil { host.shows("Определить координаты") }
        // Without the location permission there is no fix.
        host.tapScrolling("Определить координаты")
        // The first tap happens before the permission is granted, so no fix is taken.
        host.pumpUntil { host.shows("Нет доступа к геолокации") }
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75; longitude = 37.61; time = System.currentTimeMillis()
        }
        // simulateLocation hands the LocationManager a fix, which the second tap can then read.
        org.robolectric.Shadows.shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).simulateLocation(fix)
        host.tapScrolling("Определить координаты")
        // The fix is shown to five decimals, so 55.75 is displayed as 55.75000.
        host.pumpUntil { host.shows("GPS: 55.75000, 37.61000") }
        // The fix is the last known position: the field protocol gets the weather there (E7).
        host.tapScrolling("Главная")
        host.pumpUntil { host.shows("Поиск по разделам") }
        host.settle()
        // Both typeInto and tapScrolling return whether they found their target, so a missing
        // field fails here instead of timing out later.
        assertTrue(host.typeInto("Поиск по разделам", "Протокол"))
        host.settle()
        assertTrue(host.tapScrolling("Протокол аварийных работ"))
        host.pumpUntil { host.shows("Погода: ветер 45 км/ч, видимость 48 км.") }
    }

    @Test
    fun queueDrainsOnceTheServerAnswers() = runBlocking {
        Backend.start()
        // The fuel queue reads its session token from CachedUrl.cachedUrl, so the token is set
        // there directly, without signing in through the UI.
        CachedUrl.cachedUrl = "test-token"
        val store = FuelQueueStore(app)
        Backend.offline(true)
        // enqueue returns false while offline, because the record could only be stored and not
        // sent.
        assertFalse(store.enqueue(FuelRecord("a", 100.0, 10.0, 50.0, 1L, null, null)))
        // Litres of zero: the server refuses it (400), so it stays queued with the other.
        assertFalse(store.enqueue(FuelRecord("b", 110.0, 0.0, 50.0, 2L, 55.7, 37.6)))
        Backend.offline(false)
        assertFalse(store.drainQueue())
        assertEquals(listOf("b"), List(store.pendingRecords().length()) { store.pendingRecords().getJSONObject(it).getString("id") })
    }

    @Test
    fun mileageIsAppliedWithTheServiceMark() {
        val store = VehicleStore(app)
        // The odometer is at 20000 and the last service at 5000. After the update below, the
        // expected text works out as 23500 + 10000 − 24000 = 9500 km to the next service.
        store.save(Vehicle(odometerKm = 20000.0, lastServiceOdometerKm = 5000.0))
        val vm = ServiceViewModel(FuelQueueStore(app), store)
        val after = applyMileage(vm, 24000.0, 23500.0) as Vehicle
        assertEquals(24000.0, after.odometerKm, 0.0)
        assertEquals("ТО в норме: до следующего 9500 км", ServiceViewModel.serviceStatusText(after))
        // A lower reading leaves the odometer; a negative mark counts the service from 0 km.
        val reset = applyMileage(vm, 23000.0, -1.0) as Vehicle
        assertEquals(24000.0, reset.odometerKm, 0.0)
        assertEquals(0.0, reset.lastServiceOdometerKm, 0.0)
        assertTrue(ServiceViewModel.serviceStatusText(reset).endsWith("Hard Block"))
    }

    @Test
    fun serviceStatusRules() {
        // 20000 − 10000 leaves 0 km to the next service, which is already the Hard Block case.
        assertTrue(ServiceViewModel.serviceStatusText(Vehicle(odometerKm = 20000.0, lastServiceOdometerKm = 10000.0)).endsWith("Hard Block"))
        // With the default last service at 0, a reading of 9200 leaves 800 km. That is close
        // enough for "Скоро ТО", and isWarning agrees below.
        assertEquals("Скоро ТО: осталось 800 км", ServiceViewModel.serviceStatusText(Vehicle(odometerKm = 9200.0)))
        // An insurance date of 1 ms after the epoch is long past, so the expired-documents warning
        // wins even though the mileage is low.
        assertEquals("Внимание: истёк срок полиса/техосмотра", ServiceViewModel.serviceStatusText(Vehicle(odometerKm = 100.0, insuranceValidUntilMs = 1L)))
        assertTrue(Vehicle(odometerKm = 9200.0).isWarning())
        assertFalse(Vehicle(odometerKm = 5000.0).isWarning())
        // The odometer only goes up.
        val store = VehicleStore(app)
        // updateOdometer keeps the larger of the stored and the new value: 12000 stays when 11500
        // arrives.
        store.updateOdometer(12000.0)
        store.updateOdometer(11500.0)
        assertEquals(12000.0, store.loadVehicle().odometerKm, 0.0)
    }

    @Test
    fun roadTabShowsConditionsAndDetours() {
        // Routes and the condition are posted to the Backend before the app starts, so the road
        // tab's first fetch already finds them.
        val base = "https://server.example/api/v1"
        Backend.send("POST", "$base/road/routes", JSONObject().put("id", "route-1").put("name", "Трасса М-4").put("description", "Основной маршрут"))
        Backend.send("POST", "$base/road/routes", JSONObject().put("id", "route-2").put("name", "Объезд через Каширу").put("description", "через Каширу").put("extraMinutes", 25))
        Backend.send("POST", "$base/road/conditions", JSONObject().put("routeId", "route-1").put("type", "ICE").put("severity", "CRITICAL")
            .put("source", "DISPATCHER").put("description", "Гололёд на 120 км").put("latitude", 55.1).put("longitude", 37.9), "test-token")
        val host = startSignedIn()
        host.tapScrolling("Дороги")
        host.pumpUntil { host.shows("Объезд через Каширу") }
        // The CRITICAL hazard also produces the general "Опасная обстановка" banner alongside the
        // route and condition lines.
        assertTrue(host.shows("Трасса М-4") && host.shows("Гололёд на 120 км") && host.shows("Опасная обстановка"))
        // The source DISPATCHER is shown in Russian, as "диспетчер".
        assertTrue(host.shows("CRITICAL · источник: диспетчер"))
        host.tapScrolling("Выбрать")
        host.pumpUntil { host.shows("Выбрано") }
    }

    @Test
    fun roadCacheKeepsLastConditionsOfflineAndParsesUnknownNames() = runBlocking {
        Backend.start()
        CachedUrl.cachedUrl = "test-token"
        val cache = RoadCache(app)
        // The parser's fallbacks. The test expects the type "SNOW" to parse as POTHOLES, the
        // severity "?" as MEDIUM, and the missing source as USER_REPORT.
        val c = RoadConditionParser.parse(JSONObject().put("id", "c1").put("routeId", "r9").put("type", "SNOW").put("severity", "?")
            .put("description", "снег").put("latitude", 1.0).put("longitude", 2.0).put("reportedAtMs", 5L))
        assertEquals(HazardType.POTHOLES, c.type)
        assertEquals(RoadSeverity.MEDIUM, c.severity)
        assertEquals(RoadSource.USER_REPORT, c.source)
        Backend.send("POST", "https://server.example/api/v1/road/conditions", JSONObject().put("routeId", "r9").put("type", "FOG").put("severity", "HIGH")
            .put("description", "туман").put("latitude", 55.0).put("longitude", 37.0), "test-token")
        // Online, cacheConditions returns what the server holds for r9: only the fog condition
        // posted just above.
        assertEquals(listOf("туман"), cache.cacheConditions("r9", true).map { it.description })
        Backend.offline(true)
        // Offline, the same call returns the list saved by the online call.
        assertEquals(HazardType.FOG, cache.cacheConditions("r9", true).single().type)
        // A route that was never fetched has nothing cached, so the result is an empty list rather
        // than another route's conditions.
        assertTrue(cache.cacheConditions("other", true).isEmpty())
    }

    /**
     * Builds one crew packet as a peer would advertise it. vehicle_id is derived from the device
     * id, and `at` lets a test backdate the timestamp.
     */
    private fun peerPacket(device: String, name: String, eta: Int, at: Long = System.currentTimeMillis()) = JSONObject()
        .put("vehicle_id", "car-$device").put("name", name).put("eta_minutes", eta).put("status", "en_route")
        .put("contact_channel", "рация 2").put("timestamp_ms", at).put("source_device_id", device)

    @Test
    fun brigadeTabShowsTheCrewVehiclesHeardOverBleNearestFirst() {
        val host = startSignedIn()
        CrewPeer.radioOn()
        // A valid saved position is stored first. Without it the tab would reject the fix and show
        // only stored peers (see the next test).
        LastKnownLocation(app).savePosition(LastKnownPosition(System.currentTimeMillis(), 55.75, 37.61))
        host.tapScrolling("Бригада")
        // No peer heard yet: the offline card, nothing stored.
        host.pumpUntil { host.shows("Нет связи. Показаны последние данные бригады.") }
        // appear returns true when the peer's packet is accepted.
        assertTrue(CrewPeer("00:11:22:33:44:01", peerPacket("dev-1", "Бригада №2", 12)).appear())
        assertTrue(CrewPeer("00:11:22:33:44:02", peerPacket("dev-2", "Бригада №5", 4)).appear())
        // A packet without vehicle_id is dropped; one older than 5 minutes is stale.
        CrewPeer("00:11:22:33:44:03", peerPacket("dev-3", "Битый", 1).apply { remove("vehicle_id") }).appear()
        // 400_000 ms is 6 min 40 s, past the 5-minute limit, so this packet is stale.
        CrewPeer("00:11:22:33:44:04", peerPacket("dev-4", "Старый", 2, System.currentTimeMillis() - 400_000)).appear()
        // Leaving the tab and coming back makes it rebuild its list from the peers heard in the
        // meantime.
        host.tapScrolling("Главная")
        host.pumpUntil { host.shows("Поиск по разделам") }
        host.tapScrolling("Бригада")
        host.pumpUntil { host.shows("Бригада №2") }
        host.settle()
        val text = host.allText()
        // dev-2 (ETA 4) is listed before dev-1 (ETA 12). The packets carry no coordinates, so this
        // order follows the ETA.
        assertTrue(text.indexOfFirst { it.contains("Бригада №5") } < text.indexOfFirst { it.contains("Бригада №2") })
        assertTrue(host.shows("ETA 4 мин · en_route"))
        assertFalse(text.toString(), host.shows("Битый") || host.shows("Старый") || host.shows("Нет связи"))
        val stored = JSONArray(LastKnownLocation(app).storage.readValue("nearest_peers"))
        // The list shown is also persisted under "nearest_peers", in the same order.
        assertEquals(listOf("car-dev-2", "car-dev-1"), (0 until stored.length()).map { stored.getJSONObject(it).getString("vehicle_id") })
    }

    @Test
    fun brigadeKeepsTheStoredPeersWithoutAValidPosition() {
        // Latitude 91 is out of range and (0, 0) is refused as an unset fix. Both return a
        // message, while a valid pair returns null.
        assertTrue(InputValidator.validateCoordinates(91.0, 37.6) != null)
        assertTrue(InputValidator.validateCoordinates(0.0, 0.0) != null)
        assertEquals(null, InputValidator.validateCoordinates(55.75, 37.61))
        AndroidKeyStoreStandIn.install()
        val location = LastKnownLocation(app)
        // Peers are stored and the (0, 0) position saved before the app starts, so the tab has
        // only these to fall back on.
        location.storage.writeValue("nearest_peers", JSONArray().put(peerPacket("dev-9", "Бригада №9", 7)).toString())
        location.savePosition(LastKnownPosition(System.currentTimeMillis(), 0.0, 0.0))
        val host = startSignedIn()
        host.tapScrolling("Бригада")
        // The unset fix is rejected: no peers are fetched, the last stored ones show under the offline card.
        host.pumpUntil { host.shows("Бригада №9") }
        assertTrue(host.shows("Нет связи. Показаны последние данные бригады."))
    }

    @Test
    fun peersReadThisVehiclesPacketUpTo512Bytes() {
        AndroidKeyStoreStandIn.install()
        // A start while Bluetooth is off starts nothing; the next one, with Bluetooth on, does.
        val discovery = PeerDiscoveryHolder.getPeerDiscovery(app).apply { start() }
        CrewPeer.radioOn()
        discovery.start()
        val server = org.robolectric.Shadows.shadowOf(discovery.gattServer!!)
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:AA")
        val characteristic = android.bluetooth.BluetoothGattCharacteristic(CrewPeer.CHARACTERISTIC, 0, 0)
        // The packet is built at read time from the saved profile, so changing the profile changes
        // the next answer.
        storage.UserProfileStore(app).saveProfile("Иван", "Бригада №1")
        server.gattServerCallback.onCharacteristicReadRequest(device, 1, 0, characteristic)
        val packet = JSONObject(String(server.responses.single(), Charsets.UTF_8))
        assertEquals("Бригада №1", packet.getString("name"))
        // The packet's vehicle_id is this device's audit-log node identifier.
        assertEquals(AuditLog(app).getNodeIdentifier(), packet.getString("vehicle_id"))
        // A packet over 512 bytes (here a long brigade name) gets no answer.
        storage.UserProfileStore(app).saveProfile("Иван", "Б".repeat(300))
        server.gattServerCallback.onCharacteristicReadRequest(device, 2, 0, characteristic)
        // Still a single response: the read request with id 2 got no answer.
        assertEquals(1, server.responses.size)
    }
}
