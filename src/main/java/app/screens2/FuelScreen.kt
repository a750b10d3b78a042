/*
 * Creates the fuel queue and vehicle stores, gets the service view model through a factory over
 * them, starts one load and draws the fuel content in a scaffold.
 */
package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.ServiceViewModel
import app.defect.ui.ServiceViewModelFactory
import app.fieldwork.FuelQueueStore
import app.fieldwork.VehicleStore
import ru.prrsi.montazhnik.R

@Composable
fun FuelScreen(
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val queueStore = FuelQueueStore(context.applicationContext)
    val vehicleStore = VehicleStore(context.applicationContext)
    // An existing instance kept for this owner is returned, so the factory and stores are used
    // only on first creation.
    val vm: ServiceViewModel = viewModel(
        factory = ServiceViewModelFactory(queueStore, vehicleStore),
    )

    // Keyed on Unit, this runs load once on entering composition, not on each recomposition.
    LaunchedEffect(Unit) {
        vm.load()
    }

    Scaffold(
        topBar = { CommonTopBar(stringResource(R.string.service_fuel_station_title), onBack) },
    ) { padding ->
        FuelScreenContent(vm, context, 1).invoke(padding)
    }
}
