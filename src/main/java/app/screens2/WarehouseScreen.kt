/*
 * Builds a Compose screen for warehouse stock. WarehouseScreen owns every piece of dialog and form
 * state as remembered MutableState values and hands them to the scaffold content. It shows one of
 * three dialogs depending on which state is set: the movement dialog while both an item and a
 * movement type are chosen, the add-item dialog while its flag is true, and the warranty dialog
 * while a warranty item is set. The add-item and warranty confirm handlers start work on the view
 * model's coroutine scope. They and the dismiss handlers then clear those states, which hides the
 * dialog on the next recomposition. AutoNormBlock lists scenario chips and the view model's item
 * quantities.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.GuaranteeSaveAction
import app.defect.ui.MainViewModel
import app.defect.ui.WarehouseViewModelFactory
import app.fieldwork.MovementType
import app.fieldwork.WarehouseItem
import app.fieldwork.WarehouseRepository
import app.fieldwork.WorkCategories
import app.license.LicenseManager
import app.screens.LocaleHelper
import ru.prrsi.montazhnik.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Warehouse screen: stock items with income, expense and transfer movements and warranty records

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WarehouseScreen(
    onBack: () -> Unit,
    compact: Boolean,
    licenseManager: LicenseManager?,
    onAction: (WarehouseItem) -> Unit
) {
    // The application context is used, so the repository holds no reference to the current
    // activity.
    val context = LocalContext.current.applicationContext
    // A new repository and factory are built on every recomposition. viewModel() returns the
    // MainViewModel already stored for this owner when there is one, so only the first factory is
    // actually used to create it.
    val repository = WarehouseRepository(context)
    val factory = WarehouseViewModelFactory(repository, licenseManager)
    val warehouseViewModel: MainViewModel = viewModel(factory = factory)

    // With a Unit key the load runs once each time the screen enters composition, not on
    // recompositions. Leaving the screen and coming back loads again.
    LaunchedEffect(Unit) {
        warehouseViewModel.loadWarehouseItems()
    }

    // The movement dialog is shown only while both this item and selectedType are non-null.
    // resetForm sets both; inputStateReset clears both.
    val selectedItem = remember { mutableStateOf<WarehouseItem?>(null) }
    val selectedType = remember { mutableStateOf<MovementType?>(null) }
    val amountText = remember { mutableStateOf("") }
    val incomeText = remember { mutableStateOf("") }
    val targetText = remember { mutableStateOf("") }
    val transferText = remember { mutableStateOf("") }
    val showAddItem = remember { mutableStateOf(false) }
    val newItemName = remember { mutableStateOf("") }
    val newItemCategory = remember { mutableStateOf("") }
    val newItemUnit = remember { mutableStateOf("") }
    val newItemMinThreshold = remember { mutableStateOf("") }
    // A non-null value here both opens the warranty dialog and supplies the item that
    // warrantyAction saves against.
    val warrantyItem = remember { mutableStateOf<WarehouseItem?>(null) }
    val warrantyInventoryNumber = remember { mutableStateOf("") }
    val warrantyPeriodMonths = remember { mutableStateOf("") }
    val warrantySupplier = remember { mutableStateOf("") }
    val warrantyNotes = remember { mutableStateOf("") }
    // The labels are resolved once through a locale-adjusted context. The remember has no keys, so
    // a locale change while the screen stays composed does not refresh them.
    val categories = remember { WorkCategories.CATEGORY_IDS.map { LocaleHelper.applyLocale(context).getString(it) } }
    // The timestamp is taken at first composition and kept. Every movement dialog opened later
    // shows that same time as its note, not the time the dialog opened.
    val nowText = remember { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date()) }

    // The top bar gets the add-item flag, so setting it from the bar opens AddItemDialog below.
    // (TopAppBarContent's warehouse kind: title, back arrow, add button.)
    Scaffold(
        topBar = {
            TopAppBar(
                title = ScreenLambdas2.blockA as @Composable () -> Unit,
                navigationIcon = { DialogButtonLambda(5, onBack).invoke(currentComposer, 0) },
                actions = { IconButton(onClick = { showAddItem.value = true }, content = ScreenLambdas2.blockC as @Composable () -> Unit) }
            )
        },
        content = { innerPadding ->
            WarehouseContent(
                selectedItem = selectedItem,
                selectedType = selectedType,
                amountText = amountText,
                incomeText = incomeText,
                targetText = targetText,
                transferText = transferText,
                warrantyItem = warrantyItem,
                warrantyInventoryNumber = warrantyInventoryNumber,
                warrantyPeriodMonths = warrantyPeriodMonths,
                warrantySupplier = warrantySupplier,
                warrantyNotes = warrantyNotes,
                categories = categories,
                onAction = onAction,
                viewModel = warehouseViewModel,
                compact = compact
            )(innerPadding)
        }
    )

    // An item without a movement type shows nothing, so both values must be set together, as
    // resetForm does.
    selectedItem.value?.let { item ->
        val movement = selectedType.value
        if (movement != null) {
            // The dialog gets plain string values plus change callbacks; the remembered states
            // above stay the single source of each field's text.
            MovementDialog(
                item = item,
                movementType = movement,
                amountText = amountText.value,
                onAmountChange = { newValue -> amountText.value = newValue },
                incomeText = incomeText.value,
                onIncomeChange = { newValue -> incomeText.value = newValue },
                targetText = targetText.value,
                onTargetChange = { newValue -> targetText.value = newValue },
                transferText = transferText.value,
                onTransferChange = { newValue -> transferText.value = newValue },
                noteText = nowText,
                onConfirm = {
                    WarehouseMovementAction(
                        warehouseViewModel,
                        context,
                        selectedItem,
                        selectedType,
                        amountText,
                        incomeText,
                        transferText,
                        targetText
                    ).invoke()
                },
                onDismiss = {
                    inputStateReset(selectedItem, selectedType, amountText, incomeText, targetText, transferText)
                }
            )
        }
    }

    // The flag is set from the top bar's action button and cleared by both addItemAction and
    // resetAddItemForm.
    if (showAddItem.value) {
        AddItemDialog(
            name = newItemName.value,
            onNameChange = { newValue -> newItemName.value = newValue },
            category = newItemCategory.value,
            onCategoryChange = { newValue -> newItemCategory.value = newValue },
            unit = newItemUnit.value,
            onUnitChange = { newValue -> newItemUnit.value = newValue },
            minThreshold = newItemMinThreshold.value,
            onMinThresholdChange = { newValue -> newItemMinThreshold.value = newValue },
            categories = categories,
            onConfirm = { addItemAction(warehouseViewModel, newItemName, newItemCategory, newItemUnit, newItemMinThreshold, showAddItem) },
            onDismiss = { resetAddItemForm(showAddItem, newItemName, newItemCategory, newItemMinThreshold) }
        )
    }

    // The item captured here is passed straight to warrantyAction, so the save uses the item that
    // opened the dialog even though warrantyItem is cleared right after.
    warrantyItem.value?.let { item ->
        WarrantyDialog(
            item = item,
            inventoryNumber = warrantyInventoryNumber.value,
            onInventoryChange = { newValue -> warrantyInventoryNumber.value = newValue },
            periodMonths = warrantyPeriodMonths.value,
            onPeriodChange = { newValue -> warrantyPeriodMonths.value = newValue },
            supplier = warrantySupplier.value,
            onSupplierChange = { newValue -> warrantySupplier.value = newValue },
            notes = warrantyNotes.value,
            onNotesChange = { newValue -> warrantyNotes.value = newValue },
            onConfirm = {
                warrantyAction(
                    warehouseViewModel,
                    item,
                    warrantyInventoryNumber,
                    warrantyPeriodMonths,
                    warrantySupplier,
                    warrantyNotes,
                    warrantyItem
                )
            },
            onDismiss = { clearWarrantyForm(warrantyItem, warrantyInventoryNumber, warrantyPeriodMonths, warrantySupplier, warrantyNotes) }
        )
    }
}

/**
 * Stateless dialog: every field value comes in as a parameter and every edit goes out through its
 * callback, so the caller decides what is kept and when it is cleared.
 */
