/*
 * Hosts the defect-check screen: it gets a DefectReportViewModel through a factory built from the
 * current context and keeps two nullable strings as screen state. Those values and lambdas that
 * update them are passed to DefectCheckContent, so the content reports changes upward instead of
 * owning the state. MetricRowDef lays out one title–value pair on a single row.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.defect.ui.DefectReportViewModel
import app.defect.ui.DefectReportViewModelFactory

@Composable
fun DefectCheckScreen(english: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The factory is rebuilt on every recomposition, but viewModel() returns the instance already
    // stored for this owner and uses the factory only the first time.
    val factory = DefectReportViewModelFactory(context)
    val viewModel: DefectReportViewModel = viewModel(factory = factory)

    // Both values start as null, meaning nothing has been set yet, and they survive recomposition
    // but not removal of the screen.
    var photoReady by remember { mutableStateOf<String?>(null) }
    var resultText by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = { DefectCheckTopBar(english = english, onBack = onBack) },
        content = { inner ->
            DefectCheckContent(
                inner = inner,
                context = context,
                viewModel = viewModel,
                english = english,
                photoReady = photoReady,
                resultText = resultText,
                onPhotoReady = { photoReady = it },
                scope = scope,
                onResult = { resultText = it },
            )
        },
    )
}

@Composable
fun MetricRowDef(title: String, value: String) {
    // SpaceBetween pushes the value to the right edge. Top alignment keeps both texts starting on
    // the same line when the title wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
