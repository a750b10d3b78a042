/*
 * Builds the tool inventory screen. InventoryScreen keeps the tool list, a loading flag, the
 * selected tool ids, the search text and the settings state. It loads the list once off the main
 * thread and passes a filtered view, plus every state holder, to ScreenContent2 for the body.
 * Scanner picks reach the selection through updateSelection, which ticks the tool whose MAC equals
 * InventoryTags.tag. ToolInventoryCard wraps ToolCard in a card tinted by selection.
 * InventoryTopBar reuses the showBack flag to choose English or Russian labels.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.miriza.refreshTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem

abstract class InventoryScreens {
    companion object {
        @JvmStatic
        @Composable
        fun InventoryScreen(
            showBack: Boolean,
            onBack: () -> Unit,
            api: ToolApi = ToolApi(),
            onActions: (() -> Unit)?,
        ) {
            val ctx = LocalContext.current
            val scope = rememberCoroutineScope()
            // Each holder is remembered, so it survives recomposition but starts fresh whenever
            // the screen re-enters composition. loading starts true, so the screen counts as
            // loading before refreshTools has run.
            val tools = remember { mutableStateOf<List<ToolItem>>(emptyList()) }
            val loading = remember { mutableStateOf(true) }
            // Holds tool ids, not MACs, because updateSelection adds it.id after matching on the
            // MAC.
            val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
            val query = remember { mutableStateOf("") }
            val settingsVisible = remember { mutableStateOf(false) }
            val settingsPos = remember { mutableStateOf<String?>(null) }
            // The Unit key makes this run once each time the screen enters composition.
            // Dispatchers.IO keeps the call off the main thread, and refreshTools receives the
            // holders so it can write into them.
            LaunchedEffect(Unit) { withContext(Dispatchers.IO) { refreshTools(api, tools, loading) } }
            // The key is the value of InventoryTags.tag read during composition. The effect
            // therefore runs once on entry, which applies a tag set before the screen opened. It
            // reruns whenever a later recomposition reads a different tag.
            LaunchedEffect(InventoryTags.tag) { updateSelection(tools, selected) }
            // The list is recomputed on every recomposition rather than remembered. A blank query
            // such as "  " keeps the whole list. Otherwise the name or MAC must contain the query
            // ignoring case, so "ab" matches the MAC "AA:AB:01".
            val filtered = if (query.value.isBlank()) tools.value else tools.value.filter {
                it.name.contains(query.value, true) || it.mac.contains(query.value, true)
            }
            Scaffold(topBar = {
                InventoryTopBar(
                    showBack = showBack,
                    onBack = onBack,
                    onActions = onActions,
                )
            }) { p ->
                ScreenContent2().showInventory(p, showBack, filtered, scope, ctx, loading, tools, selected, query, settingsVisible, settingsPos)
            }
        }

        @Composable
        fun ToolInventoryCard(
            t: ToolItem,
            selected: Boolean,
            batterySaving: Boolean,
            onClick: () -> Unit,
        ) {
            // Selected cards use primaryContainer and others use surface, so the tint follows only
            // the selected parameter.
            Card(
                modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (selected) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surface
                    },
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                ToolCard(
                    t = t,
                    selected = selected,
                    batterySaving = batterySaving,
                    onClick = onClick
                )
            }
        }

        /**
         * Top bar (InventoryTopBar): "Инвентаризация" / "Tool Inventory" ([english] is the
         * showBack flag the route passes), back, and the scanner button.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun InventoryTopBar(showBack: Boolean, onBack: () -> Unit, onActions: (() -> Unit)?) {
            // The back arrow is drawn even when showBack is false; only its description changes
            // language. A null onActions leaves out the scanner button entirely.
            TopAppBar(
                title = { Text(if (showBack) "Tool Inventory" else "Инвентаризация") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, if (showBack) "Back" else "Назад") } },
                actions = {
                    if (onActions != null) IconButton(onClick = onActions) {
                        Icon(Icons.Filled.QrCodeScanner, if (showBack) "Scan barcode" else "Сканировать штрихкод")
                    }
                }
            )
        }
    }
}

/** Ticks off the tool whose MAC the scanner bound last (InventoryTags.tag). */
fun updateSelection(tools: MutableState<List<ToolItem>>, selected: MutableState<Set<String>>) {
    // With no scanned tag nothing changes.
    val mac = InventoryTags.tag ?: return
    // Only the first tool whose MAC matches ignoring case is ticked. Adding an id already in the
    // set yields an equal set, which mutableStateOf's default structural policy treats as no
    // change.
    tools.value.firstOrNull { it.mac.equals(mac, true) }?.let { selected.value = selected.value + it.id }
}

/** One tool of the check: its tick, name and MAC, and the battery unless battery saving hides it. */
@Composable
private fun ToolCard(t: ToolItem, selected: Boolean, batterySaving: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The new checked value is ignored and onClick runs instead, so the caller decides the
        // next selection. The box only mirrors the selected parameter.
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        // The weight takes the leftover width, which pushes the battery text to the row's end.
        Column(Modifier.weight(1f)) {
            Text(t.name, style = MaterialTheme.typography.bodyMedium)
            Text(t.mac, style = MaterialTheme.typography.labelSmall)
        }
        // A negative battery, for example -1, hides the percentage, while 0 still shows "0%".
        if (!batterySaving && t.battery >= 0) Text("${t.battery}%", style = MaterialTheme.typography.labelSmall)
    }
}

