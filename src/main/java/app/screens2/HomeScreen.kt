/*
 * Builds the app's home screen. HomeContent receives each navigation action as a parameter, builds
 * a tile list localised through its t helper and filters it by the saved search query. It then
 * lays out a Scaffold whose body stacks fixed banners (network, safety pause, out of zone) above a
 * LazyColumn of badge, expiring banner, shift bar, work-mode chips, developer card, search field
 * and the filtered tiles. It owns the exit-dialog flag, the query and a CountViewModel whose count
 * feeds the job stack badge. Of the smaller composables, only NetworkStatusBanner and DevModeCard
 * declare state of their own.
 */
@file:JvmName("HomeScreen")

package app.screens2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.automirrored.filled.EventNote
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.CarRepair
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Rule
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SettingsInputAntenna
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Usb
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.VerticalSplit
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material.icons.filled.Waves
import androidx.compose.material.icons.filled.Work
import androidx.compose.material.icons.outlined.DarkMode as DarkModeOutlined
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.layout.ScreenContentDispatcher
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defect.ui.NetworkStateEffect
import app.field.SafetyState
import app.field.ShiftManager
import androidx.compose.runtime.LaunchedEffect
import app.defect.ui.CountViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.defect.ui.CountViewModelFactory
import app.defect.ui.OpenCountLoader
import app.license.LicenseManager
import app.license.SubscriptionState
import app.license.SubscriptionStatus
import ru.prrsi.montazhnik.R
import storage.WorkMode
import ui.components.SubscriptionBadge

/** One menu tile of the home screen: what it shows and the action its tap runs. */
private class HomeTile(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
    val onClick: () -> Any?,
    val badgeCount: Int? = null,
)

