/*
 * Persists a single Vehicle as a JSON string in private SharedPreferences. Every update loads the
 * current vehicle, copies it with the changed fields and saves it back. Missing keys load with the
 * same defaults Vehicle declares, and unreadable JSON loads as a default Vehicle. saveFuelLevel
 * turns a percentage into litres through the tank size, so 50 percent of a 60 L tank stores 30 L.
 */
package app.fieldwork

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

class VehicleStore(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("vehicle", Context.MODE_PRIVATE)

    fun loadVehicle(): Vehicle {
        val raw = prefs.getString(KEY_VEHICLE, null) ?: return Vehicle()
        return try {
            val j = JSONObject(raw)
            Vehicle(
                plate = j.optString("plate", ""),
                model = j.optString("model", ""),
                odometerKm = j.optDouble("odometerKm", 0.0),
                lastServiceOdometerKm = j.optDouble("lastServiceOdometerKm", 0.0),
                lastServiceDateMs = j.optLong("lastServiceDateMs", 0L),
                serviceIntervalKm = j.optDouble("serviceIntervalKm", 10_000.0),
                fuelLevelL = j.optDouble("fuelLevelL", 0.0),
                fuelTankL = j.optDouble("fuelTankL", 60.0),
                insuranceValidUntilMs = j.optLong("insuranceValidUntilMs", 0L)
            )
        } catch (e: Exception) {
            Vehicle()
        }
    }

    fun save(vehicle: Vehicle) {
        val j = JSONObject()
            .put("plate", vehicle.plate)
            .put("model", vehicle.model)
            .put("odometerKm", vehicle.odometerKm)
            .put("lastServiceOdometerKm", vehicle.lastServiceOdometerKm)
            .put("lastServiceDateMs", vehicle.lastServiceDateMs)
            .put("serviceIntervalKm", vehicle.serviceIntervalKm)
            .put("fuelLevelL", vehicle.fuelLevelL)
            .put("fuelTankL", vehicle.fuelTankL)
            .put("insuranceValidUntilMs", vehicle.insuranceValidUntilMs)
        // apply changes the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(KEY_VEHICLE, j.toString()).apply()
    }

    /** Внести текущие показания одометра: только вверх. */
    fun updateOdometer(km: Double) {
        // A zero or negative reading is ignored and nothing is saved.
        if (km <= 0.0) {
            loadVehicle()
            return
        }
        val v = loadVehicle()
        // Only a higher reading replaces the odometer, so 12500 over 12000 is stored, while a
        // lower or equal reading saves the vehicle unchanged.
        val next = if (km > v.odometerKm) v.copy(odometerKm = km) else v
        save(next)
    }

    /** Записать текущий остаток топлива; отрицательное значение сводится к нулю. */
    fun setFuelLevel(liters: Double): Vehicle {
        // Negative litres are clamped to zero, but values above fuelTankL are kept as given.
        val v = loadVehicle()
        val next = v.copy(fuelLevelL = if (liters < 0.0) 0.0 else liters)
        save(next)
        return next
    }

    /**
     * Marks a service at [km] (applyMileage): the km-since-service count starts again from that
     * odometer reading, dated now.
     */
    fun resetOdometer(km: Double): Vehicle {
        val v = loadVehicle()
        // Afterwards kmSinceService is odometerKm minus km, which Vehicle floors at zero.
        val next = v.copy(lastServiceOdometerKm = km, lastServiceDateMs = System.currentTimeMillis())
        save(next)
        return next
    }

    /** Stores the fuel level the ECU reports, in percent of the tank (connectRoutine). */
    fun saveFuelLevel(percent: Int): Vehicle = setFuelLevel(loadVehicle().fuelTankL * percent / 100.0)

    companion object {
        // Preference key that holds the whole vehicle JSON string.
        private const val KEY_VEHICLE = "vehicle_profile"
    }
}
