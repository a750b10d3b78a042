package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defect.ui.SelectionViewModel
import app.fieldwork.Checklist
import app.fieldwork.ChecklistProvider
import app.fieldwork.ToolItem

/**
 * Body of the checklists screen (kind 4, the only kind its caller uses): one card per checklist
 * of ChecklistProvider, as ListContentDispatcher kind 6 lays them out (CardItemContent kind 1).
 */
class DispatchingLambda(
    private val context: Context,
    private val viewModel: SelectionViewModel,
    private val onOpen: (Int) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val checklists = ChecklistProvider.buildChecklists(context)
        val card = CardItemContent(checklists, viewModel, onOpen, 1)
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(checklists.size) { card(this, it) }
        }
    }
}

/** A checklist's card: its title, "done / total" and a progress bar. */
@Composable
fun ColumnScope.ChecklistCardContent(total: Int, completed: Int, checklist: Checklist) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(checklist.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text("Выполнено: $completed / $total", style = MaterialTheme.typography.bodySmall)
        LinearProgressIndicator(progress = { if (total == 0) 0f else completed / total.toFloat() }, modifier = Modifier.fillMaxWidth().height(6.dp))
    }
}

/** Header of a checklist's items: [done] of [total] and a progress bar. */
class ChecklistProgressItem(private val done: Int, private val total: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(Modifier.fillMaxWidth().padding(bottom = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Выполнено: $done / $total", fontWeight = FontWeight.SemiBold)
            LinearProgressIndicator(progress = { if (total == 0) 0f else done / total.toFloat() }, modifier = Modifier.fillMaxWidth().height(6.dp))
        }
    }
}

/** A tool's row in a tool list: a check box for the selection and the name with its status. */
@Composable
fun ToolItemRow(item: ToolItem, isSelected: Boolean, enabled: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(isSelected, { onToggle() }, enabled = enabled)
        Column(Modifier.padding(start = 8.dp)) {
            Text(item.name, style = MaterialTheme.typography.bodyLarge)
            Text(item.status, style = MaterialTheme.typography.bodySmall)
        }
    }
}
