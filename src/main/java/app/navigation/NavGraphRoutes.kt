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
import app.screens2.BaggageScreen
import app.screens2.InventoryScreens
import app.screens2.StpHistoryScreen
import app.screens2.BarcodeScannerScreen
import app.screens2.onBarcodeScanned
import app.screens2.LaunchScreen
import app.screens2.WarehouseScreen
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
    composable("warehouse") { warehouseRoute(coroutineScope, currentRoute, navController, subscriptionBlocked, licenseManager) }
    composable("baggage") { baggageRoute(navController) }
    composable("barcode_scanner") { barcodeScannerRoute(navController, coroutineScope, userProfileStore, context) }
    composable("inventory") { inventoryRoute(isEnabled, navController) }
    composable("stp_history") { stpHistoryRoute(navController) }
}

/** Launch screen: its sign-in, payment, website and guide buttons are NavClickAction kinds 24-27. */
@Composable
fun launchRoute(isEnglish: Boolean, onLanguage: () -> Unit, navController: NavHostController, onExit: () -> Unit) {
    val actions = remember(navController) { (24..27).map { NavClickAction(navController, it) } }
    LaunchScreen(isEnglish, onLanguage, actions[0], onExit, actions[1], actions[2], actions[3])
}

/**
 * Warehouse (bottom tab), as NavGroupContent and ScreenContentLambda kind 0 draw it: MainScaffold
 * around WarehouseScreen, whose requests are disabled while the subscription blocks navigation.
 * An item's "В сумку" opens the baggage (h_2 kind 21).
 */
@Composable
fun warehouseRoute(scope: CoroutineScope, currentRoute: String?, navController: NavHostController, blocked: Boolean, licenseManager: LicenseManager?) {
    MainScaffold(currentRoute, { route -> navController.navigate(route) { launchSingleTop = true } }) {
        WarehouseScreen({ navController.popBackStack() }, !blocked, licenseManager) { navController.navigate("baggage") }
    }
}

/** Baggage (NavDestinationContent kind 9): back pops, the scan button opens "barcode_scanner". */
@Composable
fun baggageRoute(navController: NavHostController) {
    BaggageScreen({ navController.popBackStack() }, onDeviceConnected = { navController.navigate("barcode_scanner") })
}

/**
 * Barcode scanner (NavComposable kind 2): a code read binds a tool by its MAC or activates an
 * employee by order QR, then the scanner closes (onBarcodeScanned).
 */
@Composable
fun barcodeScannerRoute(navController: NavHostController, scope: CoroutineScope, store: UserProfileStore?, context: Context) {
    BarcodeScannerScreen({ navController.popBackStack() }) { code -> onBarcodeScanned(scope, store, context, navController, code) }
}

/** Tool inventory check (AnimatedScreenLambda kind 5: NavClickAction kinds 1 back and 2 scanner). */
@Composable
fun inventoryRoute(isEnglish: Boolean, navController: NavHostController) {
    val actions = remember(navController) { listOf(NavClickAction(navController, 1), NavClickAction(navController, 2)) }
    InventoryScreens.InventoryScreen(isEnglish, { actions[0].invoke() }, onActions = { actions[1].invoke() })
}

/** STP traceability history (NavDestinationContent kind 6). */
@Composable
fun stpHistoryRoute(navController: NavHostController) {
    StpHistoryScreen { navController.popBackStack() }
}

