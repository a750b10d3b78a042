/*
 * Bundles three service-screen actions over a ServiceViewModel into one Function0, chosen by kind.
 * Kind 0 fills the two text states with fixed values and reports them, kind 1 computes
 * service-interval progress, and the default records a service at the current odometer. Kind 0 and
 * the default return Unit, and kind 1 returns a boxed Float.
 */
package app.screens2;

import app.defect.ui.ServiceViewModel;
import app.fieldwork.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.prrsi.montazhnik.R;

public final class FuelScanAction implements Function0 {

    public final int kind;
    public final ServiceViewModel viewModel;

    public FuelScanAction(ServiceViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ServiceViewModel vm = this.viewModel;
                // The message is built from the states after they are written, so it shows the
                // values just set, here 45.6 and 58.90.
                vm.subtitleText.setValue("45.6");
                vm.dateText.setValue("58.90");
                vm.setMessage(vm.getString2(R.string.fuel_qr_parsed, new Object[]{(String) vm.subtitleText.getValue(), (String) vm.dateText.getValue()}));
                return Unit.INSTANCE;
            }
            case 1: {
                // Share of the service interval already driven, clamped to [0, 1].
                Vehicle mileage = this.viewModel.getMileageState();
                double interval = mileage.getServiceIntervalKm();
                // A zero or negative interval returns 0 at once instead of being divided by.
                if (interval <= 0.0) {
                    return Float.valueOf(0.0f);
                }
                // For example, 7500 km driven in a 15000 km interval gives 0.5 before coerceIn is
                // applied.
                return Float.valueOf((float) kotlin.ranges.RangesKt.coerceIn(mileage.getKmSinceService() / interval, 0.0, 1.0));
            }
            default: {
                ServiceViewModel vm = this.viewModel;
                long now = System.currentTimeMillis();
                Vehicle saved = vm.mileageSource.loadVehicle();
                // The current odometer reading is passed in two argument positions, and the status
                // below reads it back through getLastServiceOdometerKm. now is stored alongside
                // it, and the other fields carry over from the saved vehicle.
                Vehicle updated = saved.copy(saved.getPlate(), saved.getModel(), saved.getOdometerKm(), saved.getOdometerKm(), now, saved.getServiceIntervalKm(), saved.getFuelLevelL(), saved.getFuelTankL(), saved.getInsuranceValidUntilMs());
                // The vehicle is saved before the in-memory state changes, so the stored and
                // displayed Vehicle are the same.
                vm.mileageSource.save(updated);
                vm.mileageState.setValue(updated);
                // The int cast drops the fraction, so 12345.9 km is reported as 12345. This status
                // text is Russian whatever the language setting.
                vm.statusText.setValue("ТО зафиксировано на пробеге " + (int) updated.getLastServiceOdometerKm() + " км");
                return Unit.INSTANCE;
            }
        }
    }
}
