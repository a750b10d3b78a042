package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Luggage
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TopAppBar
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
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
import androidx.compose.ui.res.stringResource
import app.miriza.DeviceCatalog
import app.miriza.CatalogTool
import app.miriza.bindSlot
import app.miriza.markLost
import app.fieldwork.AuthSession
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import ru.prrsi.montazhnik.R
import app.fieldwork.ApiConfig
import app.fieldwork.BagItem
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds every piece of screen state as remembered MutableState and passes the same holders down to
 * BaggageTopBar, BaggageContent and BindToolDialog, so a write in any of them, such as a loaded
 * list or a chosen tool, recomposes the screen. All loads launch in rememberCoroutineScope, so
 * they are cancelled when the screen leaves composition.
 */
@Composable
fun BaggageScreen(
    onBack: () -> Unit,
    toolApi: ToolApi = ToolApi(),
    apiConfig: ApiConfig = ApiConfig(),
    onDeviceConnected: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Bag materials shown on tab 0. loadBaggage replaces this list as a whole, and so does
    // BaggageJob after a successful take.
    val items =
        remember { mutableStateOf<List<BagItem>>(emptyList()) }

    // Tool list for tab 1. Only a successful fetchTools replaces it, so a failed reload keeps the
    // previous list.
    val tools =
        remember { mutableStateOf<List<ToolItem>>(emptyList()) }

    // Starts as true, so the first frame on tab 0 shows the spinner and not the empty-bag texts
    // before the first fetch returns.
    val loading =
        remember { mutableStateOf(true) }

    val showBindDialog =
        remember { mutableStateOf(false) }

    // Tab index: 0 is materials, and any other value shows the tools list.
    val selectedIndex =
        remember { mutableIntStateOf(0) }

    // Set when a tool is confirmed as lost, and reset to null each time refreshKey changes.
    val selectedTool =
        remember { mutableStateOf<ToolItem?>(null) }

    // The tool whose status icon was tapped. While it is non-null, BaggageContent shows the
    // report-lost dialog for it.
    val pendingTool =
        remember { mutableStateOf<ToolItem?>(null) }


    // First load
    LaunchedEffect(Unit) {

        // Both calls launch their own IO coroutine and return at once. The two fetches therefore
        // run side by side, and this effect ends without waiting for either of them.
        loadBaggage(scope, toolApi, items, loading)

        loadTools(scope, toolApi, tools)

    }


    // Runs once on entry and again each time InventoryTags.refreshKey changes, for example after
    // markLost's callback increments it. Resetting pendingTool first closes any open lost dialog
    // before the tool list reloads.
    LaunchedEffect(InventoryTags.refreshKey) {

        selectedTool.value = null

        pendingTool.value = null

        loadTools(scope, toolApi, tools)

    }

    // The top bar only flips showBindDialog. The tabs, scanner button and lists all come from
    // BaggageContent, laid out inside the Scaffold padding.
    Scaffold(
        topBar = {

            BaggageTopBar(onBack, showBindDialog)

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


    // The dialog is composed outside the Scaffold and only while the flag is true. Closing it, by
    // dismiss or by confirm, drops its remembered form state, so each opening starts with empty
    // fields and no category.
    if (showBindDialog.value) {

        // onBindConfirm receives the tool name field and the upper-cased MAC field from
        // ToolPicker. The flag is cleared before the IO work starts, so the dialog closes without
        // waiting for the bind.
        BindToolDialog(
            onDismiss = { showBindDialog.value = false },
            onBindConfirm = { name, serial ->

                showBindDialog.value = false

                scope.launch(Dispatchers.IO) {

                    // Binds the tag, with a heartbeat of the catalog battery for a known MAC.
                    bindSlot(name, serial, DeviceCatalog.findByMac(serial))

                    // Runs only after the bind returns in this coroutine, so the refreshed list
                    // can include the new binding.
                    loadTools(scope, toolApi, tools)

                }

            }
        )

    }

}

/**
 * Sets loading for the span of one fetchBaggage call and stores its result in items. fetchBaggage
 * returns the list directly rather than a Result, so there is no failure branch here.
 */
fun loadBaggage(
    scope: CoroutineScope,
    toolApi: ToolApi,
    items: MutableState<List<BagItem>>,
    loading: MutableState<Boolean>
) {
    scope.launch(Dispatchers.IO) {

        // Set again inside the coroutine, so any later reload also shows the spinner on tab 0, not
        // just the first one.
        loading.value = true

        items.value = toolApi.fetchBaggage()

        loading.value = false

    }
}
/**
 * Reloads the tool inventory (the inventory screen's list, which ToolApi serves) and writes into
 * [message] why the list could not be read, or null once it is.
 */
fun loadInventory(scope: CoroutineScope, api: ToolApi, message: MutableState<String?>) {
    // The fetched list itself is not stored. exceptionOrNull yields null on success, and on
    // failure the exception's message, or a fixed fallback text when that message is null.
    scope.launch(Dispatchers.IO) { message.value = api.fetchTools().exceptionOrNull()?.let { it.message ?: "Ошибка сети" } }
}

/**
 * Returns at once without waiting for the fetch. Callers that need ordering, such as the bind
 * path, call it after their own work inside the same coroutine.
 */
fun loadTools(
    scope: CoroutineScope,
    toolApi: ToolApi,
    items: MutableState<List<ToolItem>>
) {

    scope.launch(Dispatchers.IO) {

        // A failed fetch keeps the list shown.
        toolApi.fetchTools().onSuccess { items.value = it }

    }

}

/**
 * Filters the catalog by category here and leaves picking and MAC entry to ToolPicker. The confirm
 * button stays disabled until an entry has been chosen, either from the list or through a MAC
 * lookup. Even then it sends the two text fields, not the chosen entry.
 */
@Composable
fun BindToolDialog(
    onDismiss: () -> Unit,
    onBindConfirm: (String, String) -> Unit
) {

    val search = remember { mutableStateOf("") }
    val className = remember { mutableStateOf("") }

    val selectedItem = remember { mutableStateOf<String?>(null) }

    val selectedCategory = remember { mutableStateOf<String?>(null) }

    // The whole catalog is remembered once, then re-filtered on each recomposition by the chosen
    // category. A null category shows every entry.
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
                Text(stringResource(R.string.bag_bind_btn))
            }

        },

        dismissButton = {

            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.common_cancel))
            }

        },

        title = {

            AuthLambdas.lambda11.invoke(currentComposer, 0)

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

/**
 * Renders one bag material as an icon, a one-line "name — quantity" text that ellipsizes when too
 * long, and a delete button wired to onDelete.
 */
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
                    contentDescription = stringResource(R.string.bag_title),
                    tint             = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier         = Modifier.size(18.dp)
                )
            }

            // formatQuantity builds the quantity-with-unit text. weight(1f) gives the text the
            // remaining width, so the 32 dp delete button is never pushed out of the row.
            Text(
                text     = "${item.name} — ${formatQuantity(item.quantity, item.unit)}",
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
                    contentDescription = stringResource(R.string.bag_write_off_btn),
                    modifier         = Modifier.size(16.dp)
                )
            }
        }
    }
}


