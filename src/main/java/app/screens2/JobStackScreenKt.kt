/*
 * Shows the open work orders from a WorkOrderStore, lets the user sort them with chips, and
 * accepts one order at a time. JobStackScreen keeps a snapshot of the store and some UI flags in
 * remembered state, and it derives the sorted list on each recomposition. Each order goes to
 * OrderCard, whose button runs doAccept in a coroutine that then re-reads the store. A take-all
 * card, drawn by TakeAllCardContent, writes status or error strings, and a LaunchedEffect keyed on
 * those strings reloads the snapshot. SortChip and StatusBadge are stateless pieces that only read
 * their arguments.
 */
@file:JvmName("JobStackScreenKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Timelapse
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.OrderStatus
import app.fieldwork.WorkOrder
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

/** Sort choices of the job stack's chips. */
enum class SortOrder { NEWEST, WORK_TYPE, ADDRESS }

/**
 * Placeholder card that replaces the order cards when the sorted list is empty. The map block and
 * the take-all result lines above it still draw.
 */
@Composable
fun EmptyStackCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Text(
            text = stringResource(R.string.job_stack_empty),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * onBack is wired only to the top bar's back arrow. Remembered state lasts across recompositions
 * but not across leaving the composition, so coming back to the screen reloads orders from the
 * store and resets the sort to NEWEST.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobStackScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The store is built once per entry into the composition and is given the application context,
    // not the current one.
    val store = remember { WorkOrderStore(context.applicationContext) }
    val scope = rememberCoroutineScope()

    // This is a snapshot of the store taken on first composition. It changes through
    // refreshAndStay after an accept and through the LaunchedEffect below after a take-all.
    val orders = remember { mutableStateOf(store.getOpenOrders()) }
    val sortOrder = remember { mutableStateOf(SortOrder.NEWEST) }
    // The order whose accept is running. Together with isBusy it picks out the one card whose
    // button is disabled.
    val pendingOrder = remember { mutableStateOf(null as WorkOrder?) }
    // Guard flag shared by doAccept and the take-all card: while it is true, doAccept ignores new
    // accepts.
    val isBusy = remember { mutableStateOf(false) }
    // The take-all card's result ("Взято в работу: N") and failure, written by TakeAllAction.
    val takeAllStatus = remember { mutableStateOf<String?>(null) }
    val takeAllError = remember { mutableStateOf<String?>(null) }
    // Runs on first composition and again whenever either message changes, and each run re-reads
    // the store. Writing the same message twice doesn't retrigger it, because the state value and
    // the keys compare equal.
    LaunchedEffect(takeAllStatus.value, takeAllError.value) { orders.value = store.getOpenOrders() }
    // Remembered but not read by this screen.
    val openConfirm = remember { mutableStateOf<Any?>(null) }
    // Set by refreshAndStay to the index in the fresh list of the first order that isn't the one
    // just closed. For ids [7, 5] after closing 7 it becomes 1; for an empty list, or one holding
    // only that order, it falls back to 0.
    val growthTarget = remember { mutableStateOf(0) }

    // Recomputed on every recomposition from the current orders and sort choice. sortedBy is
    // stable, so equal keys keep the store's order. NEWEST compares ids by length first, so
    // numbered ids sort as numbers: 3, 10, 9 become 10, 9, 3.
    val sorted =
        when (sortOrder.value) {
            SortOrder.NEWEST -> orders.value.sortedWith(compareByDescending<WorkOrder> { it.id.length }.thenByDescending { it.id })
            // Plain String ordering, so it is case-sensitive: uppercase letters sort before
            // lowercase, and Latin letters sort before Cyrillic ones.
            SortOrder.WORK_TYPE -> orders.value.sortedBy { it.workType }
            SortOrder.ADDRESS -> orders.value.sortedBy { it.address }
        }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.job_stack_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { inner ->
        val refreshAndStay: (String) -> Unit = { closedOrderId: String ->
            val next = store.getOpenOrders()
            orders.value = next

            val nextIndex = next.indexOfFirst { it.id != closedOrderId }
            growthTarget.value = if (nextIndex >= 0) nextIndex else 0
        }

        // Only one accept runs at a time, because the check and the set of isBusy happen in the
        // click handler before the launch, so a second tap is dropped. The finally block clears
        // both flags even if tryAccept or the refresh throws. In that case refreshAndStay is
        // skipped and the old snapshot stays on screen.
        val doAccept: (WorkOrder) -> Unit = { order ->
            if (!isBusy.value) {
                isBusy.value = true
                pendingOrder.value = order

                scope.launch {
                    try {
                        // Its return value isn't read; the list shown afterwards comes only from
                        // the re-read in refreshAndStay.
                        store.tryAccept(order.id)
                        refreshAndStay(order.id)
                    } finally {
                        isBusy.value = false
                        pendingOrder.value = null
                    }
                }
            }
        }

        // Items come in a fixed order: sort chips, map, the optional take-all card, the optional
        // status and error lines, and then either the empty card or one card per sorted order.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(inner),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SortChip(
                        SortOrder.NEWEST,
                        sortOrder.value,
                        stringResource(R.string.job_stack_sort_newest),
                    ) { sortOrder.value = it }
                    SortChip(
                        SortOrder.WORK_TYPE,
                        sortOrder.value,
                        stringResource(R.string.job_stack_sort_work_type),
                    ) { sortOrder.value = it }
                    SortChip(
                        SortOrder.ADDRESS,
                        sortOrder.value,
                        stringResource(R.string.job_stack_sort_address),
                    ) { sortOrder.value = it }
                }
            }

            // The map block draws the open orders' clusters above the cards (nothing when empty).
            item { WorkOrderMapBlock(orders.value) }
            // The take-all card shows only with at least two OPEN orders (ScreenContentLambda5 case 3).
            val openCount = orders.value.count { it.status == OrderStatus.OPEN }
            // openCount counts only OPEN orders. With two orders of which one is IN_PROGRESS, the
            // card is hidden and no item is emitted here.
            if (openCount >= 2) {
                item {
                    // TakeAllCardContent returns a lambda, which is called at once with the Card's
                    // ColumnScope as its receiver.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.25f)),
                    ) { TakeAllCardContent(scope, store, openCount, isBusy, takeAllStatus, takeAllError)(this) }
                }
            }
            // The result stays under the card's place once the card is gone (every order taken).
            takeAllStatus.value?.let { item { Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall) } }
            // Status and error are separate items, so both lines show at once if both are
            // non-null.
            takeAllError.value?.let { item { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) } }
            if (sorted.isEmpty()) {
                item { EmptyStackCard() }
            } else {
                // Keys are order ids and must be unique within the list; they keep each card's
                // state with its order when the sort changes. Each card's isBusy is true only for
                // the pending order, so other buttons stay enabled and doAccept's guard drops
                // their taps.
                items(sorted, key = { it.id }) { order ->
                    OrderCard(
                        order = order,
                        isBusy = isBusy.value && pendingOrder.value?.id == order.id,
                        actionLabel = stringResource(R.string.job_stack_accept),
                        onClick = { doAccept(order) },
                    )
                }
            }
        }
    }
}

