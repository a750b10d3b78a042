package ru.prrsi.montazhnik

import android.content.Context
import androidx.activity.compose.ComposeHost
import app.field.SecurePrefs
import app.fieldwork.Vehicle
import app.fieldwork.VehicleStore
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseRepository
import app.maintenance.DegradationLevel
import app.maintenance.DegradationPlanner
import app.maintenance.DegradationState
import app.maintenance.DepletionNotice
import app.maintenance.ItemUnit
import app.maintenance.PartWear
import app.maintenance.Priority
import app.maintenance.RouteResult
import app.maintenance.WearAsset
import app.maintenance.WearPredictor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** E5: maintenance forecast (home tile "Техобслуживание", route maintenance). */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val day = 86_400_000L

    private fun ComposeHost.shows(text: String) = allText().any { it.contains(text) }

    private fun ComposeHost.openMaintenance() {
        pumpUntil { shows("Поиск по разделам") }
        settle()
        assertTrue(typeInto("Поиск по разделам", "Техобслуж"))
        settle()
        assertTrue(tapScrolling("Техобслуживание"))
        pumpUntil { shows("Деградация и TCO") }
    }

    @Test
    fun forecastComesFromSamplesThenFromTheStoredVehicleAndWarranties() {
        app.getSharedPreferences("demo_seed", Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "maint-token")
        val host = startMainActivity(behindChecks = true).composeHost!!
        // Nothing stored: the five sample assets, the crimper (89 % worn, service in 25 days) first.
        host.openMaintenance()
        assertTrue(host.shows("Источник: демо-данные"))
        val sample = host.allText()
        assertTrue(sample.indexOfFirst { it.contains("Кримпер") } < sample.indexOfFirst { it.contains("Сварочный аппарат") })
        assertTrue(host.shows("Ресурс: 12 мес. · износ 89%"))
        assertTrue(host.shows("Ближайший ТО: через 50 дн., через 6600 км"))
        assertTrue(host.shows("До ТО по пробегу: 6600 км"))
        // The wear card's replacement distance is the kilometres left, not the failure figure.
        assertTrue(host.shows("Замена ≈ 6600 км"))
        // Driving-style wear: oil (93 h) and brake pads (98 h) run out within a week.
        assertTrue(host.shows("Моторное масло") && host.shows("ресурс ≈ 98 ч"))
        assertTrue(host.tapIcon("Назад"))

        // A vehicle at 82000 km, serviced at 70000 km 100 days ago; an item under 12 + 6 months of
        // warranty for 400 days; an item without a commissioning date and one without warranty.
        val now = System.currentTimeMillis()
        VehicleStore(app).save(Vehicle(odometerKm = 82000.0, lastServiceOdometerKm = 70000.0, lastServiceDateMs = now - 100 * day, serviceIntervalKm = 15000.0))
        WarehouseRepository(app).saveItems(listOf(
            WarehouseItem("w1", "Сварочный аппарат Fujikura", "шт", 1.0, 0.0, "Инструмент", commissionedAtMs = now - 400 * day, warrantyMonths = 12, warrantyExtensionMonths = 6),
            WarehouseItem("w2", "Рефлектометр без даты", "шт", 1.0, 0.0, "Инструмент", warrantyMonths = 24),
            WarehouseItem("w3", "Кабель без гарантии", "м", 100.0, 0.0, "Кабели", commissionedAtMs = now - 10 * day, warrantyMonths = 0),
        ))
        // Back home the search still shows the tile; the screen reads the stores anew.
        host.pumpUntil { host.shows("Техобслуживание") }
        host.settle()
        assertTrue(host.tapScrolling("Техобслуживание"))
        host.pumpUntil { host.shows("Источник: данные объекта") }
        assertTrue(host.shows("Ближайший ТО: через 80 дн., через 3000 км"))
        assertTrue(host.shows("Остаток ресурса ≈ 68000 км"))
        assertTrue(host.shows("Ресурс: 18 мес. · износ 74%"))
        assertTrue(host.shows("Ближайший ТО: через 140 дн."))
        assertFalse(host.shows("Рефлектометр без даты") || host.shows("Кабель без гарантии") || host.shows("Кримпер"))
        assertTrue(host.shows("До ТО по пробегу: 3000 км"))
    }

    @Test
    fun partsWearFasterUnderHarshDrivingAndRunOutSoonestFirst() {
        val parts = listOf(PartWear("A", 10.0, 0.5, 0.0), PartWear("B", 10.0, 0.05, 1.0), PartWear("C", 10.0, 0.0, 1.0))
        val calm = WearPredictor.predict(DegradationState(0.0, parts))
        // 20 h left is critical, 200 h (8 days) needs attention, a part that doesn't wear never ends.
        assertEquals(listOf(DegradationLevel.CRITICAL, DegradationLevel.ATTENTION, DegradationLevel.OK), calm.map { it.status })
        assertEquals(listOf("20 ч", "8 дн.", "—"), calm.map { it.value })
        assertNull(calm[2].estimatedLifeHours)
        assertEquals("", calm[2].advice)
        // Fully harsh driving doubles B's wear: 100 h, a warning within the week.
        val harsh = WearPredictor.predict(DegradationState(1.0, parts))
        assertEquals(100.0, harsh[1].estimatedLifeHours!!, 1e-9)
        assertEquals(DegradationLevel.WARNING, harsh[1].status)
        assertEquals(4L, harsh[1].daysUntilEnd)
        assertEquals(Priority.HIGH, DepletionNotice("A", "", 1).level)
        assertEquals(Priority.MEDIUM, DepletionNotice("B", "", 4).level)
    }

    @Test
    fun plannerRanksAssetsByWearAndServiceDates() {
        val assets = listOf(
            WearAsset("Tool", "Новый", ItemUnit.CYCLES, 100.0, 1000.0, 365L, 0.01),
            WearAsset("Tool", "Изношенный", ItemUnit.CYCLES, 100.0, 1000.0, 365L, 0.01),
            WearAsset("Vehicle", "Просроченный", ItemUnit.KM, 15000.0, 150000.0, 180L, 0.0),
        )
        val use = mapOf(
            "Изношенный" to RouteResult(km = 950.0, totalFuelUsedLiters = 10),
            "Просроченный" to RouteResult(200L, 1000.0, 0.0, 0),
        )
        val lines = DegradationPlanner.plan(assets) { use[it] }
        // Heavy uses push the wear past the resource (capped at 100 %); 20 days overdue is critical too.
        assertEquals(listOf("Изношенный", "Просроченный", "Новый"), lines.map { it.name })
        assertEquals(listOf(DegradationLevel.CRITICAL, DegradationLevel.CRITICAL, DegradationLevel.OK), lines.map { it.status })
        assertEquals("износ 100%", lines[0].tharp)
        assertEquals("Остаток ресурса ≈ 0 циклов", lines[0].forecast)
        assertEquals("просрочено на 20 дн.", lines[1].nextMaintenance)
        // No use recorded: a new asset, serviced today.
        assertEquals("через 365 дн.", lines[2].nextMaintenance)
        assertEquals("износ 0%", lines[2].tharp)
    }
}
