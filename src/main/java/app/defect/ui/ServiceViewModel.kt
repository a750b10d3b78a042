package app.defect.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.fieldwork.FuelQueueStore
import app.fieldwork.Vehicle
import app.fieldwork.VehicleStore
import app.screens.LocaleHelper
import app.fieldwork.FuelRecord
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R
import java.util.UUID

class ServiceViewModel(
    private val store: FuelQueueStore,
    @JvmField val mileageSource: VehicleStore
) : ViewModel() {
    /** The fuel form: odometer, litres and price per litre as typed. */
    @JvmField val titleText = mutableStateOf("")
    @JvmField val subtitleText = mutableStateOf("")
    @JvmField val dateText = mutableStateOf("")
    val errorText = mutableStateOf<String?>(null)
    val warningText = mutableStateOf<String?>(null)
    @JvmField val messageText = mutableStateOf("")
    @JvmField val remainingKm = mutableStateOf(0)
    /**
     * The vehicle is read at construction and again by load().
     */
    @JvmField val mileageState = mutableStateOf(mileageSource.loadVehicle())
    @JvmField val statusText = mutableStateOf("")
    // The names FuelScreenContent reads the same states under.
    val odometer get() = titleText
    val liters get() = subtitleText
    val price get() = dateText
    val message get() = messageText
    val pendingCount get() = remainingKm
    val latitude = mutableStateOf<Double?>(null)
    val longitude = mutableStateOf<Double?>(null)

    fun getMileageState(): Vehicle = mileageState.value

    fun onOdometerChange(value: String) { titleText.value = value }
    fun onLitersChange(value: String) { subtitleText.value = value }
    fun onPriceChange(value: String) { dateText.value = value }

    /** Reloads the vehicle, its service status and the count of records not yet sent. */
    suspend fun load() {
        mileageState.value = mileageSource.loadVehicle()
        statusText.value = serviceStatusText(mileageState.value)
        remainingKm.value = store.pendingRecords().length()
    }

    /**
     * Sends the form as a FuelRecord (DefectSuspendTask kind 1): "sending", then sent or kept on
     * the device, the pending count, the odometer into the vehicle; the form is cleared after.
     * Litres must be above zero; odometer and price must be numbers (a comma counts as a point).
     */
    fun submit() {
        val odometerKm = titleText.value.replace(',', '.').trim().toDoubleOrNull()
        val litres = subtitleText.value.replace(',', '.').trim().toDoubleOrNull()
        val pricePerLiter = dateText.value.replace(',', '.').trim().toDoubleOrNull()
        if (odometerKm == null || odometerKm < 0 || litres == null || litres <= 0 || pricePerLiter == null || pricePerLiter < 0) {
            setMessage(getString2(R.string.fuel_invalid))
            return
        }
        val record = FuelRecord(UUID.randomUUID().toString(), odometerKm, litres, pricePerLiter,
            System.currentTimeMillis(), latitude.value, longitude.value)
        setMessage(getString2(R.string.fuel_sending))
        viewModelScope.launch {
            val sent = withContext(Dispatchers.IO) { store.enqueue(record) }
            remainingKm.value = store.pendingRecords().length()
            setMessage(if (sent) getString2(R.string.fuel_sent) else getString2(R.string.fuel_local))
            mileageSource.updateOdometer(odometerKm)
            mileageState.value = mileageSource.loadVehicle()
            statusText.value = serviceStatusText(mileageState.value)
            titleText.value = ""
            subtitleText.value = ""
            dateText.value = ""
        }
    }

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
            val overdue = vehicle.isServiceDue
            val limit = vehicle.serviceIntervalKm
            if (overdue) {
                return "ПРОСРОЧЕНО ТО: пробег с последнего ТО " +
                        vehicle.kmSinceService.toInt() + " км (лимит " + limit.toInt() + ") — Hard Block"
            }
            val remaining = limit - vehicle.kmSinceService
            // Both ends are inclusive. With a limit of 10000 and 9200 km driven, remaining is 800
            // and "осталось 800 км" is shown. toInt truncates.
            if (0.0 <= remaining && remaining <= 1000.0) {
                return "Скоро ТО: осталось " + (limit - vehicle.kmSinceService).toInt() + " км"
            }
            val validUntil = vehicle.insuranceValidUntilMs
            // A non-positive validUntil means no date and skips this check.
            if (validUntil > 0L && validUntil < System.currentTimeMillis()) {
                return "Внимание: истёк срок полиса/техосмотра"
            }
            return "ТО в норме: до следующего " + (limit - vehicle.kmSinceService).toInt() + " км"
        }
    }
}

/** Builds the ServiceViewModel over the given stores (FuelScreen). */
class ServiceViewModelFactory(
    private val store: FuelQueueStore,
    private val vehicleStore: VehicleStore,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T = ServiceViewModel(store, vehicleStore) as T
}
