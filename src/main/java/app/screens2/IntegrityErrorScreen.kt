package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IntegrityErrorScreen(
    failures: List<String>,
    onReset: () -> Unit
) {
    // Full-screen error-container background; the failures list and reset action pass through
    // unchanged.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.errorContainer
    ) {
        IntegrityErrorContent(
            failures = failures,
            onReset = onReset
        )
    }
}

/** The failed checks, listed as the integrity file list, and the reinstall button that resets. */
@Composable
private fun IntegrityErrorContent(failures: List<String>, onReset: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        ScreenContentLambda8(failures, 0)(null, null)
        Button(onClick = onReset) { Text(stringResource(R.string.integrity_reinstall)) }
    }
}
