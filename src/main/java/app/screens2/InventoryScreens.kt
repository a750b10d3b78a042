package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem

/**
 * The composables live in the companion, so they are called without an instance of this abstract
 * class.
 */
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
            // These states use remember, so they reset when the screen leaves composition. Tools
            // stay empty and loading stays true until something writes them.
            val tools = remember { mutableStateOf<List<ToolItem>>(emptyList()) }
            val loading = remember { mutableStateOf(true) }
            val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
            val query = remember { mutableStateOf("") }
            val settingsVisible = remember { mutableStateOf(false) }
            val settingsPos = remember { mutableStateOf<IntOffset?>(null) }
            // Keyed on Unit, the load starts once per entry into composition and keeps the api
            // from that call. The default api is built anew on every call, and later ones are not
            // used here.
            LaunchedEffect(Unit) { withContext(Dispatchers.IO) { refreshTools(api, tools, loading) } }
            // This restarts, cancelling any run in progress, whenever InventoryTags.tag differs
            // from its value at the last composition.
            LaunchedEffect(InventoryTags.tag) { updateSelection(tools, selected) }
            // A blank query shows every tool. Otherwise a case-insensitive substring match on name
            // or mac applies, so "ab" keeps mac "AB:01". It is recomputed on each recomposition.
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
                InventoryContent(
                    p = p,
                    showBack = showBack,
                    filtered = filtered,
                    ctx = ctx,
                    loading = loading,
                    tools = tools,
                    selected = selected,
                    query = query
                )
            }
        }

        @Composable
        fun ToolInventoryCard(
            t: ToolItem,
            selected: Boolean,
            batterySaving: Boolean,
            onClick: () -> Unit,
        ) {
            // Selection sets the container colour here and is also passed on to ToolCard.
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

        /**
         * The check: progress, search by name or MAC, the tools to tick, and the finish button
         * that exports the check (ExportInventoryTask).
         */
        @Composable
        fun InventoryContent(
            p: PaddingValues,
            showBack: Boolean,
            filtered: List<ToolItem>,
            ctx: Context,
            loading: MutableState<Boolean>,
            tools: MutableState<List<ToolItem>>,
            selected: MutableState<Set<String>>,
            query: MutableState<String>,
        ) {
            val done = remember { mutableStateOf(false) }
            val error = remember { mutableStateOf("") }
            Column(Modifier.fillMaxSize().padding(p).padding(horizontal = 16.dp)) {
                if (loading.value) {
                    CircularProgressIndicator(Modifier.padding(top = 40.dp).align(Alignment.CenterHorizontally))
                    return@Column
                }
                val total = tools.value.size
                val checked = selected.value.size
                Text(if (showBack) "Checked: $checked of $total" else "Проверено: $checked из $total", style = MaterialTheme.typography.titleSmall)
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(if (showBack) "Search items…" else "Поиск изделий…") },
                    singleLine = true
                )
                when {
                    total == 0 -> Text(if (showBack) "No tools bound" else "Нет привязанных инструментов", Modifier.padding(24.dp))
                    filtered.isEmpty() -> Text(if (showBack) "No matches" else "Ничего не найдено", Modifier.padding(24.dp))
                    else -> LazyColumn(Modifier.weight(1f)) {
                        items(filtered, key = { it.id }) { t ->
                            val isSelected = t.id in selected.value
                            ToolInventoryCard(t, isSelected, batterySaving = false, onClick = { ToggleSelectionAction(!isSelected, t, selected).invoke() })
                        }
                    }
                }
                Button(
                    onClick = { ExportInventoryTask(ctx, tools, selected, checked, total, done, error).run() },
                    enabled = checked > 0,
                    modifier = Modifier.fillMaxWidth()
                ) { InventoryButtonContent(showBack, checked, total, done)(this) }
                if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/** Ticks off the tool whose MAC the scanner bound last (InventoryTags.tag). */
fun updateSelection(tools: MutableState<List<ToolItem>>, selected: MutableState<Set<String>>) {
    val mac = InventoryTags.tag ?: return
    tools.value.firstOrNull { it.mac.equals(mac, true) }?.let { selected.value = selected.value + it.id }
}

/** One tool of the check: its tick, name and MAC, and the battery unless battery saving hides it. */
@Composable
private fun ToolCard(t: ToolItem, selected: Boolean, batterySaving: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        Column(Modifier.weight(1f)) {
            Text(t.name, style = MaterialTheme.typography.bodyMedium)
            Text(t.mac, style = MaterialTheme.typography.labelSmall)
        }
        if (!batterySaving && t.battery >= 0) Text("${t.battery}%", style = MaterialTheme.typography.labelSmall)
    }
}

