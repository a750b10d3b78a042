package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import llm.DeviceCapabilities

/**
 * The local language model card of the hardware screen (shown when filesDir/llm/model.bin is
 * there): what DeviceCapabilities finds, and the model download's address and status when given.
 */
@Composable
fun LocalLlmCard(ctx: Context, downloadUrl: String?, downloadStatus: String?) {
    val status = DeviceCapabilities.getDeviceStatus(ctx)
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("Локальная языковая модель: ${status.modelSizeMb} МБ, ОЗУ ${status.ramMb} МБ")
            Text(if (status.available) "Модель может работать на устройстве" else "Недостаточно памяти: ответы по правилам")
            downloadUrl?.let { Text(it) }
            downloadStatus?.let { Text(it) }
        }
    }
}
