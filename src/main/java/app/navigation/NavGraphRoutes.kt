package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.field.SafetyState
import app.license.LicenseManager
import app.license.SubscriptionStatus
import app.screens2.AcousticScreen
import app.screens2.ElectricalScreen
import app.screens2.FieldProtocolScreen
import app.screens2.FieldToolsScreen
import app.screens2.GisScreen
import app.screens2.GponWavelengthsScreen
import app.screens2.LaunchScreen
import app.screens2.OtdrImportScreen
import app.screens2.SimulatorScreen
import app.screens2.SpliceGraphScreen
import app.screens2.ThermalScreen
import app.screens2.spliceCheckScreen
import kotlinx.coroutines.CoroutineScope
import storage.PinManager
import storage.UserProfileStore
import storage.WorkMode

/** The NavHost graph: the routes registered so far, each drawn by its content code. */
fun appNavGraph(
    isEnabled: Boolean,
    onSettings: () -> Unit,
    navController: NavHostController,
    onLogout: () -> Unit,
    onBiometric: (() -> Unit) -> Unit,
    licenseManager: LicenseManager?,
    pinManager: PinManager?,
    currentRoute: String?,
    currentRole: String,
    subscriptionBlocked: Boolean,
    onBack: () -> Unit,
    subscriptionStatus: SubscriptionStatus,
    workMode: WorkMode?,
    onNavigate: (WorkMode) -> Unit,
    onLaunch: () -> Unit,
    biometricEnabled: Boolean,
    safetyState: SafetyState,
    manualSource: String,
    coroutineScope: CoroutineScope,
    startRoute: String,
    userProfileStore: UserProfileStore?,
    context: Context,
): NavGraphBuilder.() -> Unit = {
    composable("launch") { launchRoute(isEnabled, onSettings, navController, onLogout) }
    composable("otdr_sim") { opticRoute(navController) }
    composable("otdr_import") { otdrReportRoute(navController) }
    composable("splice_graph") { spliceGraphRoute(navController) }
    composable("calc_gpon") { gponCalculatorRoute(navController) }
    composable("gpon_wavelengths") { gponWavelengthCalculatorRoute(navController) }
    composable("splice_check") { spliceCheckRoute(navController) }
    composable("acoustic") { acousticRoute(navController, isEnabled) }
    composable("thermal") { thermalRoute(navController, isEnabled) }
    composable("field_protocol") { fieldProtocolRoute(navController, onBiometric) }
    composable("gis") { gisRoute(navController) }
    composable("field_tools") { fieldToolsRoute(navController) }
    composable("electrical") { electricalRoute(navController) }
}

/** Launch screen: its sign-in, payment, website and guide buttons are NavClickAction kinds 24-27. */
@Composable
fun launchRoute(isEnglish: Boolean, onLanguage: () -> Unit, navController: NavHostController, onExit: () -> Unit) {
    val actions = remember(navController) { (24..27).map { NavClickAction(navController, it) } }
    LaunchScreen(isEnglish, onLanguage, actions[0], onExit, actions[1], actions[2], actions[3])
}

/**
 * OTDR simulator, as NavScreenContent kind 12 draws it (that file waits for its other screens):
 * back is NavigateAction2 kind 18, a popBackStack (NavigateAction2 is not in the build yet).
 */
@Composable
fun opticRoute(navController: NavHostController) {
    SimulatorScreen { navController.popBackStack() }
}

/** OTDR trace import, as NavScreenContent kind 15 draws it: back is NavActionCallback kind 28 (pop). */
@Composable
fun otdrReportRoute(navController: NavHostController) {
    OtdrImportScreen { navController.popBackStack() }
}

/** Splice graph, as NavScreenContent kind 17 draws it: back is NavActionCallback kind 26 (pop), no route. */
@Composable
fun spliceGraphRoute(navController: NavHostController) {
    SpliceGraphScreen({ navController.popBackStack() }, null)
}

/** GPON wavelengths from the calculator, as NavScreenContent kind 2 draws it: back is NavActionRunner kind 11 (pop). */
@Composable
fun gponCalculatorRoute(navController: NavHostController) {
    GponWavelengthsScreen { navController.popBackStack() }
}

/** GPON wavelengths from the home tile, as NavScreenContent kind 4 draws it: back is NavActionCallback kind 12 (pop). */
@Composable
fun gponWavelengthCalculatorRoute(navController: NavHostController) {
    GponWavelengthsScreen { navController.popBackStack() }
}

/** Splice check by photo, as NavScreenContent kind 5 draws it: back is NavigateAction2 kind 13 (pop). */
@Composable
fun spliceCheckRoute(navController: NavHostController) {
    spliceCheckScreen { navController.popBackStack() }
}

/**
 * Acoustic noise meter, as AnimatedScreenLambda kind 2 draws it (that file waits for its other
 * screens): back is its ButtonSlot kind 9 (pop); [isEnglish] picks the texts.
 */
@Composable
fun acousticRoute(navController: NavHostController, isEnglish: Boolean) {
    AcousticScreen({ navController.popBackStack() }, isEnglish)
}

/** Thermal check, as AnimatedScreenLambda kind 3 draws it: back is NavClickAction kind 4 (ObdScreenUpdate there; pop). */
@Composable
fun thermalRoute(navController: NavHostController, isEnglish: Boolean) {
    ThermalScreen({ navController.popBackStack() }, isEnglish)
}

/**
 * Field work protocol (no content lambda of it was found; AppNavGraph passes the biometric handler
 * beside the controller): back pops; the photo stage opens the camera route when the graph has one.
 */
@Composable
fun fieldProtocolRoute(navController: NavHostController, onBiometric: (() -> Unit) -> Unit) {
    FieldProtocolScreen({ navController.popBackStack() }) {
        if (navController.graph.findNode("camera") != null) navController.navigate("camera")
    }
}

/** GIS, as NavScreenContent kind 14 draws it: back is NavActionCallback kind 25 (pop). */
@Composable
fun gisRoute(navController: NavHostController) {
    GisScreen { navController.popBackStack() }
}

/** Field tools, as NavDestinationContent kind 0 draws it (FieldToolsContent there): back pops. */
@Composable
fun fieldToolsRoute(navController: NavHostController) {
    FieldToolsScreen { navController.popBackStack() }
}

/** Electrical checks, as NavDestinationContent kind 2 draws it: back pops. */
@Composable
fun electricalRoute(navController: NavHostController) {
    ElectricalScreen { navController.popBackStack() }
}
