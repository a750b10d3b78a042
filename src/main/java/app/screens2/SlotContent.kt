/*
 * Renders one of ten fixed button or card contents, chosen by an integer variant, with labels in
 * English or Russian depending on a flag. Both choices are fixed when the object is built, and
 * each call to invoke emits composables straight into the caller's layout. The icon, spacer and
 * text variants only read as one horizontal line when the caller places them in a row. Variants 3
 * and 9 bring their own Row or Column.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * Variants 0 to 9 each have a branch, and any other value, including negative ones, falls through
 * to the else branch.
 */
class SlotContent(
    private val useEnglish: Boolean,
    private val variant: Int
) {
    @Composable
    operator fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (variant) {
            0 -> {
                Icon(Icons.Filled.AddAPhoto, null)
                Spacer(Modifier.width(8.dp))
                Text(if (useEnglish) "Select defect photo" else "Выбрать фото дефекта")
            }
            1 -> {
                Icon(Icons.Filled.Save, null)
                Spacer(Modifier.width(8.dp))
                Text(if (useEnglish) "Save defect act" else "Сохранить акт дефектации")
            }
            2 -> {
                // This variant uses an 18 dp icon and a 6 dp gap, smaller than the default-size
                // icon and 8 dp gap in variants 0, 1 and 4.
                Icon(Icons.Filled.Download, null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text(if (useEnglish) "Check and connect model" else "Проверить и подключить модель")
            }
            3 -> {
                // This variant wraps itself in a padded, vertically centred Row, so it lays out
                // the same whatever container the caller uses.
                Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.DirectionsCar, null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(12.dp))
                    Text(
                        if (useEnglish)
                            "Plug the ELM327 into the OBD-II port, turn on ignition. Read RPM, speed, coolant, load, voltage and DTC error codes."
                        else
                            "Вставьте ELM327 в разъём OBD-II, включите зажигание. Снимем обороты, скорость, температуру, нагрузку, напряжение и коды ошибок (DTC).",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            4 -> {
                Icon(Icons.Filled.Bluetooth, null)
                Spacer(Modifier.width(8.dp))
                Text(if (useEnglish) "Find paired adapters" else "Найти сопряжённые адаптеры")
            }
            5 -> Text(if (useEnglish) "Connect" else "Подключить")
            // This label comes from string resources rather than a literal, and the flag only
            // picks which of the two resource ids to show.
            6 -> Text(if (useEnglish) stringResource(R.string.road_selected) else stringResource(R.string.road_select))
            7 -> Text(if (useEnglish) "Confirm" else "Подтвердить")
            8 -> Text(if (useEnglish) "Continue" else "Продолжить", fontWeight = FontWeight.Bold)
            9 -> {
                // The heading comes from a resource whatever the flag says, while the threshold
                // line below it is a literal chosen by the flag.
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.thermal_thresholds), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                    Text(
                        if (useEnglish) "ΔT ≤ 15 °C — normal · 15–30 °C — attention · >30 °C — overheating"
                        else "ΔT ≤ 15 °C — норма · 15–30 °C — внимание · >30 °C — перегрев",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            else -> Text(if (useEnglish) stringResource(R.string.warehouse_request_material) else stringResource(R.string.warehouse_request_unavailable))
        }
    }
}