@Composable
fun MovementDialog(
    item: WarehouseItem,
    movementType: MovementType,
    amountText: String,
    onAmountChange: (String) -> Unit,
    incomeText: String,
    onIncomeChange: (String) -> Unit,
    targetText: String,
    onTargetChange: (String) -> Unit,
    transferText: String,
    onTransferChange: (String) -> Unit,
    noteText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The when covers all three MovementType values with no else branch. Adding a type to the enum
    // will stop this from compiling until a title is given for it.
    val titleText = when (movementType) {
        MovementType.INCOME -> stringResource(R.string.warehouse_movement_income_title, item.name)
        MovementType.EXPENSE -> stringResource(R.string.warehouse_movement_expense_title, item.name)
        MovementType.TRANSFER -> stringResource(R.string.warehouse_movement_transfer_title, item.name)
    }
    // Tapping outside the dialog or pressing back calls onDismiss, the same handler as the dismiss
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(titleText) },
        text = {
            MovementDialogContent(
                movementType = movementType,
                amountText = amountText,
                onAmountChange = onAmountChange,
                incomeText = incomeText,
                onIncomeChange = onIncomeChange,
                targetText = targetText,
                onTargetChange = onTargetChange,
                transferText = transferText,
                onTransferChange = onTransferChange,
                noteText = noteText
            )()
        },
        confirmButton = {
            DialogButtonLambda(3, onConfirm).invoke(currentComposer, 0)
        },
        dismissButton = {
            DialogButtonLambda(4, onDismiss).invoke(currentComposer, 0)
        }
    )
}

