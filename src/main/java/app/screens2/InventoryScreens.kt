package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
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
            LaunchedEffect(Unit) { SuspendTask(api, tools, loading) }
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
                ScreenContent2(
                    p = p,
                    showBack = showBack,
                    filtered = filtered,
                    scope = scope,
                    ctx = ctx,
                    loading = loading,
                    tools = tools,
                    selected = selected,
                    query = query,
                    settingsVisible = settingsVisible,
                    settingsPos = settingsPos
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
    }
}
