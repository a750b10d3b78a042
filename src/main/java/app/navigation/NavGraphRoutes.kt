package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.field.SafetyState
import app.license.LicenseManager
import app.license.SubscriptionStatus
import app.screens2.LaunchScreen
import app.screens2.CalcScreen
import app.screens2.ManualGuideArticleScreen
import app.screens2.ManualGuideScreen
import app.screens2.ManualGuideSectionScreen
import app.screens2.ActivationScreen
import app.screens2.BiometricScreen
import app.screens2.LockScreen
import app.screens2.FieldProtocolScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.alerts.AlertPollingJob
import app.fieldwork.WarehouseItem
import storage.PinManager
import storage.UserProfileStore
import storage.WorkMode

/**
 * Launch screen, drawn by AnimatedTransitionLambda kind 1: its sign-in, payment, website and guide
 * buttons are NavClickAction kinds 24-27.
 */
@Composable
fun AnimatedContentScope.launchRoute(isEnglish: Boolean, onLanguage: () -> Unit, navController: NavHostController, onExit: () -> Unit) {
    AnimatedTransitionLambda(isEnglish, onLanguage, navController, onExit).invoke(this, destinationEntry(), currentComposer, 0)
}

/** The back stack entry of the destination being drawn (the NavHost provides it as the view-model store owner). */
@Composable
private fun destinationEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * Home: MainScaffold with the bottom bar around the home screen (ContentNavDestination). The title
 * is the current route (the bottom bar marks its tab), the role decides the dispatcher tiles. The
 * parameters are the ones AppNavGraph passes; the back stack entry the lambda checks is the
 * destination's own, which the NavHost provides as the view-model store owner.
 */
@Composable
fun AnimatedContentScope.homeRoute(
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
    ).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Personal dashboard, as NavScreenContent kind 23 draws it:
 * back is NavClickAction kind 15.
 */
