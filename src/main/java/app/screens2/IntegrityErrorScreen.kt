package app.screens2

import androidx.compose.foundation.layout.fillMaxSize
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
