package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.AppContextHolder
import app.fieldwork.ClientCard
import app.fieldwork.SmsTemplates
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the client card (ClientCardScreen): the ClientCardSections of [ticket] in cards (the
 * proactive recommendation only when there is one), then the message templates of [carriers],
 * grouped as objection, sms and report. The act export that the context holder and the html/pdf/error
 * states serve is not in the tree (its photo geotagger, PhotoGeotagger, stays out with the photo
 * files); they are handed on as ClientCardScreen builds them.
 */
internal fun ScreenContentLambda(
    ticket: ClientCard,
    carriers: SmsTemplates,
    scope: CoroutineScope,
    contextHolder: AppContextHolder,
    context: Context,
    htmlDocState: MutableState<String?>,
    pdfPathState: MutableState<String?>,
    exceptionState: MutableState<String?>,
): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        for (section in 0..3) {
            if (section == 2 && ticket.proactiveRecommendation.isEmpty()) continue
            item {
                val colors = if (section == 2) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer) else CardDefaults.cardColors()
                Card(Modifier.fillMaxWidth(), colors = colors) { with(ClientCardSections(section, ticket)) { Content() } }
            }
        }
        for (category in listOf("objection", "sms", "report")) {
            items(SmsTemplates.TEMPLATES.filter { it.category == category }, key = { it.id }) { template ->
                Card(Modifier.fillMaxWidth()) {
                    Text(template.title, Modifier.padding(start = 14.dp, top = 12.dp, end = 14.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    Text(template.text, Modifier.padding(14.dp), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
