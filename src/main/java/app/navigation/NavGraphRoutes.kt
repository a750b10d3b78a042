package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.field.SafetyState
import app.license.LicenseManager
import app.license.SubscriptionStatus
import app.screens2.DashboardScreen
import app.screens2.LaunchScreen
import app.screens2.NewFeaturesScreen
import app.screens2.SettingsScreen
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
    composable("home") {
        homeRoute(it, currentRoute, navController, currentRole, subscriptionBlocked, isEnabled, onBack, subscriptionStatus, workMode, onNavigate, licenseManager, onSettings, onLaunch, biometricEnabled, onLogout, safetyState)
    }
    composable("dashboard") { dashboardRoute(navController) }
    composable("new_features") { newFeaturesRoute(isEnabled, navController) }
    composable("settings") { settingsRoute(navController) }
}

/** Launch screen: its sign-in, payment, website and guide buttons are NavClickAction kinds 24-27. */
@Composable
fun launchRoute(isEnglish: Boolean, onLanguage: () -> Unit, navController: NavHostController, onExit: () -> Unit) {
    val actions = remember(navController) { (24..27).map { NavClickAction(navController, it) } }
    LaunchScreen(isEnglish, onLanguage, actions[0], onExit, actions[1], actions[2], actions[3])
}

/**
 * Home: MainScaffold with the bottom bar around the home screen (ContentNavDestination). The title
 * is the current route (the bottom bar marks its tab), the role decides the dispatcher tiles.
 */
@Composable
fun AnimatedContentScope.homeRoute(
    entry: NavBackStackEntry,
    currentRoute: String?,
    navController: NavHostController,
    currentRole: String,
    subscriptionBlocked: Boolean,
    isEnglish: Boolean,
    onMic: () -> Unit,
    subscriptionStatus: SubscriptionStatus,
    workMode: WorkMode?,
    onModeChange: (WorkMode) -> Unit,
    licenseManager: LicenseManager?,
    onLanguage: () -> Unit,
    onOledToggle: () -> Unit,
    isOled: Boolean,
    onExit: () -> Unit,
    safetyState: SafetyState,
) {
    ContentNavDestination(
        currentRoute, navController, currentRole, subscriptionBlocked, isEnglish, onMic, subscriptionStatus, workMode,
        { mode: Any? -> onModeChange(mode as WorkMode) }, licenseManager, onLanguage, onOledToggle, isOled, onExit, safetyState,
    ).invoke(this, entry, currentComposer, 0)
}

/**
 * Personal dashboard, as NavScreenContent kind 23 draws it (that file waits for its other screens):
 * back is NavClickAction kind 15.
 */
@Composable
fun dashboardRoute(navController: NavHostController) {
    val onBack = remember(navController) { NavClickAction(navController, 15) }
    DashboardScreen { onBack() }
}

/**
 * New-features hub, as AnimatedScreenLambda kind 6 draws it (that file waits for its other
 * screens): NavClickAction kind 9 goes back, 10-14 open inventory, ocr, fuel, warehouse and obd.
 */
@Composable
fun newFeaturesRoute(isEnglish: Boolean, navController: NavHostController) {
    val actions = remember(navController) { (9..14).map { NavClickAction(navController, it) } }
    NewFeaturesScreen(isEnglish, actions[0], actions[1], actions[2], actions[3], actions[4], actions[5])
}

/**
 * Settings, as NavDestinationContent kind 12 draws it (that file waits for its other screens): back
 * is NavClickAction kind 5.
 */
@Composable
fun settingsRoute(navController: NavHostController) {
    val onBack = remember(navController) { NavClickAction(navController, 5) }
    SettingsScreen { onBack() }
}
