package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.layout.ScreenContentDispatcher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.AuditLog
import app.fieldwork.HazardType
import app.fieldwork.RoadCache
import app.fieldwork.RoadCondition
import app.fieldwork.RoadSeverity
import app.fieldwork.RoadSource
import app.fieldwork.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R

/** What the road tab shows: the current route, its conditions, the detours and the chosen one. */
class RoutePickerState {
    val route = mutableStateOf<Route?>(null)
    val conditions = mutableStateOf<List<RoadCondition>>(emptyList())
    val alternatives = mutableStateOf<List<Route>>(emptyList())
    val selectedId = mutableStateOf<String?>(null)
    val offline = mutableStateOf(false)

    /** A CRITICAL condition on the route asks for a detour. */
    val isCritical get() = conditions.value.any { it.severity == RoadSeverity.CRITICAL }

    // The first commit's app.defect.ui.RoutePickerState, which AlertPollingJob.loadRoadStatus
    // drives, is this class: its names for the same state, and the fetch RoadScreen makes.
    val loading = mutableStateOf(false)
    val critical get() = alternatives
    val online get() = derivedStateOf { !offline.value }
    lateinit var auditLog: AuditLog
    lateinit var cache: RoadCache
    fun hasCritical() = isCritical

    /** Route, its conditions and (when critical) the detours; null when the route can't be read. */
    suspend fun fetchRoadData(): Triple<Route, List<RoadCondition>, List<Route>>? = runCatching {
        val route = cache.loadCurrentRoute()
        offline.value = runCatching { app.fieldwork.JsonHttp.getJson(app.fieldwork.RoadClient().baseUrl + "/road/conditions?routeId=" + route.id) }.isFailure
        val conditions = cache.cacheConditions(route.id, !offline.value)
        Triple(route, conditions, if (conditions.any { it.severity == RoadSeverity.CRITICAL }) cache.fetchConditions(route.id) else emptyList())
    }.getOrNull()
}

/**
 * Road conditions (bottom tab "road"): RoadCache gives the current route (cached in "road_cache",
 * else route-1) and its conditions; with no answer from the server the cached ones show under the
 * offline banner. A critical condition shows the detours with a "select" each. Viewing is audited
 * as ROAD_STATUS_VIEWED.
 */
@Composable
fun RoadScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val state = remember { RoutePickerState() }
    LaunchedEffect(Unit) {
        val cache = RoadCache(context.applicationContext)
        withContext(Dispatchers.IO) {
            val route = cache.loadCurrentRoute()
            state.route.value = route
            val online = runCatching { app.fieldwork.JsonHttp.getJson(app.fieldwork.RoadClient().baseUrl + "/road/conditions?routeId=" + route.id) }.isSuccess
            state.offline.value = !online
            state.conditions.value = cache.cacheConditions(route.id, online)
            if (state.isCritical) state.alternatives.value = cache.fetchConditions(route.id)
            AuditLog(context).logEvent("ROAD_STATUS_VIEWED", mapOf("route" to route.id, "conditions" to state.conditions.value.size.toString()))
        }
    }
    Scaffold(topBar = { CommonTopBar(CachedComposablesE.firstSlot, CachedComposablesE.secondSlot, onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (state.offline.value) Text(stringResource(R.string.road_offline), color = MaterialTheme.colorScheme.error)
            state.route.value?.let { route ->
                Text(route.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(route.description, style = MaterialTheme.typography.bodySmall)
            }
            state.conditions.value.forEach { c -> RoadConditionCard(c) }
            if (state.isCritical) {
                // The detour card is the first commit's content lambda for it (ScreenContentDispatcher kind 9): the
                // alternatives, the taken one marked, and "На главную" once one is taken.
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer), modifier = Modifier.fillMaxWidth()) {
                    val taken = state.alternatives.value.find { it.id == state.selectedId.value }
                    ScreenContentDispatcher(state.alternatives.value, taken, onBack, { alt: Route -> state.selectedId.value = alt.id }, 9).invoke(this, currentComposer, 0)
                }
            }
            OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.road_back_to_main)) }
        }
    }
}

/** One detour: its name, "+N мин · description", and "Выбрано" once taken, else "Выбрать" ([onSelect]). */
@Composable
fun AlternativeRow(alt: Route, selected: Boolean, onSelect: () -> Any?) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Column(Modifier.weight(1f)) {
            Text(alt.name, fontWeight = FontWeight.SemiBold)
            Text("+" + alt.extraMinutes + " мин · " + alt.description, style = MaterialTheme.typography.bodySmall)
        }
        if (selected) {
            Button(onClick = {}) { Text(stringResource(R.string.road_selected)) }
        } else {
            OutlinedButton(onClick = { onSelect() }) { Text(stringResource(R.string.road_select)) }
        }
    }
}

/** One condition: its type, description and "severity · source". */
@Composable
fun RoadConditionCard(c: RoadCondition) {
    val type = when (c.type) {
        HazardType.POTHOLES -> R.string.road_type_potholes
        HazardType.ICE -> R.string.road_type_ice
        HazardType.FOG -> R.string.road_type_fog
        HazardType.RAIN -> R.string.road_type_rain
        HazardType.ROADWORK -> R.string.road_type_roadwork
        HazardType.CLOSURE -> R.string.road_type_closure
    }
    val source = when (c.source) {
        RoadSource.DISPATCHER -> R.string.road_source_dispatcher
        RoadSource.WEATHER_API -> R.string.road_source_weather_api
        RoadSource.USER_REPORT -> R.string.road_source_user_report
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(type), fontWeight = FontWeight.SemiBold)
            Text(c.description)
            Text(stringResource(R.string.road_reported_format, c.severity.name, stringResource(source)), style = MaterialTheme.typography.bodySmall)
        }
    }
}
