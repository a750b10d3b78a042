/*
 * Shows an activation screen that keeps the typed key and an error flag in remembered Compose
 * state. It calls onUnlocked only after the license manager accepts the key. Typing updates the
 * key and clears the error. Pressing the activate button calls validate, which either unlocks or
 * sets the error flag; the flag swaps the trailing icon and shows an error line. The back button
 * calls onCancel directly without validating.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.license.LicenseManager

@Composable
fun GateScreen(licenseManager: LicenseManager, onUnlocked: () -> Unit, onValueChanged: (String) -> Unit, onCancel: () -> Unit) {
    // Both values are held with remember, so they survive recomposition. They start fresh when the
    // screen leaves composition and comes back, and then the field is empty again.
    var key by remember { mutableStateOf("") }
    var error by remember { mutableStateOf(false) }

    Scaffold { pad ->
        Column(modifier = Modifier.padding(pad).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center) {
            Text("Активация Монтажника", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Text("Введите лицензионный ключ, чтобы открыть приложение.",
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(16.dp))
            // Clearing the error on every edit hides the error line and restores the build icon as
            // soon as the key changes, before it is checked again.
            OutlinedTextField(value = key, onValueChange = { key = it; error = false },
                singleLine = true, shape = RoundedCornerShape(12.dp),
                label = { Text("Код активации") },
                placeholder = { Text("XXXX-XXXXXX-XXX") },
                trailingIcon = { if (error) Icon(Icons.Filled.Close, null) else Icon(Icons.Filled.Build, null) },
                modifier = Modifier.fillMaxWidth())
            // The error line appears only after a failed validation and disappears on the next
            // keystroke.
            if (error) {
                Spacer(Modifier.height(6.dp))
                Text("Неверный ключ или пустое поле.", color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(16.dp))
            // Validation runs only on click, never while typing. The key is passed exactly as
            // typed, with no trimming here. On failure onUnlocked is not called and the screen
            // stays in place.
            Button(onClick = { if (licenseManager.validate(key)) onUnlocked() else error = true },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 12.dp)) { Text("Активировать", fontWeight = FontWeight.Bold) }
            Spacer(Modifier.height(8.dp))
            // The Column sets no horizontal alignment, so its children default to the start edge.
            // This align centres only the back button.
            TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text("Назад")
            }
            Spacer(Modifier.height(24.dp))
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                Column(Modifier.padding(12.dp)) {
                    Text("Подсказка:", fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    Text("• Введите корпоративный ключ, если он у вас есть.\n• В демо-режиме можно использовать шаблон XXXX-XXXXXX-XXX (меняется в LicenseManager).",
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
