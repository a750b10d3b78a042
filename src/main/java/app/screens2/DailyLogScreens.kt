@file:JvmName("DailyLogScreens")
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.OnlinePrediction
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.miriza.DailyLogEntry
import app.fieldwork.DailyLogStore
import app.fieldwork.timestampNow

/**
 * Экран журнала полевой работы «Журнал дня».
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DailyLogScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val store = remember { DailyLogStore(context) }
    var exportedAt by remember { mutableStateOf(timestampNow()) }
    var spliceErrors by remember { mutableStateOf(emptyList<DailyLogEntry>()) }
    val today = remember { mutableStateOf<String?>(DailyLogStore.todayKey()) }
    // Дни журнала, выбранный день (сначала сегодня) и его записи (DailyLogContent).
    val days = remember { mutableStateOf(emptyList<String>()) }
    val selectedDay = remember { mutableStateOf<String?>(DailyLogStore.todayKey()) }
    val entries = remember { mutableStateOf(emptyList<DailyLogEntry>()) }

    // Подготовка хранилища журнала при первом показе экрана.
    LaunchedEffect(Unit) {
        store.prepare()
    }
    // Журнал перезагружается при смене отметки выгрузки (exportedAt) и выбранного дня (refreshDates).
    LaunchedEffect(exportedAt, selectedDay.value) {
        refreshDates(store, days, selectedDay as State<String>, entries as MutableState<Any?>)(this)
        spliceErrors = store.loadSpliceErrorEntries()
    }

    Scaffold(
        topBar = {
            ScreenBar(
                title = "Журнал дня",
                onBack = onBack
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            LazyColumn(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Экспорт дня: отчёт за сегодня в окно «Поделиться» (DayReportExport), затем новая отметка выгрузки.
                item {
                    OutlinedButton(onClick = { onDaySummaryClick(context, store, today); exportedAt = timestampNow() }) { DaySummaryButtonLabel() }
                }
                // Ошибки лотков выводятся отдельным списком.
                if (spliceErrors.isNotEmpty()) {
                    item {
                        Text(
                            "Ошибки лотков — канал CHANNEL(F2):",
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                    items(spliceErrors) { entry -> LogEntryCard(entry) }
                }
            }
            // Выбор дня, сводка и записи выбранного дня.
            DailyLogContent(PaddingValues(0.dp), days, selectedDay, entries, store, context)
        }
    }
}

/** Карточка события журнала: иконка и её цвет выбираются по типу действия. */
@Composable
fun LogEntryCard(entry: DailyLogEntry) {
    val (icon, emojiColor) = when (entry.action) {
        "STOCK_OUT" -> Icons.Filled.Inventory2 to Color(0xFF1976D2)
        "STOCK_IN" -> Icons.Filled.AddCircle to Color(0xFF2E7D32)
        "INSTALL" -> Icons.Filled.CheckCircle to Color(0xFF2E7D32)
        "SPLICE" -> Icons.Filled.OnlinePrediction to Color(0xFFE65100)
        "MOVE" -> Icons.Filled.Route to Color(0xFFFFA000)
        "SCAN" -> Icons.Filled.QrCodeScanner to Color(0xFF6A1B9A)
        "PHOTO" -> Icons.Filled.CameraAlt to Color(0xFF6A1B9A)
        "DOCUMENT" -> Icons.Filled.Description to Color(0xFF1976D2)
        "DAMAGE" -> Icons.Filled.Warning to Color(0xFFD32F2F)
        "PAYMENT" -> Icons.Filled.AccountBalance to Color(0xFF2E7D32)
        "FUEL" -> Icons.Filled.LocalGasStation to Color(0xFFFFA000)
        "CHECKLIST" -> Icons.Filled.Checklist to Color(0xFF1976D2)
        else -> Icons.Filled.Info to Color(0xFF888888)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon,
                contentDescription = null,
                tint = emojiColor,
                modifier = Modifier.size(22.dp)
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    entry.text,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    entry.stamp,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