/**
 * One item card. [canRequest] is false while navigation is blocked by the subscription; then the
 * request button shows but is disabled.
 */
@Composable
fun WarehouseCard(
    item: WarehouseItem,
    canRequest: Boolean,
    onRequest: () -> Unit,
    onIncome: () -> Unit,
    onExpense: () -> Unit,
    onTransfer: () -> Unit,
    onToBag: () -> Unit,
    onWarranty: () -> Unit,
    onShare: () -> Unit
) {
    // Items below their minimum stock are highlighted with the error container color
    val lowStock = item.quantity < item.minThreshold
    // The card fills the width and adds 4 dp above and below, so stacked cards are 8 dp apart.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (lowStock) {
                // The comparison is strict, so a quantity equal to minThreshold keeps the surface
                // color.
                MaterialTheme.colorScheme.errorContainer
            } else {
                // Quantities at or above the threshold use the plain surface color; for example,
                // quantity 3 with minThreshold 3 is not highlighted.
                MaterialTheme.colorScheme.surface
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // This calls the other WarehouseCard overload, which takes lowStock and receive-named
        // callbacks. The outer onRequest and canRequest are passed on as onReceive and canReceive,
        // and the returned content is invoked with the card's content scope.
        WarehouseCard(
            item = item,
            lowStock = lowStock,
            onReceive = onRequest,
            canReceive = canRequest,
            onShare = onShare,
            onWarranty = onWarranty,
            onToBag = onToBag,
            onIncome = onIncome,
            onExpense = onExpense,
            onTransfer = onTransfer
        )(this)
    }
}

/**
 * The minThreshold text and callback are what the screen's addItemAction later parses as the
 * item's starting quantity.
 */
@Composable
fun AddItemDialog(
    name: String,
    category: String,
    unit: String,
    minThreshold: String,
    onNameChange: (String) -> Unit,
    onCategoryChange: (String) -> Unit,
    onUnitChange: (String) -> Unit,
    onMinThresholdChange: (String) -> Unit,
    categories: List<String>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Dismissing by tapping outside goes through resetAddItemForm just like the cancel button, so
    // the typed text is discarded either way.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ScreenLambdas2.blockUpperB as @Composable () -> Unit,
        text = {
            // Fields in order: name, unit, category, opening quantity.
            AddItemDialogContent(
                name,
                onNameChange,
                unit,
                onUnitChange,
                category,
                onCategoryChange,
                minThreshold,
                onMinThresholdChange
            )()
        },
        confirmButton = {
            TextButton(onClick = onConfirm, content = { ScreenLambdas2.blockZ(this, currentComposer, 0) })
        },
        dismissButton = {
            DialogButtonLambda(2, onDismiss).invoke(currentComposer, 0)
        }
    )
}

/**
 * The four text fields arrive as inventory number, period, supplier and notes. warrantyAction
 * reads the same four states as date, months, extension and condition.
 */
