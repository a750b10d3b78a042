/*
 * Tool actions that call ToolApi: binding a scanned serial to an id, reloading the tool list into
 * Compose state, and reporting a tool as lost.
 */
package app.miriza

import androidx.compose.runtime.MutableState
import app.field.SafetyState
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import org.json.JSONObject

// Tool actions of the baggage screen and the scanner: bind a tag, reload the list, report a loss.

fun bindSlot(
    serial: String,
    id: String,
    preset: CatalogTool?
) {
    val api = ToolApi()
    val bound = api.bindTool(serial, id)
    // A heartbeat is sent only after a successful bind, and only when the preset has a battery
    // value of 0 or more.
    bound.onSuccess { tool ->
        val preBat = preset?.typicalBattery
        if (preBat != null && preBat >= 0) {
            api.sendHeartbeat(preBat, tool.id)
        }
    }
}

fun refreshTools(
    api: ToolApi,
    tools: MutableState<List<ToolItem>>,
    loading: MutableState<Boolean>
) {
    val result = api.fetchTools()
    result.onSuccess {
        tools.value = it
    }
    // loading is cleared on success and on failure; after a failed fetch, tools keeps its previous
    // list.
    loading.value = false
}

fun markLost(api: ToolApi, it: ToolItem, onUpdated: () -> Unit) {
    // The post's result is not checked; the hard block and onUpdated run after it whatever it
    // returns.
    ToolApi.postJsonResult(
        "${api.baseUrl}/tools/${it.id}/lost",
        JSONObject().put("lat", 0.0).put("lng", 0.0)
    )
    SafetyState.DEFAULT.triggerHardBlock()
    onUpdated()
}