/**
 * The home screen: top bar (voice, OLED, language, settings, exit), network banner, subscription
 * badge and expiring banner, the shift bar slot, work-mode chips, the developer card, the search
 * field and the menu tiles. Every tile action comes from the navigation host (TopicNavAction,
 * ToolNavAction, NavActionRunner), so a blocked subscription suppresses them there. The order of
 * the 72 parameters is the one ReportFormContent, its restart lambda, passes on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeContent(
    onMic: () -> Any?,
    onLanguage: () -> Any?,
    isEnglish: Boolean,
    openReference: () -> Any?,
    openGponWavelengths: () -> Any?,
    openSpliceCheck: () -> Any?,
    openDrone: () -> Any?,
    openMeshPower: () -> Any?,
    openOtdrSim: () -> Any?,
    openOfflineQueue: () -> Any?,
    openGis: () -> Any?,
    openOtdrImport: () -> Any?,
    openPredictive: () -> Any?,
    openOcr: () -> Any?,
    openGlossary: () -> Any?,
    openDashboard: () -> Any?,
    openCamera: () -> Any?,
    openHybrid: () -> Any?,
    openBiDashboard: () -> Any?,
    openSplitView: () -> Any?,
    openD2d: () -> Any?,
    openHardware: () -> Any?,
    openDataProtection: () -> Any?,
    openFieldProtocol: () -> Any?,
    openFieldTools: () -> Any?,
    openMentor: () -> Any?,
    openHardwareExt: () -> Any?,
    openElectrical: () -> Any?,
    openAgentRules: () -> Any?,
    openManualGuide: () -> Any?,
    openSpliceGraph: () -> Any?,
    openAcoustic: () -> Any?,
    openThermal: () -> Any?,
    openDefectCheck: () -> Any?,
    openClientCard: () -> Any?,
    openCalc: () -> Any?,
    openRewardsStore: () -> Any?,
    openDecisionTree: () -> Any?,
    openDocuments: () -> Any?,
    openChecklists: () -> Any?,
    openFuel: () -> Any?,
    openRoad: () -> Any?,
    openBrigade: () -> Any?,
    openWarehouse: () -> Any?,
    openActivation: () -> Any?,
    openStpHistory: () -> Any?,
    openDailyLog: () -> Any?,
    openMaintenance: () -> Any?,
    openPresentation: () -> Any?,
    openBook: () -> Any?,
    openSafetyCheck: () -> Any?,
    openBaggage: () -> Any?,
    openInventory: () -> Any?,
    openJobStack: () -> Any?,
    onModeChange: (WorkMode) -> Unit,
    onOpenArticle: (Int, Int) -> Unit,
    onOpenReferenceSection: (Int) -> Unit,
    openArAssistant: () -> Any?,
    subscription: SubscriptionStatus,
    workMode: WorkMode?,
    onOpenChecklist: (Int) -> Unit,
    onOpenModeScreen: (WorkMode) -> Unit,
    licenseManager: LicenseManager?,
    openNewFeatures: () -> Any?,
    openSettings: () -> Any?,
    isOled: Boolean,
    onOledToggle: () -> Any?,
    openDispatchReport: () -> Any?,
    safetyState: SafetyState,
    shiftManager: ShiftManager,
    isDispatcher: Boolean,
    onExit: () -> Any?,
) {
    // Returns the English argument when isEnglish is true and the Russian one otherwise; e.g.
    // t("Склад", "Warehouse") gives "Warehouse" in English mode. These texts are literals, so they
    // follow the isEnglish flag, not string resources.
    fun t(ru: String, en: String) = if (isEnglish) en else ru
    // Saveable, so an open exit dialog survives rotation. Only the exit icon sets it to true, and
    // only the dialog's dismiss path sets it back to false.
    val showExit = rememberSaveable { mutableStateOf(false) }
    // The search text, kept across configuration changes. The search field writes it, and the tile
    // filter reads it, trimmed, on the next recomposition.
    val query = rememberSaveable { mutableStateOf("") }
    // Open-order badge of the job stack tile: the loader fetches the orders, then counts
    // the cached OPEN and IN_PROGRESS ones.
    val context = LocalContext.current
    // Created straight from the factory inside remember, so this view model is not held in a
    // ViewModelStore. It lives as long as this remembered value and is created again if
    // HomeContent leaves and re-enters the composition. The key-less remember ignores later
    // changes of context.
    val counts = remember { CountViewModelFactory(context).create(CountViewModel::class, CreationExtras.Empty) }
    // Keyed on the remembered counts, so the load is launched once each time HomeContent enters
    // the composition, and its coroutine is cancelled when HomeContent leaves.
    LaunchedEffect(counts) { OpenCountLoader(counts).loadCount() }
    // The list order is the display order. Only the job stack tile carries a badge count. Reading
    // countState.intValue here means the list is rebuilt, and the badge updated, when the loader
    // sets the count. The list is rebuilt on every recomposition, and the dispatch report tile is
    // added at the end only when isDispatcher is true.
    val tiles = listOf(
        HomeTile(Icons.Filled.Assessment, t("Стек заявок", "Job stack"), t("Открытые заявки и приём в работу", "Open orders, take into work"), openJobStack, counts.countState.intValue),
        HomeTile(Icons.Filled.Inventory2, t("Склад", "Warehouse"), t("Остатки, приход и расход", "Stock, income and expense"), openWarehouse),
        HomeTile(Icons.Filled.Groups, t("Бригада", "Brigade"), t("Состав и связь бригады", "Crew and its contacts"), openBrigade),
        HomeTile(Icons.Filled.LocalGasStation, t("Топливо", "Fuel"), t("Заправки и пробег", "Refuelling and mileage"), openFuel),
        HomeTile(Icons.Filled.Route, t("Дороги", "Roads"), t("Дорожная обстановка", "Road conditions"), openRoad),
        HomeTile(Icons.Filled.Calculate, t("Калькулятор", "Calculator"), t("Бюджет затухания ВОЛС", "Fibre loss budget"), openCalc),
        HomeTile(Icons.Filled.Checklist, t("Чек-листы", "Checklists"), t("Приёмка и контроль работ", "Acceptance and checks"), openChecklists),
        HomeTile(Icons.Filled.Description, t("Документы", "Documents"), t("Акты КС-2, КС-3 и схемы", "KS-2, KS-3 acts and schemes"), openDocuments),
        HomeTile(Icons.Filled.AccountTree, t("Дерево решений", "Decision tree"), t("Поиск неисправности по шагам", "Step-by-step troubleshooting"), openDecisionTree),
        HomeTile(Icons.Filled.ReportProblem, t("AI-дефектация", "AI defect check"), t("Оценка повреждений по фото", "Damage assessment from a photo"), openDefectCheck),
        HomeTile(Icons.Filled.Person, t("Карточка абонента", "Client card"), t("Договор, история и тариф", "Contract, history and tariff"), openClientCard),
        HomeTile(Icons.Filled.EmojiEvents, t("Магазин наград", "Rewards store"), t("Обмен TechPoints", "Spend TechPoints"), openRewardsStore),
        HomeTile(Icons.AutoMirrored.Filled.EventNote, t("Журнал работ", "Work log"), t("Записи за день и отчёт", "Daily entries and report"), openDailyLog),
        HomeTile(Icons.Filled.HealthAndSafety, t("Проверка безопасности", "Safety check"), t("Перед началом работ", "Before starting work"), openSafetyCheck),
        HomeTile(Icons.Filled.Work, t("Сумка монтажника", "Installer's bag"), t("Материалы и инструменты", "Materials and tools"), openBaggage),
        HomeTile(Icons.Filled.Inventory, t("Инвентаризация", "Tool inventory"), t("Инструменты с метками", "Tagged tools"), openInventory),
        HomeTile(Icons.Filled.History, t("История СТП", "STP history"), t("События точек доступа", "Access point events"), openStpHistory),
        HomeTile(Icons.Filled.CarRepair, t("Техобслуживание", "Maintenance"), t("Износ и прогноз ТО", "Wear and service forecast"), openMaintenance),
        HomeTile(Icons.Filled.ViewInAr, t("AR-помощник", "AR assistant"), t("Распознавание маркировки", "Marking recognition"), openArAssistant),
        HomeTile(Icons.Filled.NewReleases, t("Новые возможности", "New features"), t("Инвентаризация, OCR, топливо, OBD", "Inventory, OCR, fuel, OBD"), openNewFeatures),
        HomeTile(Icons.AutoMirrored.Filled.LibraryBooks, t("Книга монтажника", "Technician's book"), t("Курсы и материалы", "Courses and materials"), openBook),
        HomeTile(Icons.Filled.Slideshow, t("Презентация", "Presentation"), t("О приложении", "About the app"), openPresentation),
        HomeTile(Icons.AutoMirrored.Filled.MenuBook, t("Справочник", "Reference"), t("Нормы и технологии", "Standards and methods"), openReference),
        HomeTile(Icons.Filled.Translate, t("Глоссарий", "Glossary"), t("Термины отрасли", "Industry terms"), openGlossary),
        HomeTile(Icons.AutoMirrored.Filled.MenuBook, t("Руководство", "Guide"), t("Пошаговые инструкции", "Step-by-step instructions"), openManualGuide),
        HomeTile(Icons.Filled.Waves, t("Длины волн GPON", "GPON wavelengths"), t("1310 / 1490 / 1550 нм", "1310 / 1490 / 1550 nm"), openGponWavelengths),
        HomeTile(Icons.Filled.PhotoCamera, t("Проверка сварки", "Splice check"), t("Фото сварки и заключение", "Splice photo and verdict"), openSpliceCheck),
        HomeTile(Icons.Filled.AccountTree, t("Граф сварок", "Splice graph"), t("Узлы и связи муфты", "Closure nodes and links"), openSpliceGraph),
        HomeTile(Icons.AutoMirrored.Filled.ShowChart, t("Симулятор OTDR", "OTDR simulator"), t("Рефлектограмма и сценарии", "Trace and what-if"), openOtdrSim),
        HomeTile(Icons.Filled.CloudUpload, t("Импорт OTDR", "OTDR import"), t("Анализ файла рефлектограммы", "Analyse a trace file"), openOtdrImport),
        HomeTile(Icons.Filled.Map, t("ГИС", "GIS"), t("Колодцы, карты и навигация", "Manholes, maps and navigation"), openGis),
        HomeTile(Icons.Filled.QrCodeScanner, t("Распознавание кодов", "Code recognition"), t("OCR маркировки", "Marking OCR"), openOcr),
        HomeTile(Icons.Filled.PhotoCamera, t("Фотофиксация", "Photo record"), t("Фото с геометкой", "Geotagged photos"), openCamera),
        HomeTile(Icons.AutoMirrored.Filled.Assignment, t("Протокол аварийных работ", "Emergency work protocol"), t("Этапы восстановления", "Restoration stages"), openFieldProtocol),
        HomeTile(Icons.Filled.Build, t("Полевые инструменты", "Field tools"), t("Сварка и оборудование", "Splicing and equipment"), openFieldTools),
        HomeTile(Icons.Filled.Bolt, t("Электрика", "Electrical"), t("Проверки и замеры", "Checks and measurements"), openElectrical),
        HomeTile(Icons.Filled.GraphicEq, t("Акустика", "Acoustic"), t("Поиск по звуку", "Listen for faults"), openAcoustic),
        HomeTile(Icons.Filled.Thermostat, t("Тепловизор", "Thermal"), t("Температура узлов", "Node temperatures"), openThermal),
        HomeTile(Icons.Filled.School, t("Наставник", "Mentor"), t("Вопросы и ответы", "Questions and answers"), openMentor),
        HomeTile(Icons.Filled.Dashboard, t("Мой дашборд", "My dashboard"), t("Уровень и показатели", "Level and figures"), openDashboard),
        HomeTile(Icons.Filled.BarChart, t("BI-дашборд", "BI dashboard"), t("Погода и FEC", "Weather and FEC"), openBiDashboard),
        HomeTile(Icons.AutoMirrored.Filled.TrendingUp, t("Прогноз рисков", "Predictive risk"), t("История и прогноз", "History and forecast"), openPredictive),
        HomeTile(Icons.Filled.CloudSync, t("Очередь отправки", "Offline queue"), t("Отчёты и фото без сети", "Reports and photos offline"), openOfflineQueue),
        HomeTile(Icons.Filled.CloudSync, t("Гибридная архитектура", "Hybrid architecture"), t("Что работает без сети", "What works offline"), openHybrid),
        HomeTile(Icons.Filled.VerticalSplit, t("Разделённый экран", "Split view"), t("Карта и чат рядом", "Map and chat side by side"), openSplitView),
        HomeTile(Icons.Filled.SettingsInputAntenna, t("Связь D2D", "D2D link"), t("Устройство — устройство", "Device to device"), openD2d),
        HomeTile(Icons.Filled.Hub, t("Mesh-сеть и питание", "Mesh and power"), t("Состояние узлов", "Node status"), openMeshPower),
        HomeTile(Icons.Filled.FlightTakeoff, t("Привязной дрон", "Tethered drone"), t("Осмотр с высоты", "Inspection from above"), openDrone),
        HomeTile(Icons.Filled.Memory, t("Квалификация устройства", "Device qualification"), t("Проверка железа и NPU", "Hardware and NPU check"), openHardware),
        HomeTile(Icons.Filled.Usb, t("Внешнее оборудование", "External hardware"), t("NPU, NNAPI, Wi-Fi Aware", "NPU, NNAPI, Wi-Fi Aware"), openHardwareExt),
        HomeTile(Icons.Filled.Rule, t("Правила агентов", "Agent rules"), t("Паспорта и правила ИИ", "AI passports and rules"), openAgentRules),
        HomeTile(Icons.Filled.Security, t("Защита данных", "Data protection"), t("Доступ по ролям и стирание", "Role access and wipe"), openDataProtection),
    ) + if (isDispatcher) listOf(
        HomeTile(Icons.Filled.Assessment, t("Отчёт диспетчера", "Dispatch report"), t("Смены, инструменты, тревоги", "Shifts, tools, alerts"), openDispatchReport),
    ) else emptyList()
    // The search matches titles and subtitles; an empty query shows every tile.
    val shown = tiles.filter { query.value.isBlank() || (it.title + " " + it.subtitle).contains(query.value.trim(), ignoreCase = true) }

    // The body receives the Scaffold's padding so that the banners and the list start below the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // maxLines = 1 stops a long app name from pushing the subscription badge
                        // further down the bar.
                        Text(stringResource(R.string.app_name), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, maxLines = 1)
                        SubscriptionBadge(subscription, Modifier)
                    }
                },
                actions = {
                    IconButton(onClick = { onMic() }) { Icon(Icons.Filled.Mic, t("Голос", "Voice")) }
                    IconButton(onClick = { onOledToggle() }) {
                        // Filled and tinted primary while OLED mode is on, outlined and muted
                        // otherwise. The button only calls onOledToggle; the icon changes only
                        // when the caller passes the new isOled back in.
                        Icon(
                            if (isOled) Icons.Filled.DarkMode else Icons.Outlined.DarkModeOutlined,
                            stringResource(R.string.home_oled_toggle),
                            tint = if (isOled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    LanguageSwitchButton { onLanguage() }
                    IconButton(onClick = { openSettings() }) {
                        Icon(Icons.Filled.Settings, stringResource(R.string.settings_title), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    IconButton(onClick = { showExit.value = true }) {
                        // This only raises the showExit flag. The app is left only from
                        // ExitConfirmationDialog's confirm button, which calls onExit.
                        Icon(Icons.Filled.ExitToApp, stringResource(R.string.home_exit), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                },
            )
        },
    ) { padding ->
        // The banner stands above the list: as a lazy item it has no height while online, so the
        // list would skip it and dispose its network callback.
        Column(Modifier.fillMaxSize().padding(padding)) {
        NetworkStatusBanner(isEnglish)
        // The hard block (geofence exit, lost tool): its status line and the lost tool, if any.
        if (safetyState.paused.value) {
            // Shown only while safetyState.paused is true. The status text and the alert are read
            // from the same state holder, so the banner updates when either changes.
            Surface(color = MaterialTheme.colorScheme.errorContainer, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(safetyState.status.value, color = MaterialTheme.colorScheme.onErrorContainer, fontWeight = FontWeight.Bold)
                    // A null alert draws no second line. Otherwise the line is the bag_lost_badge
                    // label, ": " and the tool's toolName.
                    safetyState.alert.value?.let { Text(stringResource(R.string.bag_lost_badge) + ": " + it.toolName, color = MaterialTheme.colorScheme.onErrorContainer) }
                }
            }
        }
        // Out of the work zone. Nothing measures the time out of it, so the banner gets 0 minutes.
        if (!safetyState.active.value) {
            // Depends only on active and not on paused, so this banner and the paused one above
            // can be on screen at the same time.
            Surface(color = MaterialTheme.colorScheme.tertiaryContainer, modifier = Modifier.fillMaxWidth()) {
                Column { SafetyBannerContent(0) }
            }
        }
        // weight(1f) gives the list whatever height the banners above leave, so the banners stay
        // fixed while only the list scrolls.
        LazyColumn(Modifier.weight(1f)) {
            // Drawn as the first list item with no condition attached.
            item { DeviceVerifiedBadge() }
            // Copied into a local so that the null check below smart-casts it to Int for
            // ExpiringBanner.
            val daysLeft = subscription.daysLeft
            // Needs both a non-null daysLeft and an EXPIRING or TRIAL state. E.g. TRIAL with
            // daysLeft 5 shows the banner with 5; any other state, or a null daysLeft, shows
            // nothing.
            if (daysLeft != null && (subscription.state == SubscriptionState.EXPIRING || subscription.state == SubscriptionState.TRIAL)) {
                // A tap on the banner runs openActivation.
                item { ExpiringBanner(daysLeft) { openActivation() } }
            }
            // Shift bar slot: the shift status bar of shiftManager.
            item { ShiftStatusBar(shiftManager, isEnglish) }
            item {
                // horizontalScroll keeps the four chips on one line and lets them scroll sideways
                // when the screen is too narrow for them.
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The position of each pair in this list is the index handed to
                    // CategoryPairAction, so reordering the pairs changes which index each chip
                    // passes.
                    listOf(
                        WorkMode.FIBER to t("Оптика", "Fibre"),
                        WorkMode.ELECTRICAL to t("Электрика", "Electrical"),
                        WorkMode.ANTENNA to t("Антенны", "Antennas"),
                        WorkMode.APARTMENT to t("Квартиры", "Apartments"),
                    ).forEachIndexed { index, (mode, label) ->
                        // The chip saves the mode first, then opens the screen of that mode.
                        val onClick = remember(onModeChange, onOpenModeScreen) { CategoryPairAction(index, onModeChange, onOpenModeScreen) }
                        // A null workMode counts as FIBER, so the Fibre chip shows as selected
                        // before any mode is saved. The chip runs the remembered action on every
                        // tap, whether it is selected or not.
                        WorkModeChip(workMode ?: WorkMode.FIBER, mode, label, { onClick() }, Modifier)
                    }
                }
            }
            // As a lazy item, the card's rememberSaveable flag is kept while the card is scrolled
            // out of view.
            item { DevModeCard(isEnglish) }
            item {
                // Each edit writes query directly; the filter runs again on the next
                // recomposition, with no delay and no minimum length.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                    placeholder = { Text(stringResource(R.string.home_search_placeholder)) },
                    leadingIcon = { Icon(Icons.Filled.Search, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) },
                    singleLine = true,
                )
            }
            // Rows follow the filtered list, and a tap runs the tile's action. E.g. in English
            // mode the query " fuel " is trimmed to "fuel" and matches the Fuel tile by its title
            // and the New features tile by "Inventory, OCR, fuel, OBD". The match ignores case, so
            // "FUEL" finds the same two tiles.
            items(shown) { tile ->
                Card(
                    onClick = { tile.onClick() },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                ) {
                    // The tile's body is the first commit's content lambda for it (ScreenContentDispatcher kind 7).
                    ScreenContentDispatcher(tile.badgeCount, tile.icon, tile.title, tile.subtitle, 7).invoke(this, currentComposer, 0)
                }
            }
        }
        }
    }
    // Shown while showExit is true. Confirm calls onExit; dismissing the dialog or pressing Cancel
    // sets the flag back to false.
    if (showExit.value) {
        ExitConfirmationDialog({ onExit() }, { showExit.value = false })
    }
}

/** Count badge of a tile: the number between non-breaking spaces, bold, on the error colour. */
@Composable
fun BadgedCounter(modifier: Modifier, count: Int) {
    // Badge supplies the error-coloured background, which is why the text uses onError.
    Badge(modifier) {
        Text(
            "\u00a0" + count + "\u00a0",
            Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            color = MaterialTheme.colorScheme.onError,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** Banner for a subscription or trial close to its end; a tap opens the renewal. */
@Composable
fun ExpiringBanner(daysLeft: Int, onRenew: () -> Unit) {
    // clickable comes after padding in the modifier chain, so only the banner itself takes taps,
    // not its 12 dp side margins.
    Surface(
        color = MaterialTheme.colorScheme.tertiaryContainer,
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable(onClick = onRenew),
    ) {
        // daysLeft goes into the text unchanged, e.g. 3 gives "Подписка заканчивается через 3
        // дн."; the content lambda is built and invoked at once.
        ScreenContent3("Подписка заканчивается через $daysLeft дн.", 3)()
    }
}

/** One work-mode chip; it shows as selected when [mode] is the [current] mode. */
@Composable
fun WorkModeChip(current: WorkMode, mode: WorkMode, label: String, onClick: () -> Unit, modifier: Modifier) {
    // Selection is plain equality of the two modes. onClick is passed straight through, so tapping
    // a chip that is already selected runs the action again.
    FilterChip(selected = current == mode, onClick = onClick, label = { Text(label) }, modifier = modifier)
}

/** Offline banner: registers for connectivity changes and shows "Нет сети" while offline. */
@Composable
fun NetworkStatusBanner(isEnglish: Boolean) {
    // The context read here is also the key of the effect below.
    val context: Context = LocalContext.current
    // Starts as true, so no offline banner shows before the network check has set the real value.
    val online = remember { mutableStateOf(true) }
    // Mode 0 sets the first state from the current network and hands the second to the network
    // callback; both are this one online flag.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(context) {
        // The cast is unchecked and erased at runtime, so the same Boolean state object is passed
        // in both places. Because the effect is keyed on context, the returned result's dispose
        // runs when context changes, before a new registration, or when the banner leaves the
        // composition.
        NetworkStateEffect(context, online, online as MutableState<String>, 0).invoke(this) as DisposableEffectResult
    }
    // Nothing is drawn while online, so the banner takes no height then.
    if (!online.value) {
        Surface(color = MaterialTheme.colorScheme.errorContainer, modifier = Modifier.fillMaxWidth()) {
            // The message text follows isEnglish.
            NetworkStatusBannerContent(
                false,
                MaterialTheme.colorScheme.onErrorContainer,
                if (isEnglish) "Offline: data is kept on the device" else "Нет сети: данные сохраняются на устройстве",
            )()
        }
    }
}

/** Developer card: the "critical alerts muted" switch row of ScreenSlotLambda slot 0. */
@Composable
fun DevModeCard(isEnglish: Boolean) {
    // Saveable and local to this card. The flag is passed only to ScreenSlotLambda, so nothing
    // else in HomeContent reads it.
    val muted = rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        // Content() draws the row from the flag and the language.
        ScreenSlotLambda(muted, isEnglish, 0).Content()
    }
}

/** Row telling that this device passed the startup checks. */
@Composable
fun DeviceVerifiedBadge() {
    // RoundedCornerShape(50) rounds each corner by 50 percent of the size, which gives the pill
    // fully rounded ends.
    Surface(
        color = MaterialTheme.colorScheme.secondaryContainer,
        shape = RoundedCornerShape(50),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
    ) {
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription means accessibility services read only the text beside the
            // icon.
            Icon(Icons.Filled.VerifiedUser, null, Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSecondaryContainer)
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(R.string.home_verified),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** "RU / EN" pill that switches the app language. */
@Composable
fun LanguageSwitchButton(onClick: () -> Unit) {
    // Passing onClick to Surface makes the whole pill the tap target. The label comes from the
    // lang_switch resource, not from isEnglish.
    Surface(
        onClick = onClick,
        color = MaterialTheme.colorScheme.secondaryContainer,
        shape = RoundedCornerShape(50),
    ) {
        Text(
            stringResource(R.string.lang_switch),
            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** Asks before leaving the app: "Выйти" runs [onConfirm], "Отмена" runs [onDismiss]. */
@Composable
fun ExitConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same lambda as the Cancel
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.home_exit_confirm), color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
        icon = { Icon(Icons.Filled.ExitToApp, null, tint = MaterialTheme.colorScheme.primary) },
        title = { Text(stringResource(R.string.home_exit_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge) },
        text = { Text(stringResource(R.string.home_exit_message), style = MaterialTheme.typography.bodyMedium) },
    )
}
