/*
 * Fills the app with demo data once: seed() first makes sure an offline login exists, then, unless
 * the "seeded" flag is set, runs profile, vehicle, fuel, tool and daily-log seeding in that order.
 * Each step is wrapped so that its failure is dropped and the next step still runs. The flag is
 * written at the end whether or not any step failed. Fuel seeding reads the odometer the vehicle
 * step has just set, so that order matters.
 */
package app.fieldwork

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import storage.PinManager
import storage.UserProfileStore
import java.util.UUID

/**
 * Наполняет приложение демо-данными один раз: после наполнения
 * выставляется флаг «seeded».
 */
class DemoSeeder(context: Context) {

    val context: Context = context.applicationContext
    /**
     * Holds the "seeded" flag; clearing it makes the next seed() run every step again.
     */
    val prefs: SharedPreferences = this.context.getSharedPreferences("demo_seed", Context.MODE_PRIVATE)

    suspend fun seed() {
        // Оффлайн-вход всегда доступен (демо-аккаунт).
        val authSession = AuthSession(context)
        val offlineLogin = authSession.storage.readValue("offline_login")
        // Checked before the seeded flag, so a missing offline login is restored on every call,
        // even after seeding has finished.
        if (offlineLogin.isNullOrBlank()) {
            authSession.saveOfflineLogin("admin", "<DEMO_PASSWORD>")
        }

        if (prefs.getBoolean("seeded", false)) return

        // Exceptions from each step are caught and dropped, so one failed step stops neither the
        // rest nor the flag write.
        try { seedProfile() } catch (_: Exception) {}
        try {
            // Обслуживание: одометр и последнее ТО.
            val vehicleStore = VehicleStore(context)
            // Only a vehicle without a positive odometer is seeded, so real mileage is kept. The
            // vehicle is reloaded before each save because updateOdometer and setFuelLevel change
            // the stored state in between.
            if (vehicleStore.loadVehicle().odometerKm <= 0) {
                vehicleStore.save(vehicleStore.loadVehicle().copy(
                    serviceIntervalKm = 15000.0, fuelLevelL = 60.0
                ))
                vehicleStore.updateOdometer(78450.0) // текущий пробег для демо
                vehicleStore.setFuelLevel(38.0)
                val nowMs = System.currentTimeMillis()
                val vehicle = vehicleStore.loadVehicle()
                // Records the last service at the odometer just set (78450 km in the demo) and at
                // the current time.
                vehicleStore.save(vehicle.copy( // для демо сбрасываем "на сейчас"
                    lastServiceOdometerKm = vehicle.odometerKm,
                    lastServiceDateMs = nowMs
                ))
            }
        } catch (_: Exception) {}
        try { seedFuel() } catch (_: Exception) {}
        try { seedTools() } catch (_: Exception) {}
        try { seedTaskCards() } catch (_: Exception) {}

        // The flag is set even when steps above failed, so those steps are not retried on later
        // calls.
        prefs.edit().putBoolean("seeded", true).apply()
    }

    fun seedProfile() {
        val store = UserProfileStore(context)
        val p = store.prefs
        // The demo name, the points and the completed count of 18 are written only when no
        // registered profile exists.
        if (!p.getBoolean("registered", false)) { // не затираем реальные данные
            store.saveProfile("Сергей Иванов", "Бригада №3")
            // Adds to the current total rather than replacing it, e.g. 200 stored points become
            // 1450.
            val tp = store.techPoints + 1250
            p.edit().putInt("tech_points", tp).apply()
            Log.i("Profile", "Earned 1250 TP (демо-наполнение). Total: ${store.techPoints}")
            p.edit().putInt("completed", 18).apply()
        }
        // Runs whether or not the profile was seeded.
        PinManager(context).ensurePin()
    }

    suspend fun seedTools() {
        val repository = WarehouseRepository(context)
        repository.addItem("Сварочный аппарат", "шт", "Инструмент", 1.0)
        repository.addItem("Рефлектометр OTDR", "шт", "Инструмент", 1.0)
        repository.addItem("Кримпер", "шт", "Инструмент", 2.0)
        // Демо-приход для кримпера, если он есть на складе.
        val crimper = repository.loadItems().firstOrNull { it.name == "Кримпер" }
        if (crimper != null) {
            repository.receiveStock(crimper, 2.0, "Кладовщик", "демо-приход")
        }
    }

    fun seedTaskCards() {
        // Демо-записи журнала рабочего дня.
        val logStore = DailyLogStore(context)
        logStore.logEvent("DAY_START", "Рабочий день", "Демо-старт")
        logStore.logEvent("CHECKLIST", "Предсменный осмотр авто", "выполнен")
        logStore.logEvent("INSTALL", "Замена ONT", "абонент ул. Садовая 7")
        logStore.logEvent("SPLICE", "Сварка ОКЛ-4", "потери 0.02 дБ")
        logStore.logEvent("DOCUMENT", "Акт КС-2", "сформирован")
    }

    suspend fun seedFuel() {
        val fuelStore = FuelQueueStore(context)
        // Falls back to 78450 km when the vehicle has no positive odometer, e.g. if the vehicle
        // step failed.
        val odometerKm = VehicleStore(context).loadVehicle().odometerKm.takeIf { it > 0 }
            ?: 78_450.0
        // Two fill-ups: one three days ago at 420 km below the current odometer and one a day ago
        // at it, e.g. 78030 and 78450 km.
        fuelStore.enqueue(
            FuelRecord(
                id = UUID.randomUUID().toString(),
                odometerKm = odometerKm - 420,
                liters = 42.5,
                pricePerLiter = 55.4,
                timestampMs = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L,
                latitude = 55.75,
                longitude = 37.61
            )
        )
        fuelStore.enqueue(
            FuelRecord(
                id = UUID.randomUUID().toString(),
                odometerKm = odometerKm,
                liters = 38.0,
                pricePerLiter = 56.1,
                timestampMs = System.currentTimeMillis() - 24 * 60 * 60 * 1000L,
                latitude = 55.76,
                longitude = 37.62
            )
        )
        DailyLogStore(context).logEvent(
            "FUEL", "Заправка АЗС",
            "45 л · 56,1 ₽/л · GPS 55.76, 37.62"
        )
    }
}
