package app.screens2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import app.fieldwork.LastKnownLocation
import app.fieldwork.LastKnownPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defect.ui.ServiceViewModel
import ru.prrsi.montazhnik.R

/**
 * The mileage card under the fuel form: odometer and fuel level, the service status line, the
 * share of the service interval driven (FuelScanAction kind 1) and "record service" (its else kind).
 */
@Composable
fun MileageCardContent(viewModel: ServiceViewModel) {
    val vehicle = viewModel.getMileageState()
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
        Text(stringResource(R.string.dash_mileage) + ": " + vehicle.odometerKm.toInt() + " км",
            fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.fuel_title) + ": " + vehicle.fuelLevelL.toInt() + " / " + vehicle.fuelTankL.toInt() + " л",
            style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        LinearProgressIndicator(
            progress = { FuelScanAction(viewModel, 1).invoke() as Float },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Text(ServiceViewModel.serviceStatusText(vehicle), style = MaterialTheme.typography.bodySmall)
        if (viewModel.statusText.value.startsWith("ТО зафиксировано")) {
            Text(viewModel.statusText.value, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = { FuelScanAction(viewModel, 2).invoke() }, modifier = Modifier.fillMaxWidth()) {
            ScreenComposables2.lambda9.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The fuel "location" button (TaskDispatcher kind 18): without the fine-location permission the
 * message is fuel_no_location; otherwise the last GPS or network fix fills latitude/longitude,
 * and no fix also shows fuel_no_location. A fix is kept as the last known position.
 */
fun requestFuelLocation(vm: ServiceViewModel, context: Context) {
    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        vm.setMessage(vm.getString2(R.string.fuel_no_location))
        return
    }
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fix = try {
        manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    } catch (_: SecurityException) { null }
    if (fix == null) {
        vm.setMessage(vm.getString2(R.string.fuel_no_location))
    } else {
        vm.latitude.value = fix.latitude
        vm.longitude.value = fix.longitude
        // The fix becomes the last known position (weather for the field protocol, nearest manhole).
        LastKnownLocation(context).savePosition(LastKnownPosition(fix.time, fix.latitude, fix.longitude))
    }
}
