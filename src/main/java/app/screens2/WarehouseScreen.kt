package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.layout.ShapeHelpers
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

// Warehouse screen: stock items with income, expense and transfer movements and warranty records

@Composable
fun WarehouseScreen(
    onBack: () -> Unit,
    compact: Boolean,
    licenseManager: LicenseManager,
    onAction: (String) -> Unit
) {
    // The application context outlives the activity, so the repository and the locale lookup for
    // categories get it rather than the activity context.
    val context = LocalContext.current.applicationContext
    // A new repository and factory are built on every recomposition, but viewModel() reuses the
    // instance already stored for this owner, so the factory only matters the first time the
    // screen is shown.
    val repository = WarehouseRepository(context)
    val factory = WarehouseViewModelFactory(repository, licenseManager)
    val warehouseViewModel: MainViewModel = viewModel(factory = factory)

    // Runs once when the screen enters composition, not on recomposition; leaving and re-entering
    // the screen loads everything again.
    LaunchedEffect(Unit) {
        warehouseViewModel.loadWarehouseItems()
        warehouseViewModel.loadMovements()
        warehouseViewModel.loadPlacements()
        warehouseViewModel.loadWarrantyItems()
    }

    // Plain remember holds all form state, so open dialogs and typed text are lost on a
    // configuration change.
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
    val warrantyItem = remember { mutableStateOf<WarehouseItem?>(null) }
    val warrantyInventoryNumber = remember { mutableStateOf("") }
    val warrantyPeriodMonths = remember { mutableStateOf("") }
    val warrantySupplier = remember { mutableStateOf("") }
    val warrantyNotes = remember { mutableStateOf("") }
    // Resolved once through the locale-adjusted context, so the names stay in the language active
    // at first composition.
    val categories = remember { WorkCategories.CATEGORY_IDS.map { LocaleHelper.applyLocale(context).getString(it) } }
    // Captured once when the screen is first composed, as day.month.year hour:minute; the movement
    // dialog shows this time, not the time it was opened.
    val nowText = remember { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date()) }

    // The top bar gets the add-item flag, so setting it from the bar opens AddItemDialog below.
    Scaffold(
        topBar = {
            TopAppBarContent(
                showHelpDialog = showAddItem,
                onBack = onBack
            )
        },
        content = {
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
            )
        }
    )

    // The movement dialog needs both an item and a type; with only an item selected nothing is
    // shown.
    selectedItem.value?.let { item ->
        val movement = selectedType.value
        if (movement != null) {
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
                    otdrAction(
                        warehouseViewModel,
                        context,
                        selectedItem,
                        selectedType,
                        amountText,
                        incomeText,
                        transferText,
                        targetText
                    )
                },
                onDismiss = {
                    inputStateReset(selectedItem, selectedType, amountText, incomeText, targetText, transferText)
                }
            )
        }
    }

    // The add-item dialog stays composed while this flag is true; its field values persist between
    // openings until they are reset.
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

    // The warranty dialog is open exactly while warrantyItem is non-null. Confirm uses the item
    // captured here.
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
    // An exhaustive when: adding a MovementType value will not compile until it gets a title here.
    val titleText = when (movementType) {
        MovementType.INCOME -> stringResource(R.string.warehouse_movement_income_title, item.name)
        MovementType.EXPENSE -> stringResource(R.string.warehouse_movement_expense_title, item.name)
        MovementType.TRANSFER -> stringResource(R.string.warehouse_movement_transfer_title, item.name)
    }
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
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {}
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {}
        }
    )
}

@Composable
fun WarehouseCard(
    item: WarehouseItem,
    compact: Boolean,
    onIncome: () -> Unit,
    onExpense: () -> Unit,
    onTransfer: () -> Unit,
    onWarranty: () -> Unit,
    onHistory: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Items below their minimum stock are highlighted with the error container color
    val lowStock = item.quantity < item.minQuantity
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (lowStock) {
                // The comparison is strict, so a quantity equal to minQuantity keeps the surface
                // color.
                MaterialTheme.colorScheme.errorContainer
            } else {
                MaterialTheme.colorScheme.surface
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        WarehouseCardContent(
            item = item,
            lowStock = lowStock,
            onIncome = onIncome,
            compact = compact,
            onDelete = onDelete,
            onEdit = onEdit,
            onHistory = onHistory,
            onExpense = onExpense,
            onTransfer = onTransfer,
            onWarranty = onWarranty
        )
    }
}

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
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ScreenLambdas2.addItemTitle,
        text = {
            AddItemDialogContent(
                name = name,
                onNameChange = onNameChange,
                category = category,
                onCategoryChange = onCategoryChange,
                unit = unit,
                onUnitChange = onUnitChange,
                minThreshold = minThreshold,
                onMinThresholdChange = onMinThresholdChange
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {}
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {}
        }
    )
}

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
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ScreenLambdas2.blockUpperJ,
        text = {
            WarrantyDialogContent(
                item = item,
                inventoryNumber = inventoryNumber,
                onInventoryChange = onInventoryChange,
                periodMonths = periodMonths,
                onPeriodChange = onPeriodChange,
                supplier = supplier,
                onSupplierChange = onSupplierChange,
                notes = notes,
                onNotesChange = onNotesChange
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {}
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {}
        }
    )
}

/**
 * Selecting the item and type is what makes the movement dialog appear. All four inputs are
 * cleared so text from a previous movement never carries over.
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
    selectedItem.value = item
    selectedType.value = movementType
    amountText.value = ""
    incomeText.value = ""
    targetText.value = ""
    transferText.value = ""
}

/**
 * Whole values drop the fraction and others keep one decimal with a point. For example, 3.0 gives
 * "3" and 1.26 gives "1.3". Values outside the Long range fail the equality check and take the
 * one-decimal branch.
 */
@Composable
fun formatQuantity(value: Double, unit: String): String {
    val whole = value.toLong()
    // Locale.US keeps the decimal separator a point whatever the device locale is.
    val text = if (value == whole.toDouble()) whole.toString() else String.format(Locale.US, "%.1f", value)
    return ShapeHelpers.concatThree(text, " ", unit)
}

@Composable
fun AutoNormBlock(viewModel: MainViewModel) {
    // These labels are fixed literals, not string resources, so they do not follow the app locale.
    val scenarios = listOf("Обрыв ВОЛС", "Замена ONT", "Плановое ТО", "Аварийный выезд")
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
        )
    ) {
        AutoNormBlockContent(viewModel = viewModel, scenarios = scenarios)
    }
}