/**
 * Card for one order: an accent dot by work type, the type and address text, a status badge and
 * the action button. A tap on the card body and a tap on the button both call onClick. The body
 * stays clickable while the button is disabled, so the caller needs its own busy check, as
 * doAccept has.
 */
@Composable
fun OrderCard(
    order: WorkOrder,
    isBusy: Boolean,
    actionLabel: String,
    onClick: () -> Unit,
) {
    // Branches are tested in order and the first match wins. "Replace break" takes the first
    // accent because "Break" is checked before "Replace", and a type that matches nothing gets the
    // last colour.
    val workType = order.workType
    // Accent colour by kind of work, matched case-insensitively in Russian and English.
    val accent =
        if (workType.contains("Обрыв", true) ||
            workType.contains("Аварь", true) ||
            workType.contains("Break", true)
        ) {
            Color(0xFFC62828)
        } else if (workType.contains("ТО", true) || workType.contains("Maintenance", true)) {
            Color(0xFF1565C0)
        } else if (workType.contains("Замена", true) || workType.contains("Replace", true)) {
            Color(0xFF00695C)
        } else {
            Color(0xFFF9A825)
        }

    // An IN_PROGRESS order gets a tinted container, and every other status uses the plain surface
    // colour.
    val containerColor =
        if (order.status == OrderStatus.IN_PROGRESS) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
        } else {
            MaterialTheme.colorScheme.surface
        }

    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(12.dp).background(accent, RoundedCornerShape(50)))
            Spacer(Modifier.width(12.dp))
            // Weight 1 gives this column the width left over after the dot and the button, so long
            // text wraps instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = order.workType,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = order.address,
                    style = MaterialTheme.typography.bodyMedium,
                )
                StatusBadge(order)
            }
            Button(onClick = onClick, enabled = !isBusy) {
                Text(actionLabel)
            }
        }
    }
}

/**
 * Stateless pill for one sort option, highlighted when option equals selected, that reports its
 * own option on a tap. Tapping the chip that is already selected writes the same value, which
 * mutableStateOf's default equality ignores, so nothing recomposes.
 */
@Composable
fun SortChip(
    option: SortOrder,
    selected: SortOrder,
    label: String,
    onSelect: (SortOrder) -> Unit,
) {
    val isSelected = option == selected
    val background =
        if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surfaceVariant
        }

    Box(
        modifier =
            Modifier
                .background(background, RoundedCornerShape(50))
                .clickable { onSelect(option) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(
            text = label,
            color =
                if (isSelected) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Two-way badge: IN_PROGRESS gets the check icon, the green tint and the in-progress label. Every
 * other status, not only OPEN, shows the timelapse icon and the open label.
 */
@Composable
fun StatusBadge(order: WorkOrder) {
    val inProgress = order.status == OrderStatus.IN_PROGRESS
    val color =
        if (inProgress) {
            Color(0xFF2E7D32)
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description; the text beside it carries the meaning for
        // accessibility.
        Icon(
            imageVector = if (inProgress) Icons.Filled.CheckCircle else Icons.Filled.Timelapse,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text =
                stringResource(
                    if (inProgress) R.string.job_stack_badge_in_progress else R.string.job_stack_badge_open,
                ),
            color = color,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
