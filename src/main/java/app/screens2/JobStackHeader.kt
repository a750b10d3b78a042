package app.screens2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prrsi.montazhnik.R

/** Header item of the free-orders list (ScreenComposableLambda 20): what the stack holds. */
@Composable
fun JobStackHeader() {
    Text(stringResource(R.string.job_stack_subtitle), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}
