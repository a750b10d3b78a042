package app.defect.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.fieldwork.FuelQueueStore
import app.fieldwork.Vehicle
import app.fieldwork.VehicleStore
import app.screens.LocaleHelper

class ServiceViewModel(
    private val store: FuelQueueStore,
    private val mileageSource: VehicleStore
) : ViewModel() {
    val titleText = mutableStateOf("")
    val subtitleText = mutableStateOf("")
    val dateText = mutableStateOf("")
    val errorText = mutableStateOf<String?>(null)
    val warningText = mutableStateOf<String?>(null)
    val messageText = mutableStateOf("")
    val remainingKm = mutableStateOf(0)
    /**
     * The vehicle is read once at construction; later store changes are not picked up.
     */
    val mileageState = mutableStateOf(mileageSource.loadVehicle())
    val statusText = mutableStateOf("")

    override fun onCleared() {}

    fun currentVehicle(): Vehicle {
        return mileageState.value
    }

    fun setMessage(text: String) {
        messageText.value = text
    }

    fun getString2(i: Int, vararg os: Any?): String {
        // The locale is applied on every call, so strings follow the current app language.
        val context = LocaleHelper.applyLocale(store.appContext)
        return context.getString(i, *os)
    }

    companion object {
        // Describes the maintenance state: overdue, due soon (within 1000 km), expired documents, or fine.
        @JvmStatic
        fun serviceStatusText(vehicle: Vehicle): String {
            // Checks run in order: overdue first, then due soon, then expired documents.
            val overdue = vehicle.isServiceOverdue()
            val limit = vehicle.serviceIntervalKm
            if (overdue) {
                return "ПРОСРОЧЕНО ТО: пробег с последнего ТО " +
                        vehicle.kmSinceService().toInt() + " км (лимит " + limit.toInt() + ") — Hard Block"
            }
            val remaining = limit - vehicle.kmSinceService()
            // Both ends are inclusive. With a limit of 10000 and 9200 km driven, remaining is 800
            // and "осталось 800 км" is shown. toInt truncates.
            if (0.0 <= remaining && remaining <= 1000.0) {
                return "Скоро ТО: осталось " + (limit - vehicle.kmSinceService()).toInt() + " км"
            }
            val validUntil = vehicle.inspectionValidUntilMs
            // A non-positive validUntil means no date and skips this check.
            if (validUntil > 0L && validUntil < System.currentTimeMillis()) {
                return "Внимание: истёк срок полиса/техосмотра"
            }
            return "ТО в норме: до следующего " + (limit - vehicle.kmSinceService()).toInt() + " км"
        }
    }
}
