package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Luggage
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.miriza.DeviceCatalog
import app.fieldwork.ApiConfig
import app.fieldwork.BagItem
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows baggage items and tools. Default toolApi and apiConfig are built anew on every
 * recomposition in which the caller leaves them out.
 */
@Composable
fun BaggageScreen(
    onBack: () -> Unit,
    toolApi: ToolApi = ToolApi(),
    apiConfig: ApiConfig = ApiConfig(),
    onDeviceConnected: () -> Unit
) {
    val context = LocalContext.current
    // Loads launched here are cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()

    val items =
        remember { mutableStateOf<List<BagItem>>(emptyList()) }

    val tools =
        remember { mutableStateOf<List<ToolItem>>(emptyList()) }

    val loading =
        remember { mutableStateOf(true) }

    val showBindDialog =
        remember { mutableStateOf(false) }

    val selectedIndex =
        remember { mutableIntStateOf(0) }

    val selectedTool =
        remember { mutableStateOf<ToolItem?>(null) }

    val pendingTool =
        remember { mutableStateOf<ToolItem?>(null) }


    // 初始拉取
    LaunchedEffect(Unit) {

        // Both loaders only launch their own coroutines and return at once, so the two fetches run
        // in parallel and may finish in either order.
        loadBaggage(scope, toolApi, items, loading)

        loadTools(scope, apiConfig, tools)

    }


    // Restarts whenever refreshKey changes, and also runs once on first composition. Selections
    // are cleared before the reload so neither can point at a ToolItem from the old list.
    LaunchedEffect(InventoryTags.refreshKey) {

        selectedTool.value = null

        pendingTool.value = null

        loadTools(scope, apiConfig, tools)

    }

    Scaffold(
        topBar = {

            TopAppBarContent(onBack, showBindDialog)

        },

        content = { padding ->

            BaggageContent(
                padding,
                selectedIndex,
                loading,
                items,
                scope,
                toolApi,
                tools,
                apiConfig,
                onDeviceConnected,
                selectedTool,
                pendingTool
            )

        }

    )


    if (showBindDialog.value) {

        // The dialog closes before the bind request starts, so it never waits on the network.
        BindToolDialog(
            onDismiss = { showBindDialog.value = false },
            onBindConfirm = { name, serial ->

                showBindDialog.value = false

                scope.launch(Dispatchers.IO) {

                    toolApi.bindTool(name, serial)

                    // Runs only after bindTool returns in this coroutine, so the refreshed list
                    // can include the new binding.
                    loadBaggage(scope, toolApi, items, loading)

                }

            }
        )

    }

}

/**
 * Fire-and-forget: returns before the fetch completes, and the result is written to state from the
 * IO dispatcher.
 */
fun loadBaggage(
    scope: CoroutineScope,
    toolApi: ToolApi,
    items: MutableState<List<BagItem>>,
    loading: MutableState<Boolean>
) {
    scope.launch(Dispatchers.IO) {

        // Set on every call, not only the first, so a reload after binding shows the loading state
        // again.
        loading.value = true

        items.value = toolApi.fetchBaggage()

        loading.value = false

    }
}
fun loadTools(
    scope: CoroutineScope,
    apiConfig: ApiConfig,
    items: MutableState<List<ToolItem>>
) {

    scope.launch(Dispatchers.IO) {

        items.value = apiConfig.fetchTools()

    }

}

@Composable
fun BindToolDialog(
    onDismiss: () -> Unit,
    onBindConfirm: (String, String) -> Unit
) {

    val search = remember { mutableStateOf("") }
    val className = remember { mutableStateOf("") }

    val selectedItem = remember { mutableStateOf<String?>(null) }

    val selectedCategory = remember { mutableStateOf<String?>(null) }

    // Entries are read once per dialog. The category filter is reapplied on each recomposition,
    // and a null category shows every group.
    var groups = remember { DeviceCatalog.entries }
    if (selectedCategory.value != null) {
        groups = groups.filter { it.category == selectedCategory.value }
    }

    AlertDialog(

        onDismissRequest = onDismiss,

        confirmButton = {

            TextButton(
                onClick = { onBindConfirm(search.value, className.value) },
                enabled = selectedItem.value != null
            ) {
                Text("绑定")
            }

        },

        dismissButton = {

            TextButton(onClick = onDismiss) {
                Text("取消")
            }

        },

        title = {

            Text("绑定工具")

        },

        text = {

            ToolPicker(
                groups,
                selectedCategory,
                search,
                selectedItem,
                className
            )

        }

    )

}

@Composable
fun MaterialBagCard(
    item: BagItem,
    scope: CoroutineScope,
    apiConfig: ApiConfig,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier  = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment   = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Box(
                modifier  = Modifier.size(34.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector      = Icons.Filled.Luggage,
                    contentDescription = "行李装备",
                    tint             = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier         = Modifier.size(18.dp)
                )
            }

            // weight(1f) with one ellipsized line lets a long name shrink while the delete button
            // keeps its size.
            Text(
                text     = item.displayName,
                style    = MaterialTheme.typography.bodyMedium,
                color    = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )

            FilledTonalIconButton(
                onClick  = onDelete,
                modifier = Modifier.size(32.dp),
                colors   = IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor   = MaterialTheme.colorScheme.onErrorContainer
                )
            ) {
                Icon(
                    imageVector      = Icons.Filled.Delete,
                    contentDescription = "移除",
                    modifier         = Modifier.size(16.dp)
                )
            }
        }
    }
}


@Composable
fun ToolCard(
    item: ToolItem,
    scope: CoroutineScope,
    toolApi: ToolApi,
    onClick: () -> Unit
) {
    // Only the exact string "lost" counts. Any other status, including other casing, uses the
    // normal colours and icon.
    val isLost         = item.status == "lost"
    val statusBarColor = if (isLost) MaterialTheme.colorScheme.error
    else MaterialTheme.colorScheme.outlineVariant
    val statusColor    = if (isLost) MaterialTheme.colorScheme.error
    else MaterialTheme.colorScheme.primary

    val actionIcon = if (isLost) Icons.Filled.ReportProblem
    else Icons.Filled.BluetoothConnected

    // 负值电量使用中性色
    val batteryColor = when {
        item.battery < 0  -> MaterialTheme.colorScheme.onSurfaceVariant
        // Thresholds are exclusive upper bounds: 19 is error, 20 to 49 is amber, and 50 or more is
        // green.
        item.battery < 20 -> MaterialTheme.colorScheme.error
        item.battery < 50 -> Color(0xFFF9A825)
        else              -> Color(0xFF2E7D32)
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Takes all the remaining width, which pushes the battery label and the action icon to
            // the end of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    text = item.categoryZh,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = item.name,
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (isLost) statusColor else MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // A negative battery value means no reading, so the percentage label is left out
            // entirely.
            if (item.battery >= 0) {
                Text(
                    text = "${item.battery}%",
                    style = MaterialTheme.typography.labelSmall,
                    color = batteryColor,
                    fontWeight = FontWeight.Bold
                )
            }

            IconButton(
                onClick = {
                    scope.launch(Dispatchers.IO) {
                        // Runs in the background. onClick below fires immediately without waiting
                        // for the refresh to finish.
                        toolApi.refreshTool(item)
                    }
                    onClick()
                }
            ) {
                Icon(
                    imageVector = actionIcon,
                    contentDescription = item.status,
                    tint = statusColor
                )
            }
        }
    }
}
