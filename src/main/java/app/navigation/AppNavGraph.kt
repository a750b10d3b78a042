/*
 * Builds the app's navigation graph as a function object over NavGraphBuilder, so a NavHost can
 * take an instance as its builder lambda and call it once while building the graph. invoke
 * registers each string route with Navigation Compose's composable() and, in its content lambda,
 * calls a route function with the subset of constructor values that screen uses. The values are
 * fixed at construction and shared by every destination: one navController, one CoroutineScope,
 * one Context and the nullable stores. The route lambdas run only when their destination is shown,
 * so they read the values captured here, not values computed at navigation time.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.field.SafetyState
import app.license.LicenseManager
import app.license.SubscriptionStatus
import kotlinx.coroutines.CoroutineScope
import storage.PinManager
import storage.UserProfileStore
import storage.WorkMode

/**
 * NavHost graph builder: registers every route of the app together with the
 * dependencies its screen needs.
 */
class AppNavGraph(
    val isEnabled: Boolean,
    val onLaunch: () -> Unit,
    val navController: NavHostController,
    val onNavigate: () -> Unit,
    val biometricHandler: (() -> Unit) -> Unit,
    val gateStore: LicenseManager?,
    val lockStore: PinManager?,
    val accountId: String?,
    val locale: String,
    val showTutorial: Boolean,
    val onHomeAction: () -> Unit,
    val settingsStore: SubscriptionStatus,
    val repository: WorkMode?,
    val analyticsHandler: (WorkMode) -> Unit,
    val onLogout: () -> Unit,
    val isTablet: Boolean,
    val navOptions: SafetyState,
    val manualSource: String,
    val scope: CoroutineScope,
    val mentorId: String,
    val scannerConfig: UserProfileStore?,
    val context: Context,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each composable call adds one destination to the builder; a route string registered twice
     * would add a second destination for the same route. Nothing is composed here: the lambdas are
     * stored and invoked later by NavHost.
     */
    override fun invoke(model: NavGraphBuilder) {
        // These locals shadow properties that are all val, so the route lambdas see the same
        // values whether they capture the local or the property; onNavigate is read directly
        // without a local copy.
        val isEnabled = isEnabled
        val onLaunch = onLaunch
        val navController = navController
        model.composable("launch") {
            // onNavigate is passed to five routes (launch, biometric, gate, lock and home).
            launchRoute(isEnabled, onLaunch, navController, onNavigate)
        }
        model.composable("payment") {
            paymentRoute(navController)
        }
        model.composable("login") {
            loginRoute(isEnabled, navController)
        }
        model.composable("pin_setup") {
            pinSetupRoute(isEnabled, navController)
        }
        val biometricHandler = biometricHandler
        model.composable("biometric") {
            // biometricHandler takes a callback, (() -> Unit) -> Unit; the same handler is also
            // handed to the gate, field_protocol and safety_check routes.
            biometricRoute(isEnabled, biometricHandler, navController, onNavigate)
        }
        val gateStore = gateStore
        model.composable("gate") {
            // gateStore is a nullable LicenseManager and reaches the gate route unchanged, so the
            // route gets null when the graph was built without one. The same value also goes to
            // home, activation and warehouse.
            gateRoute(gateStore, navController, biometricHandler, onNavigate)
        }
        // Nullable with no default, so "lock" can be opened without a target; TargetNavContent
        // then unlocks to "home".
        val homeArg = navArgument("target") {
            type = NavType.StringType
            nullable = true
        }
        val lockStore = lockStore
        model.composable("lock", arguments = listOf(homeArg)) {
            // lockRoute does not receive the target argument as a parameter; it is declared only
            // on this destination, so it has to come from the back stack entry's arguments.
            lockRoute(lockStore, navController, onNavigate)
        }
        val accountId = accountId
        val locale = locale
        val showTutorial = showTutorial
        val onHomeAction = onHomeAction
        val settingsStore = settingsStore
        val repository = repository
        val analyticsHandler = analyticsHandler
        val onLogout = onLogout
        val isTablet = isTablet
        val navOptions = navOptions
        model.composable("home") {
            // Home takes the widest set of dependencies, fifteen values, including the
            // subscription status, work mode, analytics and logout callbacks, and the SafetyState
            // held in navOptions.
            homeRoute(accountId, navController, locale, showTutorial, isEnabled, onHomeAction, settingsStore, repository, analyticsHandler, gateStore, onLaunch, onLogout, isTablet, onNavigate, navOptions)
        }
        model.composable("activation") {
            activationRoute(gateStore, navController)
        }
        model.composable("reference") {
            // repository is a nullable WorkMode shared by the reference, manual_guide and home
            // routes.
            referenceRoute(navController, repository, isEnabled)
        }
        model.composable("reference/{sectionId}") {
            // The {sectionId} placeholder has no navArgument declaration, so Navigation treats it
            // as a string argument; a plain "reference" matches only the route above, because the
            // placeholder needs a path segment.
            referenceSectionRoute(navController, repository, isEnabled)
        }
        model.composable("reference/{sectionId}/article/{itemIndex}") {
            // itemIndex is declared the same way as sectionId, so it also arrives as a string; for
            // example, "reference/cables/article/3" gives sectionId "cables" and itemIndex "3".
            referenceArticleRoute(navController, repository, isEnabled)
        }
        val manualSource = manualSource
        model.composable("manual_guide") {
            // The three manual_guide routes mirror the reference trio but also take manualSource,
            // which the mentor route receives as well.
            manualGuideRoute(isEnabled, manualSource, repository, navController)
        }
        model.composable("manual_guide/{sectionId}") {
            manualGuideSectionRoute(isEnabled, manualSource, repository, navController)
        }
        model.composable("manual_guide/{sectionId}/article/{itemIndex}") {
            manualGuideArticleRoute(isEnabled, manualSource, repository, navController)
        }
        model.composable("glossary") {
            glossaryRoute(navController)
        }
        model.composable("calc") {
            // calc, fuel, road, brigade and warehouse take accountId, a nullable String, so each
            // of them also has to handle a null account.
            calcRoute(accountId, navController, showTutorial)
        }
        model.composable("calc_help") {
            calculatorHelpRoute(navController)
        }
        model.composable("calc_gpon") {
            gponCalculatorRoute(navController)
        }
        model.composable("gpon_wavelengths") {
            gponWavelengthCalculatorRoute(navController)
        }
        model.composable("fuel") {
            fuelRoute(accountId, navController)
        }
        model.composable("road") {
            roadRoute(accountId, navController)
        }
        model.composable("brigade") {
            brigadeRoute(accountId, navController)
        }
        val scope = scope
        model.composable("warehouse") {
            // The CoroutineScope comes from the constructor, so coroutines that warehouse or
            // barcode_scanner start in it follow the caller's lifetime and are not cancelled when
            // the destination leaves composition.
            warehouseRoute(scope, accountId, navController, showTutorial, gateStore)
        }
        model.composable("splice_check") {
            spliceCheckRoute(navController)
        }
        model.composable("drone") {
            droneRoute(navController)
        }
        model.composable("robotics_lab") {
            roboticsLabRoute(navController)
        }
        model.composable("bim_slam") {
            bimSlamRoute(navController)
        }
        model.composable("swarm") {
            swarmRoute(navController)
        }
        model.composable("tethered") {
            tetheredRoute(navController)
        }
        model.composable("mesh_power") {
            meshPowerRoute(navController)
        }
        model.composable("otdr_sim") {
            // A route string does not always match its function name: "otdr_sim" opens opticRoute,
            // "otdr_import" opens otdrReportRoute and "hybrid" opens ghostOverlayRoute, so
            // searches should cover both names.
            opticRoute(navController)
        }
        model.composable("offline_queue") {
            offlineQueueRoute(navController)
        }
        model.composable("gis") {
            gisRoute(navController)
        }
        model.composable("otdr_import") {
            otdrReportRoute(navController)
        }
        model.composable("predictive") {
            predictiveRoute(navController)
        }
        model.composable("splice_graph") {
            spliceGraphRoute(navController)
        }
        model.composable("decision_tree") {
            decisionTreeRoute(navController)
        }
        model.composable("documents") {
            documentsRoute(navController)
        }
        model.composable("acoustic") {
            // acoustic, thermal, defect_check, inventory, new_features and obd each take
            // isEnabled, the same flag given to launch, login, pin_setup and home.
            acousticRoute(navController, isEnabled)
        }
        model.composable("thermal") {
            thermalRoute(navController, isEnabled)
        }
        model.composable("defect_check") {
            defectCheckRoute(isEnabled, navController)
        }
        model.composable("client_card") {
            clientCardRoute(navController)
        }
        model.composable("rewards_store") {
            rewardsStoreRoute(navController)
        }
        model.composable("ocr") {
            ocrRoute(navController)
        }
        model.composable("dashboard") {
            dashboardRoute(navController)
        }
        model.composable("hybrid") {
            ghostOverlayRoute(navController)
        }
        model.composable("bi_dashboard") {
            biDashboardRoute(navController)
        }
        model.composable("split_view") {
            splitViewRoute(navController)
        }
        model.composable("d2d") {
            deviceToDeviceRoute(navController)
        }
        model.composable("hardware") {
            hardwareDashboardRoute(navController)
        }
        model.composable("data_protection") {
            dataProtectionRoute(navController)
        }
        model.composable("field_protocol") {
            fieldProtocolRoute(navController, biometricHandler)
        }
        model.composable("field_tools") {
            fieldToolsRoute(navController)
        }
        model.composable("hardware_ext") {
            hardwareExtensionRoute(navController)
        }
        model.composable("electrical") {
            electricalRoute(navController)
        }
        model.composable("AGENT_RULES") {
            // Unlike the other routes, this one is upper-case, and navigate calls must use this
            // spelling.
            agentRulesRoute(navController)
        }
        val mentorId = mentorId
        model.composable("mentor") {
            // mentor passes on onHomeAction, the same callback home receives, together with
            // manualSource and mentorId.
            mentorRoute(navController, manualSource, onHomeAction, mentorId)
        }
        model.composable("presentation") {
            presentationRoute(navController)
        }
        model.composable("book") {
            technicianBookRoute(navController)
        }
        model.composable("stp_history") {
            stpHistoryRoute(navController)
        }
        model.composable("daily_log") {
            dailyLogRoute(navController)
        }
        model.composable("camera") {
            cameraRoute(navController)
        }
        val scannerConfig = scannerConfig
        val context = context
        model.composable("barcode_scanner") {
            // The scanner receives the Context supplied to the constructor, not one read from
            // composition, together with the nullable UserProfileStore held in scannerConfig.
            barcodeScannerRoute(navController, scope, scannerConfig, context)
        }
        model.composable("safety_check") {
            // safety_check gets both isEnabled and biometricHandler, so the screen can act on the
            // flag and also start a biometric prompt.
            safetyCheckRoute(isEnabled, navController, biometricHandler)
        }
        model.composable("baggage") {
            baggageRoute(navController)
        }
        model.composable("inventory") {
            inventoryRoute(isEnabled, navController)
        }
        model.composable("job_stack") {
            jobStackRoute(navController)
        }
        model.composable("new_features") {
            newFeaturesRoute(isEnabled, navController)
        }
        model.composable("obd") {
            obdRoute(isEnabled, navController)
        }
        model.composable("maintenance") {
            maintenanceRoute(navController)
        }
        model.composable("settings") {
            settingsRoute(navController)
        }
        model.composable("ar_assistant") {
            arAssistantRoute(navController)
        }
        model.composable("dispatch_report") {
            dispatchReportRoute(navController)
        }
        model.composable("checklists") {
            checklistsRoute(navController)
        }
        model.composable("checklist/{checklistId}") {
            // checklistId is an undeclared placeholder and arrives as a string; "checklists" and
            // "checklist/{checklistId}" are separate destinations that differ in the plural and in
            // the path segment.
            checklistRoute(navController)
        }
    }
}
