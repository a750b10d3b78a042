/*
 * Renders one warehouse item as the inside of a card: a header with name, optional code, unit and
 * quantity, then optional delivery and warranty lines, then action buttons. The class takes the
 * item, a low-stock flag, a request-enabled flag and one callback per button, and draws from them
 * in a single composable pass. The low-stock flag sets the warning icon, the quantity colour and
 * whether the request and share buttons appear. Each button click only calls its callback, so any
 * state change after a click is left to the caller.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.fieldwork.WarehouseItem
import ru.prrsi.montazhnik.R

/**
 * Holds no state of its own: every value comes from the constructor, so the card changes only when
 * the caller rebuilds it with new arguments.
 */
internal class WarehouseCard(
    private val item: WarehouseItem,
    private val lowStock: Boolean,
    private val onReceive: () -> Unit,
    private val canReceive: Boolean,
    private val onShare: () -> Unit,
    private val onWarranty: () -> Unit,
    private val onToBag: () -> Unit,
    private val onIncome: () -> Unit,
    private val onExpense: () -> Unit,
    private val onTransfer: () -> Unit,
) {

    // Card body; the column scope comes from the surrounding Card.
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // Passes the caller's ColumnScope on as the receiver, so Content can use scope-only
        // modifiers such as weight.
        columnScope.Content()
    }

    @Composable
    private fun ColumnScope.Content() {
        val itemTypography = MaterialTheme.typography.titleMedium
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column all the width the quantity row leaves over, so a
                // long name wraps instead of pushing the quantity off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.name,
                        style = itemTypography,
                        fontWeight = FontWeight.SemiBold,
                    )
                    val code = item.code
                    // A blank code, whether empty or only whitespace, skips both the spacer and
                    // the code line, so no gap is left.
                    code.takeIf(String::isNotBlank)?.let {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = stringResource(R.string.warehouse_article_format, it),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = item.unit,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // When stock is low, the icon and spacer come before the number and the number
                    // turns to the error colour.
                    if (lowStock) {
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = stringResource(R.string.warehouse_low_cd),
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.error,
                        )
                        Spacer(modifier = Modifier.size(6.dp))
                    }
                    val quantity =
                        formatQuantity(item.quantity, item.unit)
                    Text(
                        text = quantity,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        color = if (lowStock) MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.primary,
                    )
                }
            }

            val expectedDays = item.expectedDeliveryDays
            // Only a null value hides this line; zero days is still shown.
            expectedDays?.let {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.warehouse_expected_delivery, it),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // Warranty end date: commissioning time plus the base warranty and any
            // extension, counting 30-day months.
            val commissionedAtMs = item.commissionedAtMs
            // Both values are required: if either is missing, the warranty line is left out, and
            // any extension on its own is ignored.
            if (commissionedAtMs != null &&
                (item.warrantyMonths != null)
            ) {
                val baseMonths = item.warrantyMonths
                val totalMonths = baseMonths + (item.warrantyExtensionMonths ?: 0)
                // A month counts as 30 days (2,592,000,000 ms). For 12 base months plus a 6-month
                // extension, totalMonths is 18 and the end is 540 days after commissioning, a few
                // days before the calendar date 18 months later.
                val monthMs = 30L * 24L * 60L * 60L * 1000L
                val endEstimateMs = commissionedAtMs + totalMonths * monthMs
                // The date is formatted in the device's default locale and time zone, so the same
                // timestamp can show as a different day on devices in different zones.
                val endDateLabel = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    .format(Date(endEstimateMs))
                // The tail appears whenever an extension is set, even 0. The condition text, if
                // present, replaces the month count. Extension 6 with no condition gives " (вкл.
                // продление: +6 мес)".
                val extensionTail = item.warrantyExtensionMonths?.let { ext ->
                    val condition = item.warrantyExtensionCondition
                    val detail = if (condition != null) condition else "+$ext мес"
                    " (вкл. продление: $detail)"
                } ?: ""
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "Гарантия до $endDateLabel$extensionTail",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                )
            }

            // Shown only for low-stock items that can be requested. When canReceive is false, the
            // button stays visible but is disabled.
            if (lowStock && item.canBeRequested) {
                Spacer(modifier = Modifier.height(10.dp))
                Button(
                    onClick = { onReceive.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canReceive,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error,
                    ),
                ) {
                    // The label depends on the same flag as enabled, so a disabled button also
                    // shows the unavailable text.
                    ButtonContent(canAct = canReceive)
                }
            }

            // Asking colleagues is offered for every low-stock item, whether or not it can be
            // requested.
            if (lowStock) {
                Spacer(modifier = Modifier.height(6.dp))
                // This button and the action buttons below take their content from ScreenLambdas2
                // members. Each is called with the button's row scope, the current composer and 0.
                OutlinedButton(
                    onClick = { onShare.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    content = { ScreenLambdas2.blockT(this, currentComposer, 0) },
                )
            }

            // The action row appears for every item, whatever its stock level.
            Spacer(modifier = Modifier.height(10.dp))
            // Income, expense and transfer split the row into three equal widths.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each button has weight(1f) and the row uses 8 dp gaps, so the three buttons
                // share the width left after the gaps equally.
                OutlinedButton(
                    onClick = { onIncome.invoke() },
                    modifier = Modifier.weight(1f),
                    content = { ScreenLambdas2.blockU(this, currentComposer, 0) },
                )
                OutlinedButton(
                    onClick = { onExpense.invoke() },
                    modifier = Modifier.weight(1f),
                    content = { ScreenLambdas2.blockV(this, currentComposer, 0) },
                )
                OutlinedButton(
                    onClick = { onTransfer.invoke() },
                    modifier = Modifier.weight(1f),
                    content = { ScreenLambdas2.blockW(this, currentComposer, 0) },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The warranty action is always offered, even for items with no warranty line shown
            // above.
            OutlinedButton(
                onClick = { onWarranty.invoke() },
                modifier = Modifier.fillMaxWidth(),
                content = { ScreenLambdas2.blockX(this, currentComposer, 0) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The to-bag action is the last element of the card body and is shown for every item.
            OutlinedButton(
                onClick = { onToBag.invoke() },
                modifier = Modifier.fillMaxWidth(),
                content = { ScreenLambdas2.blockY(this, currentComposer, 0) },
            )
        }
    }
}

/** Label of the request button: "Запросить материал", or "Запрос недоступен" while requests are blocked. */
@Composable
private fun ButtonContent(canAct: Boolean) {
    Text(stringResource(if (canAct) R.string.warehouse_request_material else R.string.warehouse_request_unavailable))
}
