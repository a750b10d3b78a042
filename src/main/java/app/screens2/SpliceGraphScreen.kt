/*
 * Shows the splice nodes of one route from SpliceGraphStore and lets the user add a node or import
 * splices from a fusion splicer. SpliceGraphScreen holds the route, the node list and the import
 * flags as remembered state, and hands those same state objects to describeGraph, loadProtocol and
 * ScreenContentDispatcher, which read and write them. The list is loaded once on entry and loaded
 * again through reload after AddSpliceNodeDialog saves a node. NodeField and SpliceCard are small
 * layout helpers shared by the dialog and the screen.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.layout.ScreenContentDispatcher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.SpliceGraphStore
import app.fieldwork.SpliceJournalStore
import app.fieldwork.SpliceNode
import app.miriza.SpliceBluetoothClient
import app.miriza.describeGraph
import app.miriza.loadProtocol
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

/**
 * Splice graph (route splice_graph): the nodes of [routeId] ("" when null), oldest first, a dialog that adds a node (SpliceSaveAction) and the fusion-splicer import card
 * (loadProtocol), whose splices go to the splice journal.
 */
@Composable
fun SpliceGraphScreen(onBack: () -> Unit, routeId: String?) {
    val context = LocalContext.current
    // One preferences file, "montazhnik_data", backs both the graph store and the splicer's
    // journal store, so nodes and imported splices live in the same storage.
    val prefs = remember { context.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE) }
    val store = remember { SpliceGraphStore(prefs) }
    val splicer = remember { SpliceBluetoothClient(context, SpliceJournalStore(prefs)) }
    // A null routeId becomes "", so the route handed to describeGraph and loadProtocol is never
    // null; it is state because both functions receive it.
    val route = remember { mutableStateOf(routeId ?: "") }
    // nodes is typed Any? because describeGraph and loadProtocol take it in that form; the cast
    // below holds only while every value they write is a List<SpliceNode>.
    val nodes = remember { mutableStateOf<Any?>(emptyList<SpliceNode>()) }
    val adding = remember { mutableStateOf(false) }
    val importing = remember { mutableStateOf(false) }
    val importStatus = remember { mutableStateOf("") }
    // labelPrefix is one state object shared by the import card and loadProtocol.
    val labelPrefix = remember { mutableStateOf("") }

    // reload is a plain lambda rebuilt on each recomposition; every call passes the current store,
    // route and nodes state to describeGraph.
    val reload = { describeGraph(store, route, nodes) }
    // Keyed on Unit, this first load runs once, when the screen enters composition, and not again
    // on recomposition.
    LaunchedEffect(Unit) { reload() }
    val scope = rememberCoroutineScope()
    // loadProtocol runs only while importing is set, and clears it before it reads the splicer;
    // it runs in the screen's scope, since clearing the flag ends this effect.
    LaunchedEffect(importing.value) { if (importing.value) scope.launch { loadProtocol(importing, importStatus, splicer, labelPrefix, store, route, nodes) } }

    // The unchecked cast turns the shared Any? state back into the list the cards draw; a value of
    // another type would fail here at composition.
    @Suppress("UNCHECKED_CAST")
    val shown = nodes.value as List<SpliceNode>
    Scaffold(topBar = { TopBar("Граф сварок", onBack, "Добавить") { adding.value = true } }) { pad ->
        Column(
            modifier = Modifier.fillMaxSize().padding(pad).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // An empty route shows the hint card, and the import card still follows it.
            if (shown.isEmpty()) {
                SpliceCard {
                    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(R.string.splice_graph_empty), style = MaterialTheme.typography.titleSmall)
                        Spacer(Modifier.height(4.dp))
                        Text(stringResource(R.string.splice_graph_empty_hint), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            shown.forEach { node ->
                SpliceCard {
                    Column(Modifier.padding(14.dp)) {
                        // A blank sleeve id shows a dash, so node 3 with no sleeve reads "№ 3 ·
                        // —".
                        Text("№ ${node.sequence} · ${node.sleeveId.ifBlank { "—" }}", fontWeight = FontWeight.SemiBold)
                        // Loss shows two decimals in the default locale, so 0.1 appears as 0.10 or
                        // 0,10.
                        Text("${"%.2f".format(node.lossDb)} дБ · ${node.lat}, ${node.lng}", style = MaterialTheme.typography.bodySmall)
                        if (node.note.isNotBlank()) Text(node.note, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            // The import card is the first commit's content lambda for it (ScreenContentDispatcher kind 12): its button
            // asks for Bluetooth (PermissionLambda kind 3) and then sets importing.
            SpliceCard { ScreenContentDispatcher(context, labelPrefix, importStatus, importing, 12).invoke(this, currentComposer, 0) }
        }
    }
    // The next sequence is the number of shown nodes plus one, so with three nodes the dialog
    // offers № 4; onSaved reloads the list and the trailing lambda clears adding to close the
    // dialog.
    if (adding.value) AddSpliceNodeDialog(route.value, shown.size + 1, store, onSaved = { reload() }) { adding.value = false }
}

/** The node dialog: loss, sleeve, coordinates and a note; Save stores the node (SpliceSaveAction). */
@Composable
fun AddSpliceNodeDialog(routeId: String, sequence: Int, store: SpliceGraphStore, onSaved: (SpliceNode) -> Unit, onDone: () -> Unit) {
    val loss = remember { mutableStateOf("") }
    val sleeve = remember { mutableStateOf("") }
    val lat = remember { mutableStateOf("") }
    val lng = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    // remember has no keys, so the save action keeps the routeId, sequence, store and callbacks of
    // the dialog's first composition; the dialog leaves composition when adding is cleared, so
    // each opening builds a fresh action.
    val save = remember { SpliceSaveAction(routeId, sequence, store, onSaved, onDone, loss, sleeve, lat, lng, note) }
    AlertDialog(
        onDismissRequest = onDone,
        title = { Text(stringResource(R.string.splice_node_dialog_title, sequence)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                NodeField(loss, "Потери, дБ")
                NodeField(sleeve, "Муфта / кросс")
                NodeField(lat, "Широта")
                NodeField(lng, "Долгота")
                NodeField(note, "Примечание")
            }
        },
        confirmButton = { Button(onClick = save) { Text(stringResource(R.string.splice_node_save)) } },
        dismissButton = { TextButton(onClick = onDone) { Text(stringResource(R.string.common_cancel)) } },
    )
}

/**
 * One single-line field bound to its own string state; the text stays raw until the save action
 * reads it.
 */
@Composable
private fun NodeField(state: MutableState<String>, label: String) =
    OutlinedTextField(value = state.value, onValueChange = { state.value = it }, singleLine = true, label = { Text(label) })

/**
 * Gives every card on this screen the same width, 14 dp corners, surface colour and 1 dp
 * elevation.
 */
@Composable
private fun SpliceCard(content: @Composable () -> Unit) = Card(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(14.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
) { content() }
