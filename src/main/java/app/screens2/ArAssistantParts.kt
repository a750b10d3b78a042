package app.screens2

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.contextmenu.ScreenPartLambdas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/** Background of the AR assistant screen. */
val DeepBlue600 = Color(0xFF1E3A8A)

/** Spacing steps of the AR assistant screen: its edge and the gap between blocks. */
enum class AdaptiveSpacing(private val value: Dp) {
    screenEdge(16.dp),
    itemHeight(12.dp);

    fun spacing(): Dp = value
}

/** Marking field and the "recognise" button (ScreenPartLambdas kind 9 draws its label). */
@Composable
fun ArSearchBar(query: String, onQueryChange: (String) -> Unit, onSearchClick: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                label = { DefectCheckLambdas.lambda5.invoke(currentComposer, 0) },
                placeholder = { DefectCheckLambdas.lambda6.invoke(currentComposer, 0) },
                singleLine = true,
            )
            Spacer(Modifier.height(8.dp))
            Button(onClick = onSearchClick, modifier = Modifier.fillMaxWidth()) { ScreenPartLambdas(9).invoke(this, currentComposer, 0) }
        }
    }
}

/** The demo results: a row per item (tap selects it) and "next" for one more (ScreenPartLambdas kind 8 label). */
@Composable
fun ArResultsList(items: List<ArDemoItem>, selected: ArNote?, onSelect: (ArNote) -> Unit, onMore: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.ar_assistant_recognize_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(6.dp))
            items.forEach { item ->
                val note = ArNote(item.title, item.note, item.status)
                Text(
                    (if (note == selected) "▶ " else "") + "${item.title} · ${item.note} · ${item.status} · ${item.confidence}",
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(note) }.padding(vertical = 6.dp),
                )
            }
            TextButton(onClick = onMore) { ScreenPartLambdas(8).invoke(this, currentComposer, 0) }
        }
    }
}

/** The selected item, or how the assistant works (ScreenPartLambdas kind 7) while nothing is selected. */
@Composable
fun ArPreviewCard(selected: ArNote?, onViewClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(enabled = selected != null, onClick = onViewClick)) {
        if (selected == null) {
            ScreenPartLambdas(7).invoke(this, currentComposer, 0)
        } else {
            Column(Modifier.padding(14.dp)) {
                Text(selected.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(4.dp))
                Text("${selected.note} · ${selected.status}", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
