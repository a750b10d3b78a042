/*
 * Draws one row for an OBD status: a filled or hollow dot showing whether it is active, followed
 * by the status label in English or Russian.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.diagnostics.ObdStatus

/**
 * The active flag and the status are independent, so any status can be shown either way. The
 * english flag picks the language of every label.
 */
internal class ObdStatusItem(
        private val active: Boolean,
        private val status: ObdStatus,
        private val english: Boolean,
) {
        @Composable
        operator fun invoke(scope: ColumnScope) {
                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Active rows get the filled dot in the primary colour. Inactive rows get
                        // the hollow dot in onSurfaceVariant. Both use titleSmall.
                        Text(
                                if (active) "•" else "○",
                                color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.width(8.dp))
                        // This when is used as a value, so it must be exhaustive. A new ObdStatus
                        // case will not compile until it gets a label in both languages here.
                        Text(
                                when (status) {
                                        ObdStatus.Normal -> if (english) "Normal: healthy car" else "Норма: исправный автомобиль"
                                        ObdStatus.ColdStart -> if (english) "Cold start" else "Холодный пуск"
                                        ObdStatus.Overheat -> if (english) "Overheat: coolant & oil" else "Перегрев: ОЖ и масло"
                                        ObdStatus.CriticalFuel -> if (english) "Critical fuel" else "Критический уровень топлива"
                                        ObdStatus.MisfireP0300 -> if (english) "Engine misfire (P0300)" else "Пропуски зажигания (P0300)"
                                        ObdStatus.LowBattery -> if (english) "Low battery" else "Разряженная АКБ"
                                        ObdStatus.AbsC0035 -> if (english) "ABS fault (C0035)" else "Неисправность ABS (C0035)"
                                },
                                style = MaterialTheme.typography.bodySmall
                        )
                }
        }
}
