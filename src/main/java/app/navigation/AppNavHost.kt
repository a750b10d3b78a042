@file:JvmName("AppNavHost")

package app.navigation

import llm.assistantInvoke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.license.LicenseManager
import app.license.SubscriptionState
import app.license.SubscriptionStatus
import app.field.SafetyState
import app.fieldwork.AuthSession
import app.screens2.CriticalAlertScreen
import kotlinx.coroutines.launch
import storage.PinManager
import storage.UserProfileStore
import storage.WorkMode
import ui.components.BottomNavBar

@Composable
fun AppNavHost(
    navController: NavHostController = rememberNavController(),
    onBack: () -> Unit,
    startRoute: String,
    licenseManager: LicenseManager?,
    workMode: WorkMode?,
    onNavigate: (WorkMode) -> Unit,
    onSettings: () -> Unit,
    onLaunch: () -> Unit,
    biometricEnabled: Boolean,
    userProfileStore: UserProfileStore?,
    isEnabled: Boolean,
    manualSource: String,
    onLogout: () -> Unit,
    onBiometric: (() -> Unit) -> Unit,
    pinManager: PinManager?,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current.applicationContext
    val authSessionManager = remember(context) {
        try {
            AuthSession(context)
        } catch (e: Exception) {
            null
        }
    }

    // Read on every recomposition (each route change): a sign-in in the app stores a new user.
    val currentRole = authSessionManager?.currentUser()?.role.orEmpty()

    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    LaunchedEffect(Unit) {
        licenseManager?.let { manager -> coroutineScope.launch { manager.verify() } }
    }

    // Signed-in users start at home, everyone else at the launch screen. Remembered: the token a
    // sign-in saves must not move the start of the graph under the screens that follow it.
    val initialRoute = remember(authSessionManager) { authSessionManager?.let { session ->
        if (session.storage.readValue("token").isNullOrEmpty()) "launch" else "home"
    } ?: "launch" }

    val subscriptionStatus = licenseManager?.licenseState?.value ?: SubscriptionStatus.unknown

    val subscriptionBlocked = subscriptionStatus.state.let { st ->
        st == SubscriptionState.EXPIRED ||
        st == SubscriptionState.REVOKED ||
        st == SubscriptionState.TRIAL_EXPIRED ||
        // Unknown state whose last successful verification is older than three days.
        licenseManager?.run {
            licenseState.value.state == SubscriptionState.UNKNOWN &&
                prefs.getLong("last_verified_ms", 0L).let { last ->
                    last != 0L && System.currentTimeMillis() - last > 259200000L
                }
        } == true
    }

    val safetyState = remember { SafetyState.DEFAULT }

    // A route the graph holds opens as it is; spoken words go through the assistant's command
    // routing (llm.assistantInvoke), under the same subscription block.
    LaunchedEffect(startRoute) {
        if (startRoute.isEmpty() || navController.graph.findNode(startRoute) != null) {
            navigateUnlessSuppressed(startRoute, navController, subscriptionBlocked)
        } else {
            assistantInvoke(null, navController, startRoute, subscriptionBlocked, 1)
        }
    }

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        NavHost(
            navController = navController,
            startDestination = initialRoute,
            // Built inside a lambda that captures the values, so the NavHost rebuilds the graph when
            // one changes (a sign-in's role, the work mode, the subscription block).
            builder = { AppNavGraph(
                isEnabled,
                onSettings,
                navController,
                onLogout,
                onBiometric,
                licenseManager,
                pinManager,
                currentRoute,
                currentRole,
                subscriptionBlocked,
                onBack,
                subscriptionStatus,
                workMode,
                onNavigate,
                onLaunch,
                biometricEnabled,
                safetyState,
                manualSource,
                coroutineScope,
                startRoute,
                userProfileStore,
                context,
            )(this) },
        )
    }

    safetyState.pendingAction.value?.let { alert ->
        CriticalAlertScreen(alert, null) {}
    }
}

/** Navigates to [route] unless [suppressed] is set or no route was asked for yet. */
fun navigateUnlessSuppressed(
    route: String,
    navController: NavHostController,
    suppressed: Boolean,
) { if (!suppressed && route.isNotEmpty()) navController.navigate(route) }

@Composable
fun MainScaffold(
    title: String?,
    onNavigate: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        bottomBar = { BottomNavBar(title.orEmpty(), onNavigate) },
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
