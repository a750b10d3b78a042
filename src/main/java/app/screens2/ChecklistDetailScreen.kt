package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defect.ui.SelectionViewModel
import app.fieldwork.ChecklistProvider

/** Detail screen for a checklist: summary, result counts, items list. */
@Composable
fun ChecklistDetailScreen(
    checklistId: Int,
    onBack: () -> Unit,
    viewModel: SelectionViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    val context = LocalContext.current
    // Checklists are rebuilt on every composition and looked up by id.
    val checklists = ChecklistProvider.buildChecklists(context)
    val checklist = checklists.find { it.id == checklistId }

    // An unknown id shows a not-found screen and returns early, so the code below never sees a
    // null checklist.
    if (checklist == null) {
        Scaffold(topBar = { TopBar("Чек-лист", onBack) }) { inner ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(inner),
                contentAlignment = Alignment.Center
            ) {
                Text("Чек-лист не найден", fontWeight = FontWeight.SemiBold)
            }
        }
        return
    }

    // countsFor returns the accepted and rejected counts, destructured in that order.
    val (done, failed) = viewModel.countsFor(checklist.id)

    Scaffold(
        topBar = { TopBar(checklist.order, onBack, actionText = "Подпись") {} }
    ) { inner ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(inner)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("${checklist.customer} · ${checklist.site}",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold))
                    Text("${checklist.certLabel} · окружение ${checklist.env}",
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant))

                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Выполнено", style = MaterialTheme.typography.bodyMedium)
                        // Shows accepted over total, e.g. "3/8". Items with neither result count
                        // toward the total only.
                        Text("$done/${checklist.items.size}",
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
                    }
                    // The fraction of accepted items, e.g. 3 of 8 gives 0.375.
                    LinearProgressIndicator(
                        progress = { done / checklist.items.size.toFloat() },
                        modifier = Modifier.fillMaxWidth().height(6.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                    )
                }
            }

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                Row(
                    modifier = Modifier.padding(14.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The cells show total, accepted, rejected and defects. Defects are counted
                    // from checklist.defects, separately from the item results.
                    ProgressCell("${checklist.items.size}", "всего")
                    ProgressCell("$done", "принято", MaterialTheme.colorScheme.tertiary)
                    ProgressCell("$failed", "отклонено", MaterialTheme.colorScheme.error)
                    ProgressCell("${checklist.defects.size}", "дефекты", MaterialTheme.colorScheme.primary)
                }
            }

            // One card per item, in checklist order, with the selection the view model holds for
            // this checklist and item.
            checklist.items.forEach { item ->
                val selection = viewModel.getSelection(checklist.id, item.id)
                // Critical items show the mandatory text in place of their kind label.
                InfoCard(
                    title = item.question,
                    description = if (item.critical) "Требование к объекту · обязательный" else item.kind.label,
                    statusText = selection.result.label,
                    icon = when (selection.result) {
                        // Only PASS and FAIL get an icon and a tone. Every other result shows "—"
                        // with the neutral tone.
                        app.fieldwork.ResultValue.PASS -> "✓"
                        app.fieldwork.ResultValue.FAIL -> "✕"
                        else -> "—"
                    },
                    tone = when (selection.result) {
                        app.fieldwork.ResultValue.PASS -> CardSemantic.Success
                        app.fieldwork.ResultValue.FAIL -> CardSemantic.Danger
                        else -> CardSemantic.Neutral
                    }
                )
            }
        }
    }
}