@Composable
fun WarrantyDialog(
    item: WarehouseItem,
    inventoryNumber: String,
    onInventoryChange: (String) -> Unit,
    periodMonths: String,
    onPeriodChange: (String) -> Unit,
    supplier: String,
    onSupplierChange: (String) -> Unit,
    notes: String,
    onNotesChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Dismissing by tapping outside also clears the warranty form through clearWarrantyForm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ScreenLambdas2.blockUpperJ as @Composable () -> Unit,
        text = {
            // Fields in order: commissioning date, months, extension months, extension condition.
            WarrantyDialogContent(
                item,
                inventoryNumber,
                onInventoryChange,
                periodMonths,
                onPeriodChange,
                supplier,
                onSupplierChange,
                notes,
                onNotesChange
            )
        },
        confirmButton = {
            DialogButtonLambda(0, onConfirm).invoke(currentComposer, 0)
        },
        dismissButton = {
            DialogButtonLambda(1, onDismiss).invoke(currentComposer, 0)
        }
    )
}

/**
 * Opens the movement dialog for a given item and type. Setting both selections makes the check in
 * WarehouseScreen show MovementDialog, and the four texts are emptied so no earlier entry carries
 * over.
 */
fun resetForm(
    selectedItem: MutableState<WarehouseItem?>,
    selectedType: MutableState<MovementType?>,
    amountText: MutableState<String>,
    incomeText: MutableState<String>,
    targetText: MutableState<String>,
    transferText: MutableState<String>,
    item: WarehouseItem,
    movementType: MovementType
) {
    // Item and type are assigned back to back. Both are snapshot state, so the dialog appears in a
    // single recomposition with the new type's title.
    selectedItem.value = item
    selectedType.value = movementType
    amountText.value = ""
    incomeText.value = ""
    targetText.value = ""
    transferText.value = ""
}

/**
 * The result is the number, a single space and the unit.
 */
@Composable
fun formatQuantity(value: Double, unit: String): String {
    // toLong truncates toward zero and clamps values beyond the Long range, so those fall through
    // to the formatted branch.
    val whole = value.toLong()
    // Whole values drop the decimals: 5.0 with "pcs" gives "5 pcs", while 2.5 gives "2.5 pcs".
    // Locale.US always prints a dot as the separator, and one decimal is kept, so 0.25 gives
    // "0.3".
    val text = if (value == whole.toDouble()) whole.toString() else String.format(Locale.US, "%.1f", value)
    return text + " " + unit
}

/**
 * Wraps the norm block in a lightly tinted card; the scenario list and item lines are drawn by
 * AutoNormBlockContent.
 */
@Composable
fun AutoNormBlock(viewModel: MainViewModel) {
    // The scenario labels are fixed strings, not resources, so they do not follow the app locale
    // the way the categories do.
    val scenarios = listOf("Обрыв ВОЛС", "Замена ONT", "Плановое ТО", "Аварийный выезд")
    // primaryContainer at 20 % alpha tints the card without hiding the screen behind it.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
        )
    ) {
        // The same scenario list given here becomes the chip labels and the task passed to each
        // chip's action.
        AutoNormBlockContent(viewModel = viewModel, scenarios = scenarios)
    }
}

/** Closes the movement dialog: clears the item, the type and the four texts. */
fun inputStateReset(
    selectedItem: MutableState<WarehouseItem?>,
    selectedType: MutableState<MovementType?>,
    vararg texts: MutableState<String>
) {
    // Clearing the item alone would already hide the dialog. The type is cleared too, so a later
    // selection of only an item cannot reopen it with a stale type.
    selectedItem.value = null
    selectedType.value = null
    // Any number of text states can be passed; the screen passes the amount, income, target and
    // transfer texts.
    texts.forEach { it.value = "" }
}

/** Closes the add-item dialog and clears its name, category and quantity. */
fun resetAddItemForm(
    showAddItem: MutableState<Boolean>,
    name: MutableState<String>,
    category: MutableState<String>,
    quantity: MutableState<String>
) {
    // Hiding comes first, but all four writes land in the same frame. The unit field is not a
    // parameter here, so its text stays after a dismiss.
    showAddItem.value = false
    name.value = ""
    category.value = ""
    quantity.value = ""
}

/** Closes the warranty dialog and clears its four fields. */
fun clearWarrantyForm(warrantyItem: MutableState<WarehouseItem?>, vararg texts: MutableState<String>) {
    warrantyItem.value = null
    texts.forEach { it.value = "" }
}

/**
 * Adds a local item. Empty or unparseable quantity text becomes 0.0 instead of stopping the
 * add. The dialog closes at once; the category is kept for the next entry.
 */