@Composable
fun AnimatedContentScope.dashboardRoute(navController: NavHostController) {
    NavScreenContent(navController, 23).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * New-features hub, drawn by AnimatedScreenLambda kind 6: NavClickAction kind 9 goes back, 10-14
 * open inventory, ocr, fuel, warehouse and obd.
 */
@Composable
fun AnimatedContentScope.newFeaturesRoute(isEnglish: Boolean, navController: NavHostController) {
    AnimatedScreenLambda(isEnglish, navController, 6).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Settings, as NavDestinationContent kind 12 draws it: back
 * is NavClickAction kind 5.
 */
@Composable
fun AnimatedContentScope.settingsRoute(navController: NavHostController) {
    NavDestinationContent(navController, 12).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Login, drawn by AnimatedScreenLambda kind 0: back is NavClickAction kind 7, a sign-in kind 8 ("pin_setup"). */
@Composable
fun AnimatedContentScope.loginRoute(isEnglish: Boolean, navController: NavHostController) {
    AnimatedScreenLambda(isEnglish, navController, 0).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * PIN setup, drawn by AnimatedScreenLambda kind 1: NavigateAction2 kinds 9 (back) and 10 (home,
 * dropping pin_setup and launch from the stack).
 */
@Composable
fun AnimatedContentScope.pinSetupRoute(isEnglish: Boolean, navController: NavHostController) {
    AnimatedScreenLambda(isEnglish, navController, 1).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * PIN lock, drawn by TargetNavContent: PinEntryHandler 0 checks a PIN (5 failures wipe local
 * data), 1 stores a new one; an unlock (LockUnlockAction) goes to the route in the argument
 * "target", else home; PinManagerLambda 13 tells whether the PIN is still the default one.
 */
@Composable
fun AnimatedContentScope.lockRoute(pinManager: PinManager?, navController: NavHostController, onForgot: () -> Unit) {
    TargetNavContent(pinManager, navController, onForgot).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Biometric sign-in, drawn by AnimatedTransitionLambda kind 0: NavigateAction 0 hands the prompt
 * the way to the licence gate in place of this screen, NavActionCallback kind 10 opens the gate.
 */
@Composable
fun AnimatedContentScope.biometricRoute(isEnglish: Boolean, onBiometric: (() -> Unit) -> Unit, navController: NavHostController, onExit: () -> Unit) {
    AnimatedTransitionLambda(isEnglish, onBiometric, navController, onExit).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Licence key gate, drawn by NavComposable kind 1: an accepted key goes home in place of the gate
 * (NavigateAction2 kind 11); without a LicenseManager it draws nothing.
 */
@Composable
fun AnimatedContentScope.gateRoute(licenseManager: LicenseManager?, navController: NavHostController, onBiometric: (() -> Unit) -> Unit, onCancel: () -> Unit) {
    NavComposable(licenseManager, navController, onBiometric, onCancel).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Warehouse (bottom tab): NavGroupContent draws MainScaffold around ScreenContentLambda kind 0's
 * WarehouseScreen, whose requests are disabled while the subscription blocks navigation. An item's
 * "В сумку" refreshes it and opens the baggage (WarehouseBaggageAction).
 */
@Composable
fun AnimatedContentScope.warehouseRoute(scope: CoroutineScope, currentRoute: String?, navController: NavHostController, blocked: Boolean, licenseManager: LicenseManager?) {
    NavGroupContent(currentRoute, navController, blocked, licenseManager, scope).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * A warehouse item's "В сумку" (ReferenceListLambda kind 21, moved here): refreshes the item
 * (AlertPollingJob.refreshWarehouseItem) and opens the baggage (NavActions kind 16: single top).
 */
internal class WarehouseBaggageAction(private val scope: CoroutineScope, private val nav: NavHostController) : (WarehouseItem) -> Unit {
    override fun invoke(item: WarehouseItem) {
        // The job is launched and navigation follows at once. Navigation never waits for
        // the job to finish.
        scope.launch { AlertPollingJob().refreshWarehouseItem(item) }
        nav.navigate("baggage") { NavActions(16)(this) }
    }
}

/**
 * Diagnostic-fee payment: NavScreenContent kind 3; back (NavigateAction2 kind
 * 15) pops the stack.
 */
@Composable
fun AnimatedContentScope.paymentRoute(navController: NavHostController) {
    NavScreenContent(navController, 3).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Licence activation: ActivationScreen with the LicenseManager (no content lambda holds it); back pops the stack. */
@Composable
fun activationRoute(licenseManager: LicenseManager?, navController: NavHostController) {
    if (licenseManager != null) ActivationScreen(licenseManager) { navController.popBackStack() }
}

/** Data protection demo: NavScreenContent's default kind; back (NavClickAction kind 23) pops the stack. */
@Composable
fun AnimatedContentScope.dataProtectionRoute(navController: NavHostController) {
    NavScreenContent(navController, 29).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Offline queue, as NavScreenContent kind 13 draws it; its back action there is
 * NavigateAction2 kind 19, which pops the back stack.
 */
@Composable
fun AnimatedContentScope.offlineQueueRoute(navController: NavHostController) {
    NavScreenContent(navController, 13).invoke(this, destinationEntry(), currentComposer, 0)
}
/** Baggage (NavDestinationContent kind 9): back pops, the scan button opens "barcode_scanner". */
@Composable
fun AnimatedContentScope.baggageRoute(navController: NavHostController) {
    NavDestinationContent(navController, 9).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Barcode scanner, drawn by NavComposable kind 2: a code read binds a tool by its MAC or activates
 * an employee by order QR, then the scanner closes (onBarcodeScanned); back is NavActionCallback kind 2.
 */
@Composable
fun AnimatedContentScope.barcodeScannerRoute(navController: NavHostController, scope: CoroutineScope, store: UserProfileStore?, context: Context) {
    NavComposable(navController, scope, store, context).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Tool inventory check, drawn by AnimatedScreenLambda kind 5: NavClickAction kinds 1 (back) and 2 (scanner). */
@Composable
fun AnimatedContentScope.inventoryRoute(isEnglish: Boolean, navController: NavHostController) {
    AnimatedScreenLambda(isEnglish, navController, 5).invoke(this, destinationEntry(), currentComposer, 0)
}

/** STP traceability history (NavDestinationContent kind 6). */
@Composable
fun AnimatedContentScope.stpHistoryRoute(navController: NavHostController) {
    NavDestinationContent(navController, 6).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Documents (NavScreenContent kind 19: showDocumentScreen, i.e. DocumentScreen); back pops. */
@Composable
fun AnimatedContentScope.documentsRoute(navController: NavHostController) {
    NavScreenContent(navController, 19).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Manual guide index, drawn by VariantNavDestination kind 0: back is NavigateAction2 kind 17 (pop),
 * a section card opens "manual_guide/{id}" (RouteNavigator kind 9).
 */
@Composable
fun AnimatedContentScope.manualGuideRoute(isAgent: Boolean, guideKey: String, workMode: WorkMode?, navController: NavHostController) {
    VariantNavDestination(isAgent, guideKey, workMode, navController, 0).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * One guide section, drawn by VariantNavDestination kind 1: section 1 when the id is missing or not
 * a number; an article opens "manual_guide/{sectionId}/article/{index}" (ArticleNavAction kind 1).
 */
@Composable
fun AnimatedContentScope.manualGuideSectionRoute(isAgent: Boolean, guideKey: String, workMode: WorkMode?, navController: NavHostController) {
    VariantNavDestination(isAgent, guideKey, workMode, navController, 1).invoke(this, destinationEntry(), currentComposer, 0)
}

/** One guide article, drawn by VariantNavDestination's default kind: section 1, item 0 by default; back is NavActionRunner kind 6 (pop). */
@Composable
fun AnimatedContentScope.manualGuideArticleRoute(isAgent: Boolean, guideKey: String, workMode: WorkMode?, navController: NavHostController) {
    VariantNavDestination(isAgent, guideKey, workMode, navController, 2).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Calculator (bottom tab), as NavRouteContent kind 0 draws it: MainScaffold (RouteNavigator 3)
 * around ReferenceArticleNav kind 0, which draws CalcScreen, licensed unless the subscription
 * blocks, with NavigateAction2 kinds 0-3 (back, "activation", "calc_help", "calc_gpon").
 */
@Composable
fun AnimatedContentScope.calcRoute(currentRoute: String?, navController: NavHostController, blocked: Boolean) {
    NavRouteContent(currentRoute, navController, blocked).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Calculator help (NavScreenContent kind 1): back pops. */
@Composable
fun AnimatedContentScope.calculatorHelpRoute(navController: NavHostController) {
    NavScreenContent(navController, 1).invoke(this, destinationEntry(), currentComposer, 0)
}

/** GPON wavelengths from the calculator, as NavScreenContent kind 2 draws it: back is NavActionRunner kind 11 (pop). */
@Composable
fun AnimatedContentScope.gponCalculatorRoute(navController: NavHostController) {
    NavScreenContent(navController, 2).invoke(this, destinationEntry(), currentComposer, 0)
}

/** GPON wavelengths from the home tile, as NavScreenContent kind 4 draws it: back is NavActionCallback kind 12 (pop). */
@Composable
fun AnimatedContentScope.gponWavelengthCalculatorRoute(navController: NavHostController) {
    NavScreenContent(navController, 4).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Glossary (NavScreenContent kind 0): back pops. */
@Composable
fun AnimatedContentScope.glossaryRoute(navController: NavHostController) {
    NavScreenContent(navController, 0).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Fuel (bottom tab), as NavSectionContent kind 0 and NavActionContent kind 1 draw it: MainScaffold
 * (RouteNavigator 2) around FuelScreen, whose back pops the stack.
 */
@Composable
fun AnimatedContentScope.fuelRoute(currentRoute: String?, navController: NavHostController) {
    NavSectionContent(currentRoute, navController, 0).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Road (bottom tab), as NavSectionContent kind 1 and NavActionContent kind 0 draw it: MainScaffold (RouteNavigator 1) around RoadScreen. */
@Composable
fun AnimatedContentScope.roadRoute(currentRoute: String?, navController: NavHostController) {
    NavSectionContent(currentRoute, navController, 1).invoke(this, destinationEntry(), currentComposer, 0)
}


/** Job stack (NavDestinationContent kind 10): its back action, NavClickAction kind 22, pops the stack. */
@Composable
fun AnimatedContentScope.jobStackRoute(navController: NavHostController) {
    NavDestinationContent(navController, 10).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Daily work log (NavDestinationContent kind 7): its back action, NavActionCallback kind 21, pops the stack. */
@Composable
fun AnimatedContentScope.dailyLogRoute(navController: NavHostController) {
    NavDestinationContent(navController, 7).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Client card (NavScreenContent kind 20): its back action, NavActionCallback kind 19, pops the stack. */
@Composable
fun AnimatedContentScope.clientCardRoute(navController: NavHostController) {
    NavScreenContent(navController, 20).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * OTDR simulator, as NavScreenContent kind 12 draws it:
 * back is NavigateAction2 kind 18, a popBackStack.
 */
@Composable
fun AnimatedContentScope.opticRoute(navController: NavHostController) {
    NavScreenContent(navController, 12).invoke(this, destinationEntry(), currentComposer, 0)
}

/** OTDR trace import, as NavScreenContent kind 15 draws it: back is NavActionCallback kind 28 (pop). */
@Composable
fun AnimatedContentScope.otdrReportRoute(navController: NavHostController) {
    NavScreenContent(navController, 15).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Splice graph, as NavScreenContent kind 17 draws it: back is NavActionCallback kind 26 (pop), no route. */
@Composable
fun AnimatedContentScope.spliceGraphRoute(navController: NavHostController) {
    NavScreenContent(navController, 17).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Splice check by photo, as NavScreenContent kind 5 draws it: back is NavigateAction2 kind 13 (pop). */
@Composable
fun AnimatedContentScope.spliceCheckRoute(navController: NavHostController) {
    NavScreenContent(navController, 5).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Acoustic noise meter, drawn by AnimatedScreenLambda kind 2: back is NavActionCallback kind 9
 * (pop); [isEnglish] picks the texts.
 */
@Composable
fun AnimatedContentScope.acousticRoute(navController: NavHostController, isEnglish: Boolean) {
    AnimatedScreenLambda(isEnglish, navController, 2).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Thermal check, drawn by AnimatedScreenLambda kind 3: back is NavClickAction kind 4 (pop). */
@Composable
fun AnimatedContentScope.thermalRoute(navController: NavHostController, isEnglish: Boolean) {
    AnimatedScreenLambda(isEnglish, navController, 3).invoke(this, destinationEntry(), currentComposer, 0)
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
fun AnimatedContentScope.gisRoute(navController: NavHostController) {
    NavScreenContent(navController, 14).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Field tools, as NavDestinationContent kind 0 draws it (FieldToolsContent there): back pops. */
@Composable
fun AnimatedContentScope.fieldToolsRoute(navController: NavHostController) {
    NavDestinationContent(navController, 0).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Electrical checks, as NavDestinationContent kind 2 draws it: back pops. */
@Composable
fun AnimatedContentScope.electricalRoute(navController: NavHostController) {
    NavDestinationContent(navController, 2).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Device-to-device link, as NavScreenContent kind 27 draws it: back is NavActionCallback kind 2 (pop). */
@Composable
fun AnimatedContentScope.deviceToDeviceRoute(navController: NavHostController) {
    NavScreenContent(navController, 27).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * OBD-II diagnostics: back is ObdScreenUpdate (NavClickAction) kind 3 (pop), as AnimatedScreenLambda's
 * default kind passes it. The screen is ObdScreen.kt's (mode card, adapters, demo scenarios,
 * passenger view), whose parts ObdComposables2.obdScreen, the one-card version that lambda names, lacks.
 */
@Composable
fun obdRoute(isEnglish: Boolean, navController: NavHostController) {
    val onBack = remember(navController) { NavClickAction(navController, 3) }
    app.screens2.ObdScreen(isEnglish) { onBack() }
}

/** Rewards store (NavScreenContent kind 21): back is NavigateAction2 kind 14 (pop). */
@Composable
fun AnimatedContentScope.rewardsStoreRoute(navController: NavHostController) {
    NavScreenContent(navController, 21).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Split view (NavScreenContent kind 26): back pops. */
@Composable
fun AnimatedContentScope.splitViewRoute(navController: NavHostController) {
    NavScreenContent(navController, 26).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Hybrid architecture, registered under "hybrid" (NavScreenContent kind 24): back pops. */
@Composable
fun AnimatedContentScope.ghostOverlayRoute(navController: NavHostController) {
    NavScreenContent(navController, 24).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Mesh network and power status (NavScreenContent kind 11): back pops. */
@Composable
fun AnimatedContentScope.meshPowerRoute(navController: NavHostController) {
    NavScreenContent(navController, 11).invoke(this, destinationEntry(), currentComposer, 0)
}

/** External hardware summary (NavDestinationContent kind 1: HardwareRouterScreen): back (NavActionRunner kind 7) pops. */
@Composable
fun AnimatedContentScope.hardwareExtensionRoute(navController: NavHostController) {
    NavDestinationContent(navController, 1).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Presentation (NavDestinationContent kind 4: PresentationScreen): back (NavigateAction2 kind 6) pops. */
@Composable
fun AnimatedContentScope.presentationRoute(navController: NavHostController) {
    NavDestinationContent(navController, 4).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Dispatch report (NavDestinationContent kind 14: DispatchReportScreen with no API given); back pops. */
@Composable
fun AnimatedContentScope.dispatchReportRoute(navController: NavHostController) {
    NavDestinationContent(navController, 14).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Decision and fault trees, as NavScreenContent kind 18 draws it: back is NavActionCallback
 * kind 7 (pop), its "run OTDR" action kind 8 opens the OTDR trace import.
 */
@Composable
fun AnimatedContentScope.decisionTreeRoute(navController: NavHostController) {
    NavScreenContent(navController, 18).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Checklists, as NavDestinationContent kind 15 draws it: back is NavClickAction kind 28 (pop), a
 * card opens "checklist/{id}" (RouteNavigator kind 7).
 */
@Composable
fun checklistsRoute(navController: NavHostController) {
    val onOpen = remember(navController) { RouteNavigator(navController, 7) }
    app.screens2.ChecklistsScreen({ navController.popBackStack() }, { onOpen(it) }, checklistSelections())
}

/**
 * The checklist selections, held by the activity so that the list's progress shows what was ticked
 * in a checklist (the desktop host's default factory cannot build an AndroidViewModel).
 */
@Composable
private fun checklistSelections(): app.defect.ui.SelectionViewModel {
    val context = androidx.compose.ui.platform.LocalContext.current
    return androidx.lifecycle.viewmodel.compose.viewModel(context as androidx.lifecycle.ViewModelStoreOwner) {
        app.defect.ui.SelectionViewModel(context.applicationContext as android.app.Application)
    }
}

/** One checklist, drawn by NavDestinationContent's default kind: id 1 when missing or not a number; back is NavClickAction kind 18 (pop). */
@Composable
fun AnimatedContentScope.checklistRoute(navController: NavHostController) {
    NavDestinationContent(navController, -1).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * The checklist screen that NavDestinationContent's default kind calls. The first commit's
 * ChecklistDetailScreen is written for another Checklist (order, customer, defects) and stays out;
 * this draws the checklist's items with their selection (ChecklistContent), under its title, or
 * "Чек-лист не найден" for an unknown id.
 */
@Composable
fun ChecklistDetailScreen(checklistId: Int, onBack: () -> Unit, viewModel: app.defect.ui.SelectionViewModel = checklistSelections()) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val checklist = app.fieldwork.ChecklistProvider.buildChecklists(context).find { it.id == checklistId }
    val title = checklist?.title ?: androidx.compose.ui.res.stringResource(ru.prrsi.montazhnik.R.string.checklist_not_found)
    androidx.compose.material3.Scaffold(topBar = { app.screens2.TopBar(title, onBack) }) { padding ->
        if (checklist != null) {
            val (done, total) = viewModel.countsFor(checklist.id)
            app.screens2.ChecklistContent(done, total, checklist, viewModel)(padding)
        }
    }
}

/**
 * Pre-descent safety check, as NavRouteContent kind 1 draws it: each item's confirmation goes
 * through the biometric handler; back and "Готово" pop the stack.
 */
@Composable
fun AnimatedContentScope.safetyCheckRoute(isEnglish: Boolean, navController: NavHostController, onBiometric: (() -> Unit) -> Unit) {
    NavRouteContent(isEnglish, navController, onBiometric).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Camera, as NavDestinationContent kind 8 draws it: back is NavActionCallback kind 17, a result RouteNavigator kind 8 (both pop). */
@Composable
fun AnimatedContentScope.cameraRoute(navController: NavHostController) {
    NavDestinationContent(navController, 8).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * AI mentor chat, drawn by NavComposable kind 0: back is NavActionCallback kind 3 (pop);
 * [language] picks the suggestion topics, [onVoice] starts speech input and [spokenText] (the
 * recognised words) fills the question field.
 */
@Composable
fun AnimatedContentScope.mentorRoute(navController: NavHostController, language: String, onVoice: () -> Unit, spokenText: String) {
    NavComposable(navController, language, onVoice, spokenText).invoke(this, destinationEntry(), currentComposer, 0)
}

/** AI agent control, as NavDestinationContent kind 3 draws it: back is NavActionRunner kind 8 (pop). */
@Composable
fun AnimatedContentScope.agentRulesRoute(navController: NavHostController) {
    NavDestinationContent(navController, 3).invoke(this, destinationEntry(), currentComposer, 0)
}

/** AR assistant demo, as NavDestinationContent kind 13 draws it: back is NavActionCallback kind 14 (pop). */
@Composable
fun AnimatedContentScope.arAssistantRoute(navController: NavHostController) {
    NavDestinationContent(navController, 13).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Hardware qualification, as NavScreenContent kind 28 draws it: back is NavActionRunner kind 10 (pop). */
@Composable
fun AnimatedContentScope.hardwareDashboardRoute(navController: NavHostController) {
    NavScreenContent(navController, 28).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Brigade (bottom tab), as NavSectionContent's default kind and NavActionContent's default kind
 * draw it: MainScaffold (RouteNavigator 5) around BrigadeScreen, whose back pops the stack.
 */
@Composable
fun AnimatedContentScope.brigadeRoute(currentRoute: String?, navController: NavHostController) {
    NavSectionContent(currentRoute, navController, 2).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Robotics lab (NavScreenContent kind 7): NavActionCallback kinds 3-6:
 * back pops, the cards open bim_slam, swarm and tethered.
 */
@Composable
fun AnimatedContentScope.roboticsLabRoute(navController: NavHostController) {
    NavScreenContent(navController, 7).invoke(this, destinationEntry(), currentComposer, 0)
}

/** BIM/SLAM demo (NavScreenContent kind 8): back (NavActionCallback kind 11) pops. */
@Composable
fun AnimatedContentScope.bimSlamRoute(navController: NavHostController) {
    NavScreenContent(navController, 8).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Predictive risk (NavScreenContent kind 16): back (NavClickAction kind 29) pops. */
@Composable
fun AnimatedContentScope.predictiveRoute(navController: NavHostController) {
    NavScreenContent(navController, 16).invoke(this, destinationEntry(), currentComposer, 0)
}

/** AI defect check, drawn by AnimatedScreenLambda kind 4: back is NavigateAction2 kind 16 (pop). */
@Composable
fun AnimatedContentScope.defectCheckRoute(isEnabled: Boolean, navController: NavHostController) {
    AnimatedScreenLambda(isEnabled, navController, 4).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Maintenance forecast (degradation and TCO), as NavDestinationContent kind 11 draws it
 * (degradationScreen there): back is NavActionRunner kind 4 (pop).
 */
@Composable
fun AnimatedContentScope.maintenanceRoute(navController: NavHostController) {
    NavDestinationContent(navController, 11).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * Reference, first level, drawn by SectionNavDestination kind 0: back is NavCommand kind 17 (pop), a
 * section card opens "reference/{id}" (RouteNavigator kind 4); the work mode picks the sections.
 */
@Composable
fun AnimatedContentScope.referenceRoute(navController: NavHostController, workMode: WorkMode?, isEnabled: Boolean) {
    SectionNavDestination(navController, workMode, isEnabled, 0).invoke(this, destinationEntry(), currentComposer, 0)
}

/**
 * One reference section, drawn by SectionNavDestination kind 1: section 1 when the id is missing or
 * not a number; an article opens "reference/{sectionId}/article/{index}" (ArticleNavAction kind 0).
 */
@Composable
fun AnimatedContentScope.referenceSectionRoute(navController: NavHostController, workMode: WorkMode?, isEnabled: Boolean) {
    SectionNavDestination(navController, workMode, isEnabled, 1).invoke(this, destinationEntry(), currentComposer, 0)
}

/** One reference article, drawn by SectionNavDestination's default kind: section 1, item 0 by default; back pops. */
@Composable
fun AnimatedContentScope.referenceArticleRoute(navController: NavHostController, workMode: WorkMode?, isEnabled: Boolean) {
    SectionNavDestination(navController, workMode, isEnabled, 2).invoke(this, destinationEntry(), currentComposer, 0)
}

/** The technician's book, as NavDestinationContent kind 5 draws it: back is NavClickAction kind 16 (pop). */
@Composable
fun AnimatedContentScope.technicianBookRoute(navController: NavHostController) {
    NavDestinationContent(navController, 5).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Drone (NavScreenContent kind 6): back is NavClickAction kind 19 (pop), the card kind 20 ("robotics_lab"). */
@Composable
fun AnimatedContentScope.droneRoute(navController: NavHostController) {
    NavScreenContent(navController, 6).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Swarm demo (NavScreenContent kind 9): back (NavActionCallback kind 24) pops. */
@Composable
fun AnimatedContentScope.swarmRoute(navController: NavHostController) {
    NavScreenContent(navController, 9).invoke(this, destinationEntry(), currentComposer, 0)
}

/** Tethered-drone demo (NavScreenContent kind 10): back (NavClickAction kind 21) pops. */
@Composable
fun AnimatedContentScope.tetheredRoute(navController: NavHostController) {
    NavScreenContent(navController, 10).invoke(this, destinationEntry(), currentComposer, 0)
}

/** OCR of codes and markings (NavScreenContent kind 22): back is NavActionRunner kind 1 (pop). */
@Composable
fun AnimatedContentScope.ocrRoute(navController: NavHostController) {
    NavScreenContent(navController, 22).invoke(this, destinationEntry(), currentComposer, 0)
}

/** BI dashboard (NavScreenContent kind 25): back is NavActionCallback kind 27 (pop). */
@Composable
fun AnimatedContentScope.biDashboardRoute(navController: NavHostController) {
    NavScreenContent(navController, 25).invoke(this, destinationEntry(), currentComposer, 0)
}
