/*
 * Draws the biometric confirmation block of a safety-check card: a fingerprint icon, a prompt and
 * a button. The class is itself a composable ColumnScope lambda, so an instance can be passed
 * wherever such content is expected, and invoke renders it. The state holders it receives go by
 * reference into the button's click callback, so writes that callback makes to step, statusText,
 * isConfirmed, isBusy or errorText reach whoever owns those states.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.fieldwork.AuditLog

/**
 * Keeps nothing of its own between compositions; every field comes from the caller, and the
 * mutable ones are the caller's own state holder objects.
 */
class SafetyCheckCardContent(
    val isEnglish: Boolean,
    val onConfirm: (() -> Unit) -> Unit,
    val connection: AuditLog,
    val viewModel: SafetyCheckItem,
    val devices: kotlin.collections.List<SafetyCheckItem>,
    val scope: CoroutineScope,
    val step: MutableIntState,
    val statusText: MutableState<Boolean>,
    val isConfirmed: MutableState<Boolean>,
    val isBusy: MutableState<Boolean>,
    val errorText: MutableState<Float>,
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // The ColumnScope receiver arrives as p1; this block lays out its own centred Column with
        // 16 dp padding inside it.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Default.Fingerprint,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(40.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
            val prompt =
                if (isEnglish) {
                    "Confirm with biometrics (face / fingerprint)"
                } else {
                    "Подтвердите биометрией (лицо / отпечаток)"
                }
            Text(
                text = prompt,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                onClick =
                    remember(onConfirm, connection, viewModel, devices, scope) {{
                        ReportActionCallback(
                            onConfirm,
                            connection,
                            viewModel,
                            devices,
                            step,
                            scope,
                            statusText,
                            isConfirmed,
                            isBusy,
                            errorText,
                        )()
                    }},
                content = { SlotContent(isEnglish, 7).invoke(this, currentComposer, 0) },
            )
        }
    }
}
