package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.miriza.CheckResult
import ru.prrsi.montazhnik.R

/** A titled card of the qualification report with its verdict tag ([status]) and [content] below. */
@Composable
fun ReportCard(title: String, status: CheckResult, content: @Composable ColumnScope.() -> Unit) {
    val (color, tag) = when (status) {
        CheckResult.PASS -> MaterialTheme.colorScheme.primary to stringResource(R.string.hwq_pass_short)
        CheckResult.FAIL -> MaterialTheme.colorScheme.error to stringResource(R.string.hwq_fail_short)
        CheckResult.MANUAL -> MaterialTheme.colorScheme.onSurfaceVariant to stringResource(R.string.hwq_manual_short)
        CheckResult.INFO -> MaterialTheme.colorScheme.onSurfaceVariant to stringResource(R.string.hwq_info_short)
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Row {
                Text(title, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                Text(tag, color = color)
            }
            Spacer(Modifier.height(6.dp))
            content()
        }
    }
}
