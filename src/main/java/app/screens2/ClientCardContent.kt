package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.AppContextHolder
import app.field.PhotoGeotagger
import app.fieldwork.ClientCard
import app.fieldwork.SmsTemplates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.prrsi.montazhnik.R

/**
 * Body of the client card (ClientCardScreen): the ClientCardSections of [ticket] in cards (the
 * proactive recommendation only when there is one), then the message templates of [carriers],
 * grouped as objection, sms and report, and the client refusal card: "Отказ клиента" records the
 * signed refusal act (RefusalActJob, with [contextHolder] and the GPS fix of PhotoGeotagger), the
 * video button records its video (RefusalVideoCapture). [pdfPathState] holds the video's path,
 * [exceptionState] the act's status line, [htmlDocState] the video capture's target Uri.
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
        item {
            val geotagger = remember { PhotoGeotagger(context) }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(14.dp)) {
                    Text(stringResource(R.string.client_refusal_title), color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(R.string.client_refusal_body), style = MaterialTheme.typography.bodySmall)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        Button(
                            onClick = { scope.launch(block = RefusalActJob(geotagger, contextHolder, ticket, pdfPathState, exceptionState)) },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                        ) { ComposableButtonContent(5).invoke(this, currentComposer, 0) }
                        @Suppress("UNCHECKED_CAST")
                        OutlinedButton(
                            onClick = RefusalVideoCapture(context, htmlDocState as MutableState<Any?>, pdfPathState as MutableState<Any?>),
                            modifier = Modifier.weight(1f),
                        ) { Text(if (pdfPathState.value != null) "Видео приложено" else "Снять видео") }
                    }
                    exceptionState.value?.let { Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall) }
                }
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
