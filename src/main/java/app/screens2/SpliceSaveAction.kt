/*
 * Saves one new splice node, built from the form's raw text fields, into the stored splice graph,
 * then calls onSaved and onDone. The class is itself a no-argument function, so it can serve as a
 * click callback. Each call reads the current state values, rewrites the whole graph as JSON under
 * splice_graph, and only then notifies.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.fieldwork.SpliceGraphStore
import app.fieldwork.SpliceNode
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class SpliceSaveAction(
    val routeId: String,
    val sequence: Int,
    val store: SpliceGraphStore,
    val onSaved: (SpliceNode) -> Unit,
    val onDone: () -> Unit,
    val lossDbRaw: MutableState<String>,
    val sleeveIdRaw: MutableState<String>,
    val latRaw: MutableState<String>,
    val lngRaw: MutableState<String>,
    val noteRaw: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val node =
            SpliceNode(
                id = UUID.randomUUID().toString(),
                routeId = routeId,
                sequence = sequence,
                sleeveId = sleeveIdRaw.value.trim(),
                lossDb = lossDbRaw.value.toDoubleOrNull() ?: 0.0,
                lat = latRaw.value.toDoubleOrNull() ?: 0.0,
                lng = lngRaw.value.toDoubleOrNull() ?: 0.0,
                timestampMs = System.currentTimeMillis(),
                note = noteRaw.value.trim()
            )
        val graph = store.loadGraph().toMutableList()
        val index = graph.indexOfFirst { it.id == node.id }
        if (index >= 0) graph[index] = node else graph.add(node)
        val array = JSONArray()
        graph.forEach { item ->
            array.put(
                JSONObject()
                    .put("id", item.id)
                    .put("route_id", item.routeId)
                    .put("sequence", item.sequence)
                    .put("sleeve_id", item.sleeveId)
                    .put("loss_db", item.lossDb)
                    .put("lat", item.lat)
                    .put("lng", item.lng)
                    .put("timestamp_ms", item.timestampMs)
                    .put("note", item.note)
            )
        }
        // Because apply() updates the in-memory preferences at once and writes to disk in the
        // background, the callbacks run before the disk write finishes.
        store.preferences.edit().putString("splice_graph", array.toString()).apply()
        onSaved(node)
        onDone()
    }
}
