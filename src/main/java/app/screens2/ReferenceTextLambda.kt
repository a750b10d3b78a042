package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fieldwork.ReferenceSection

class ReferenceTextLambda(
    private val article: ReferenceSection,
    private val index: Int
) {
    // 0 — текст внутри карточки статьи, иначе — текст элемента списка с отступом снизу.
    @Composable
    operator fun invoke(scope: Any) {
        when (index) {
            0 -> {
                Text(
                    text = article.intro,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(14.dp)
                )
            }
            else -> {
                Text(
                    text = article.intro,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}
