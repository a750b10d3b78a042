package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

@Composable
fun ColumnScope.AgentRulesContent(
    count: Int,
    rules: List<String>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count argument fills the ac_rules format string; it is passed separately and is not
        // derived from rules.size.
        Text(
            text = stringResource(R.string.ac_rules, *arrayOf(count)),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.ac_rules_desc),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Each rule is a bulleted line whose line height is 1.3 times the body font size (14sp
        // text gives 18.2sp). A 4dp gap follows every item, the last included. An empty list shows
        // only the heading and description.
        rules.forEach { rule ->
            Text(
                text = "• " + rule,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.3f
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
