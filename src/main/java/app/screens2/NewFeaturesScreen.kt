/*
 * Builds a scrollable hub screen with a top bar and five feature cards, each of which only hands
 * the tap to its own callback. NewFeaturesScreen chooses Russian or English text through a local
 * helper. It passes an icon, tint, title, description and callback for each feature to
 * BigFeatureCard, which lays them out as a tinted icon box beside two lines of text. The screen
 * keeps no state of its own and redraws entirely from its parameters.
 */
@file:JvmName("NewFeaturesComposables")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Hub of the new features: a big card each for tool inventory, code recognition (OCR), fuel,
 * warehouse and car diagnostics (OBD-II). The route hands NavClickAction kinds 9 (back) and 10-14
 * (inventory, ocr, fuel, warehouse, obd) in this order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewFeaturesScreen(
    isEnglish: Boolean,
    onBack: () -> Any?,
    onInventory: () -> Any?,
    onOcr: () -> Any?,
    onFuel: () -> Any?,
    onWarehouse: () -> Any?,
    onObd: () -> Any?,
) {
    // Every visible string goes through this helper, so a new label needs both texts; for example,
    // t("Назад", "Back") yields "Back" when isEnglish is true and "Назад" otherwise.
    fun t(ru: String, en: String) = if (isEnglish) en else ru
    // The Scaffold's inner padding is applied before verticalScroll so the cards start below the
    // top bar. The extra 16.dp comes after the scroll, so it scrolls together with the cards.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(t("Новые возможности", "New Features")) },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, t("Назад", "Back")) }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Cards appear top to bottom in call order, 12.dp apart. Each tint literal has a
            // full-alpha 0xFF prefix; the card lightens it itself for the icon box.
            BigFeatureCard(Icons.Filled.Inventory, Color(0xFF1565C0), t("Инвентаризация", "Tool Inventory"),
                t("Инструменты с BLE-метками: где они и заряд батареи", "BLE-tagged tools: where they are and their battery"), onInventory)
            BigFeatureCard(Icons.Filled.DocumentScanner, Color(0xFF6A1B9A), t("Распознавание кодов", "Code recognition"),
                t("OCR маркировки кабеля и оборудования", "OCR of cable and equipment marking"), onOcr)
            BigFeatureCard(Icons.Filled.LocalGasStation, Color(0xFFEF6C00), t("Топливо", "Fuel"),
                t("Заправка с геометкой и отправка в диспетчерскую", "Geotagged refuelling sent to dispatch"), onFuel)
            BigFeatureCard(Icons.Filled.Warehouse, Color(0xFF2E7D32), t("Склад", "Warehouse"),
                t("Остатки, приход, расход и перемещения", "Stock, income, expense and transfers"), onWarehouse)
            BigFeatureCard(Icons.Filled.DirectionsCar, Color(0xFFC62828), t("Диагностика авто (OBD-II)", "Vehicle Diagnostics (OBD-II)"),
                t("Ошибки и показатели двигателя через ELM327", "Engine codes and readings over ELM327"), onObd)
        }
    }
}

/** One card of the hub: a tinted icon box, the title and the description; a tap runs [onClick]. */
@Composable
@JvmName("BigFeatureCard")
fun BigFeatureCard(icon: ImageVector, tint: Color, title: String, description: String, onClick: () -> Any?) {
    // Wrapping the callback in a lambda lets a () -> Any? serve as the Card's Unit click handler;
    // its return value is dropped.
    Card(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The box paints the same tint at 15% alpha as a 14.dp rounded background, so the
            // full-strength icon stands out on a lighter square.
            Box(
                Modifier.size(56.dp).background(tint.copy(alpha = 0.15f), RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // A null content description leaves the icon out of accessibility output; the
                // title beside it names the feature.
                Icon(icon, null, Modifier.size(32.dp), tint = tint)
            }
            // weight(1f) gives the text all the width left after the 56.dp box, so long
            // descriptions wrap instead of widening the row.
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(4.dp))
                // onSurfaceVariant gives the description lower contrast than the title, which
                // keeps the theme's default content colour.
                Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
