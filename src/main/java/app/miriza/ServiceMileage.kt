package app.miriza

import app.defect.ui.ServiceViewModel

// applyMileage, moved here from SpliceCoroutine.kt, whose other parts wait for other areas.

fun applyMileage(vm: ServiceViewModel, mileage: Double, fallbackResetMileage: Double): Any {
    vm.mileageSource.updateOdometer(mileage)
    // A negative fallback resets to 0.0.
    val resetAt = if (fallbackResetMileage < 0.0) 0.0 else fallbackResetMileage
    // The odometer reading is updated before the reset.
    vm.mileageSource.resetOdometer(resetAt)
    return vm.mileageSource.loadVehicle()
}