/**
 * The card's colours and icon all follow status: "lost" makes the name and icon use the error
 * colour and swaps in the problem icon. Tapping the icon starts refreshTool in the background and
 * calls onClick right away, without waiting for the refresh.
 */
@Composable
fun ToolCard(
    item: ToolItem,
    scope: CoroutineScope,
    toolApi: ToolApi,
    onClick: () -> Unit
) {
    val isLost         = item.status == "lost"
    val statusBarColor = if (isLost) MaterialTheme.colorScheme.error
    else MaterialTheme.colorScheme.outlineVariant
    val statusColor    = if (isLost) MaterialTheme.colorScheme.error
    else MaterialTheme.colorScheme.primary

    val actionIcon = if (isLost) Icons.Filled.ReportProblem
    else Icons.Filled.BluetoothConnected

    // A negative battery (no reading) uses the neutral colour
    val batteryColor = when {
        item.battery < 0  -> MaterialTheme.colorScheme.onSurfaceVariant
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

            Column(Modifier.weight(1f)) {
                // The category line comes from looking up the tool's MAC in DeviceCatalog. An
                // unknown MAC gives an empty line.
                Text(
                    text = DeviceCatalog.findByMac(item.mac)?.category.orEmpty(),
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

            // Follows the same no-reading rule as batteryColor: only a non-negative battery is
            // shown as a percentage.
            if (item.battery >= 0) {
                Text(
                    text = "${item.battery}%",
                    style = MaterialTheme.typography.labelSmall,
                    color = batteryColor,
                    fontWeight = FontWeight.Bold
                )
            }

            // refreshTool runs on IO in the scope passed to the card. onClick runs straight after
            // the launch, so the lost dialog opens before the refresh finishes.
            IconButton(
                onClick = {
                    scope.launch(Dispatchers.IO) {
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

/**
 * Posts the item's itemId and quantity as JSON to baseUrl/bag/take with the session bearer token
 * and returns the launched Job. Any exception from connecting, writing or reading the code becomes
 * a failure Result, so nothing escapes the coroutine. On failure the list is left as it is and
 * nothing is shown to the user.
 */
internal fun BaggageJob(api: ApiConfig, item: BagItem, scope: CoroutineScope, state: MutableState<List<BagItem>>) = scope.launch(Dispatchers.IO) {
    val ok: Result<Unit> = try {
        val conn = URL("${api.baseUrl}/bag/take").openConnection() as HttpURLConnection
        // Sets 8-second limits for both connect and read. doOutput has to be set before
        // outputStream is opened to write the POST body.
        conn.requestMethod = "POST"; conn.connectTimeout = 8000; conn.readTimeout = 8000; conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty("Authorization", "Bearer ${AuthSession.token.orEmpty()}")
        try {
            val body = JSONObject().put("item_id", item.itemId).put("quantity", item.quantity).toString().toByteArray()
            conn.outputStream.use { it.write(body) }
            val code = conn.responseCode
            // Only 200 counts as success, and only success reloads the bag; 401 becomes
            // "unauthorized" and any other code becomes "http_" plus the code, so 500 gives
            // "http_500".
            if (code == 200) Result.success(Unit) else Result.failure(Exception(if (code == 401) "unauthorized" else "http_$code"))
        } finally { conn.disconnect() }
    } catch (e: Exception) { Result.failure(e) }
    // Reload the bag once the item has been taken
    if (ok.isSuccess) state.value = ToolApi().fetchBaggage()
}

/** Top bar (TopAppBarContent kind 0): "Сумка монтажника", back, and "+" to bind a tool. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaggageTopBar(onBack: () -> Unit, showBindDialog: MutableState<Boolean>) {
    TopAppBar(
        title = { AuthLambdas.lambda1.invoke(currentComposer, 0) },
        navigationIcon = {
            IconButton(onClick = onBack) { AuthLambdas.lambda2.invoke(currentComposer, 0) }
        },
        actions = {
            IconButton(onClick = { showBindDialog.value = true }) { AuthLambdas.lambda3.invoke(currentComposer, 0) }
        }
    )
}

/**
 * Tabs "Материалы" and "Инструмент". Materials can be written off once the scanned code matches
 * (swap guard); a tool's status icon asks whether to report it lost.
 */
@Composable
fun BaggageContent(
    padding: PaddingValues,
    selectedIndex: MutableIntState,
    loading: MutableState<Boolean>,
    items: MutableState<List<BagItem>>,
    scope: CoroutineScope,
    toolApi: ToolApi,
    tools: MutableState<List<ToolItem>>,
    apiConfig: ApiConfig,
    onDeviceConnected: () -> Unit,
    selectedTool: MutableState<ToolItem?>,
    pendingTool: MutableState<ToolItem?>
) {
    val issued = remember { mutableStateOf<String?>(null) }
    val guardMessage = remember { mutableStateOf<String?>(null) }
    Column(Modifier.padding(padding).fillMaxSize()) {
        TabRow(selectedTabIndex = selectedIndex.intValue) {
            // The tab index alone decides which list, spinner and empty texts appear below.
            Tab(selected = selectedIndex.intValue == 0, onClick = { selectedIndex.intValue = 0 }, text = { AuthLambdas.lambda5.invoke(currentComposer, 0) })
            Tab(selected = selectedIndex.intValue == 1, onClick = { selectedIndex.intValue = 1 }, text = { AuthLambdas.lambda4.invoke(currentComposer, 0) })
        }
        // Opens the scanner through onDeviceConnected. The scanned code is read later from
        // ConfigHolder.cachedValue.
        TextButton(onClick = onDeviceConnected) {
            Icon(Icons.Filled.QrCodeScanner, null)
            Text(stringResource(R.string.barcode_title))
        }
        guardMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 12.dp)) }
        val list = if (selectedIndex.intValue == 0) items.value else tools.value
        // The branch order matters. The spinner applies only to tab 0 and is checked before the
        // empty test, so the tools tab never shows a spinner. An empty tab shows its own texts;
        // for example, tab 1 with no tools shows bag_tools_empty and its hint.
        when {
            selectedIndex.intValue == 0 && loading.value -> CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            list.isEmpty() -> Column(Modifier.padding(20.dp).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(if (selectedIndex.intValue == 0) R.string.bag_empty else R.string.bag_tools_empty), style = MaterialTheme.typography.titleSmall)
                Text(stringResource(if (selectedIndex.intValue == 0) R.string.bag_empty_hint else R.string.bag_tools_empty_hint), style = MaterialTheme.typography.bodySmall)
            }
            selectedIndex.intValue == 0 -> LazyColumn(Modifier.padding(horizontal = 12.dp)) {
                // Rows are keyed by BagItem.id, so they keep their identity when the list is
                // replaced. LazyColumn requires these keys to be unique within one list.
                items(items.value, key = { it.id }) { item ->
                    MaterialBagCard(item, scope, apiConfig, onClick = { issued.value = item.itemId }) {
                        // Writing off needs the item's code scanned first.
                        issued.value = item.itemId
                        // issued is set first, so the check has an item to compare. With no
                        // scanned code yet, the delete opens the scanner instead. With a code
                        // present, issueScanned checks it against this item at once.
                        if (ConfigHolder.cachedValue == null) onDeviceConnected()
                        else issueScanned(issued, items, guardMessage, scope, apiConfig)
                    }
                }
            }
            else -> LazyColumn(Modifier.padding(horizontal = 12.dp)) {
                // Tapping a tool's icon only sets pendingTool. The lost report itself starts from
                // the dialog below.
                items(tools.value, key = { it.id }) { tool ->
                    ToolCard(tool, scope, toolApi) { pendingTool.value = tool }
                }
            }
        }
    }
    // Confirming closes the dialog, records selectedTool and runs markLost on IO. Its callback
    // increments refreshKey, which re-runs BaggageScreen's keyed effect; that effect resets
    // selectedTool and reloads the tools.
    pendingTool.value?.let { tool ->
        AlertDialog(
            onDismissRequest = { pendingTool.value = null },
            title = { Text(tool.name) },
            text = { Text(tool.mac) },
            confirmButton = {
                TextButton(onClick = {
                    pendingTool.value = null
                    selectedTool.value = tool
                    scope.launch(Dispatchers.IO) { markLost(toolApi, tool) { InventoryTags.refreshKey++ } }
                }) { Text(stringResource(R.string.bag_lost_badge), fontWeight = FontWeight.Bold) }
            },
            dismissButton = { TextButton(onClick = { pendingTool.value = null }) { Text(stringResource(R.string.common_cancel)) } }
        )
    }
}

/**
 * Material swap guard (RefusalActCoroutine kind 0): the selected issued item goes out only when the
 * last scanned code is its id or name; otherwise the swap is reported and nothing is sent.
 */
fun issueScanned(
    selected: MutableState<String?>,
    items: MutableState<List<BagItem>>,
    message: MutableState<String?>,
    scope: CoroutineScope,
    api: ApiConfig
) {
    val scan = ConfigHolder.cachedValue
    val id = selected.value
    if (scan != null && id != null) {
        // The item is looked up by itemId in the current list. An item that has since left the
        // list finds nothing and gets the swap message.
        val item = items.value.firstOrNull { it.itemId == id }
        if (item != null && (item.itemId.equals(scan, true) || item.name.equals(scan, true))) {
            selected.value = null
            message.value = null
            BaggageJob(api, item, scope, items)
        } else {
            message.value = "Подмена материала заблокирована: скан ($scan) не совпадает с выданным"
        }
    }
}

/**
 * Bind form: catalog entries by category, the tool name ("OTDR EXFO MaxTester") and its MAC
 * ("AA:BB:CC:DD:EE:01"). A MAC whose OUI is in the catalog picks that entry and suggests its name.
 */
@Composable
fun ToolPicker(
    groups: List<CatalogTool>,
    selectedCategory: MutableState<String?>,
    search: MutableState<String>,
    selectedItem: MutableState<String?>,
    className: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Chips are built from every entry, not from groups, so the other categories stay
            // available while one is selected. Tapping the selected chip again resets the filter
            // to null.
            DeviceCatalog.entries.map { it.category }.distinct().forEach { cat ->
                FilterChip(
                    selected = selectedCategory.value == cat,
                    onClick = { selectedCategory.value = if (selectedCategory.value == cat) null else cat },
                    label = { Text(cat) }
                )
            }
        }
        // Entries after the sixth in the filtered groups are not listed.
        groups.take(6).forEach { entry ->
            Text(
                entry.name,
                modifier = Modifier.fillMaxWidth().clickable { selectedItem.value = entry.name; search.value = entry.name }.padding(4.dp),
                color = if (selectedItem.value == entry.name) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
        }
        // Editing the name does not reset selectedItem, so the confirm button stays enabled after
        // the name is changed by hand.
        OutlinedTextField(
            value = search.value,
            onValueChange = { search.value = it },
            label = { AuthLambdas.lambda12.invoke(currentComposer, 0) },
            placeholder = { AuthLambdas.lambda13.invoke(currentComposer, 0) },
            singleLine = true
        )
        OutlinedTextField(
            value = className.value,
            onValueChange = { text ->
                // As ContentLambda2 kind 1: the field keeps the upper-cased text; from 8 characters
                // the OUI is looked up and a short name is replaced by the catalog's.
                className.value = text.uppercase()
                if (text.length >= 8) DeviceCatalog.findByMac(text)?.let {
                    // findByMac receives the raw typed text, not the upper-cased copy. For
                    // example, typing "aa:bb:cc" stores "AA:BB:CC", and the lookup uses
                    // "aa:bb:cc".
                    selectedItem.value = it.name
                    // A name shorter than 5 characters, such as "OTDR", is overwritten by the
                    // catalog name. A name of 5 or more characters is kept.
                    if (search.value.isBlank() || search.value.length < 5) search.value = it.name
                }
            },
            label = { AuthLambdas.lambda14.invoke(currentComposer, 0) },
            placeholder = { AuthLambdas.lambda15.invoke(currentComposer, 0) },
            singleLine = true
        )
    }
}

