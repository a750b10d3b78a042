/*
 * Runs suspend work from coroutines: an endless poll that reads alerts from manager.api and
 * mirrors them into the global SafetyState.DEFAULT.pendingAction, a road status load that fills
 * RoutePickerState and writes an audit event, and thin refresh helpers. The poll reads
 * CachedUrl.cachedUrl to decide whether to fetch and how long to wait, and keeps the last id set
 * in manager.shownIds.
 */
package app.alerts

import android.content.Context
import android.util.Log
import app.screens2.RoutePickerState
import app.field.CriticalAlertManager
import app.field.PreferencesHolder
import app.field.SafetyState
import app.fieldwork.AlertsApi
import app.fieldwork.CachedUrl
import app.fieldwork.VehicleStore
import app.fieldwork.WarehouseItem
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Coroutine bodies for the alert poll loop, road status loading and background refreshes.
class AlertPollingJob {
    /**
     * Never returns, so the calling coroutine must be cancelled to stop it. An exception in one
     * pass is logged, and the loop goes on after the delay.
     */
    suspend fun pollCriticalAlerts(manager: CriticalAlertManager) {
        while (true) {
            // While CachedUrl.cachedUrl is null, no fetch happens and the loop only waits.
            val active = CachedUrl.cachedUrl != null
            if (active)
                try {
                    val api = manager.api
                    var result = api.fetchAlerts(api.baseUrl)
                    // On failure, use the result of the fallback server instead (the same
                    // reserve address as the acknowledgement, AlertAckLambda).
                    if (result.isFailure) result = api.fetchAlerts("https://backend.example/api/v1")
                    result.onSuccess { alerts ->
                        val ids = alerts.map { it.id }.toSet()
                        // The id set is compared as a set, so order and duplicate ids never count
                        // as a change.
                        if (ids != manager.shownIds) {
                            Log.d("CriticalAlertManager", "Alerts changed: ${ids.size} pending, ${manager.shownIds.size} previous")
                            manager.shownIds = ids
                        }
                        // Missing prefs or a missing key count as false, so this branch runs by
                        // default.
                        if (!(PreferencesHolder.prefs?.getBoolean("enabled", false) ?: false)) {
                            // Critical severity wins. For example, [info A, critical B] picks B,
                            // [info A, info C] picks A, and an empty list picks nothing.
                            val toShow = alerts.firstOrNull { it.severity == "critical" } ?: alerts.firstOrNull()
                            toShow?.let { alert ->
                                if (SafetyState.DEFAULT.pendingAction.value?.id != alert.id) {
                                    CriticalAlertManager.silent(manager, alert)
                                    SafetyState.DEFAULT.pendingAction.value = alert
                                    Log.e("SafetyState", "CRITICAL ALERT received: ${alert.title}")
                                }
                            }
                            // Once the server stops returning the pending alert's id, the alert is
                            // cleared as acknowledged.
                            if (SafetyState.DEFAULT.pendingAction.value != null && alerts.none { it.id == SafetyState.DEFAULT.pendingAction.value!!.id }) {
                                SafetyState.DEFAULT.pendingAction.value = null
                                Log.i("SafetyState", "Critical alert acknowledged")
                            }
                        } else if (SafetyState.DEFAULT.pendingAction.value != null) {
                            SafetyState.DEFAULT.pendingAction.value = null
                            Log.i("SafetyState", "Critical alert acknowledged")
                        }
                    }
                } catch (e: Exception) {
                    Log.w("CriticalAlertManager", "Poll failed: ${e.message}")
                }
            // CachedUrl is checked again, so a URL that was cleared during the pass falls back to
            // the 30 s wait.
            delay(if (active && CachedUrl.cachedUrl != null) 5_000L else 30_000L)
        }
    }

    suspend fun loadRoadStatus(state: RoutePickerState) {
        state.loading.value = true
        // A null result leaves the previous route, conditions and critical values in place.
        val result = withContext(Dispatchers.IO) { state.fetchRoadData() }
        result?.let {
            state.route.value = it.first
            state.conditions.value = it.second
            state.critical.value = it.third
        }
        state.loading.value = false
        // The event is logged even when the fetch returned null, with NETWORK_TIMEOUT as the last
        // argument, so its fields then describe the older state.
        state.auditLog.logEvent("ROAD_STATUS_VIEWED", mapOf(
            "routeId" to (state.route.value?.id ?: "none"),
            "routeName" to (state.route.value?.name ?: "none"),
            "conditionsCount" to state.conditions.value.size.toString(),
            "hasCritical" to state.hasCritical().toString(),
            "networkStatus" to if (state.online.value) "online" else "offline",
            "dataSource" to if (state.online.value) "live" else "cache"
        ), if (result == null) "NETWORK_TIMEOUT" else null)
    }

    suspend fun refreshWarehouseItem(item: WarehouseItem) {
        withContext(Dispatchers.IO) { item.refresh() }
    }

    /**
     * A new WorkOrderStore is built on each call, on the application context.
     */
    suspend fun refreshOrders(context: Context) =
        WorkOrderStore(context.applicationContext).fetchOpenOrders()

    /**
     * Sets fuel to a share of tank capacity: a 60 L tank at 25 gives 15.0. The percent is not
     * clamped.
     */
    suspend fun resetOdometer(store: VehicleStore, percent: Int) =
        store.setFuelLevel(store.loadVehicle().fuelTankL * percent / 100.0)
}