fun addItemAction(
    viewModel: MainViewModel,
    nameState: MutableState<String>,
    categoryState: MutableState<String>,
    unitState: MutableState<String>,
    quantityState: MutableState<String>,
    dialogVisible: MutableState<Boolean>
) {
    val quantity = quantityState.value.toDoubleOrNull() ?: 0.0
    // The texts are copied into locals before the coroutine starts. The states are cleared a few
    // lines below, before the IO block runs, so reading them inside the coroutine would see empty
    // strings.
    val name = nameState.value
    val unit = unitState.value
    val category = categoryState.value
    // viewModelScope keeps the save running after the dialog closes or the screen leaves
    // composition, until the view model itself is cleared.
    viewModel.viewModelScope.launch {
        // The repository write runs on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) { viewModel.repository.addItem(name, unit, category, quantity) }
        // withContext suspends until the write finishes, so the reload always sees the new item.
        viewModel.reload()
    }
    // The dialog closes immediately, without waiting for the save to finish.
    dialogVisible.value = false
    nameState.value = ""
    unitState.value = ""
    quantityState.value = ""
}

/**
 * Saves the warranty when the date parses as dd.MM.yyyy and the months are at least 1; the
 * extension may be 0. The inputs are reset even when the save was skipped.
 */
fun warrantyAction(
    viewModel: MainViewModel,
    item: WarehouseItem,
    dateText: MutableState<String>,
    monthsText: MutableState<String>,
    extensionText: MutableState<String>,
    conditionText: MutableState<String>,
    warrantyItem: MutableState<WarehouseItem?>
) {
    // Surrounding spaces are trimmed so that " 01.02.2024 " style input still matches the pattern.
    val date = dateText.value.trim()
    // Empty input skips parsing and yields null, which blocks the save below.
    val commissionedAtMs = if (date.isEmpty()) null else try {
        // SimpleDateFormat is lenient by default, so out-of-range day or month values roll over
        // into a valid time instead of failing. Trailing text after a matching prefix is ignored.
        // The result is midnight in the device time zone, as epoch milliseconds.
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(date)?.time
    } catch (e: Exception) {
        null
    }
    // Non-numeric, empty, zero or negative months all fail the months > 0 check below; for example
    // "abc" becomes 0 and "-3" stays -3.
    val months = monthsText.value.toIntOrNull() ?: 0
    // The extension is not range-checked, so "-2" is passed on as -2.
    val extension = extensionText.value.toIntOrNull() ?: 0
    val condition = conditionText.value
    // Both conditions must hold, so a valid date with 0 months saves nothing.
    if (commissionedAtMs != null && months > 0) {
        // The save object is created and invoked inside a viewModelScope coroutine, so it can
        // suspend and still outlive the dialog.
        viewModel.viewModelScope.launch {
            GuaranteeSaveAction(viewModel, item, commissionedAtMs, months, extension, condition)()
        }
    }
    // The reset runs whether or not a save was started, so invalid input is discarded, not left
    // for correction. The order of the text states does not matter, since every one is emptied.
    clearWarrantyForm(warrantyItem, dateText, monthsText, extensionText, conditionText)
}

/**
 * Norm of materials per typical job: tapping a scenario shows the materials it takes
 * (TaskMaterialsAction, TaskDispatcher's kind 25).
 */
@Composable
fun AutoNormBlockContent(viewModel: MainViewModel, scenarios: List<String>) {
    // The column uses 12 dp padding and 4 dp gaps between the title, the chip row and each item
    // line.
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Автонорма материалов", style = MaterialTheme.typography.titleSmall)
        // FlowRow wraps chips onto new lines when they do not fit in one row.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One chip is made per scenario, and its click handler is built with that scenario's
            // text.
            scenarios.forEach { task ->
                SuggestionChip(onClick = TaskMaterialsAction(viewModel, task), label = { Text(task) })
            }
        }
        // Reading allItems.value during composition subscribes this block, so a change to that
        // state redraws the list. Each element is destructured into a name and a quantity, and the
        // quantity is formatted by the view model's own formatQuantity, not the top-level function
        // above.
        viewModel.allItems.value.forEach { (name, qty) ->
            Text("$name — ${viewModel.formatQuantity(qty)}", style = MaterialTheme.typography.bodySmall)
        }
    }
}

