/*
 * Draws a row on a card that offers to take all items. The row has a title that includes
 * takeAllCount, a subtitle, and a button that runs TakeAllAction with the given scope, store and
 * shared states. The button is disabled while isLoading is true.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.prrsi.montazhnik.R
import app.fieldwork.WorkOrderStore

class TakeAllCardContent(
    private val scope: CoroutineScope,
    private val model: WorkOrderStore,
    private val takeAllCount: Int,
    private val isLoading: MutableState<Boolean>,
    private val statusText: MutableState<String?>,
    private val errorState: MutableState<String?>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // weight(1f) gives the text column all the width the spacer and button leave free,
            // which keeps the button at the end of the row.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(R.string.job_stack_take_all_title, takeAllCount),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(
                    stringResource(R.string.job_stack_take_all_subtitle),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = remember(scope, model) {
                    TakeAllAction(scope, isLoading, model, statusText, errorState)
                },
                enabled = !isLoading.value,
                // JobStackScreenTexts.takeAllButtonContent is ScreenComposableLambda 19 ("Взять все").
                content = { ScreenComposableLambda(19).invoke(this, currentComposer, 0) }
            )
        }
    }


}
