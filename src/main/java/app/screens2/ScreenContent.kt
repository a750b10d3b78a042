/*
 * Draws the daily log body and the dispatch report's refresh action. The log body reads days,
 * selectedDay and entries as MutableState, so it recomposes whenever any of them is replaced.
 * Tapping a day row only writes selectedDay. The entries shown come from the entries state, which
 * this code reads but never writes. The refresh action casts its star-projected states back to
 * Boolean, String? and DispatchReport? states, so callers must pass states that really hold those
 * types.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.miriza.DailyLogEntry
import app.fieldwork.DailyLogStore
import app.fieldwork.ShiftSummaryParser as DispatchReportStore
import app.fieldwork.DispatchReport
import kotlinx.coroutines.CoroutineScope
import ru.prrsi.montazhnik.R

/** Scaffold body of the daily log screen: day picker, day summary card and the entries of the selected day. */
@Composable
internal fun DailyLogContent(
    innerPadding: PaddingValues,
    days: MutableState<List<String>>,
    selectedDay: MutableState<String?>,
    entries: MutableState<List<DailyLogEntry>>,
    store: DailyLogStore,
    context: Context,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp),
    ) {
        // With no days at all, the picker is replaced by the no-entries message.
        if (days.value.isNotEmpty()) {
            Text(
                text = stringResource(R.string.daily_choose_day),
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(6.dp))
            // The 180 dp height cap makes a long day list scroll inside itself instead of pushing
            // the summary and the entries off screen.
            LazyColumn(
                modifier = Modifier.heightIn(max = 180.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                dayItems(days, selectedDay)
            }
        } else {
            Text(
                text = stringResource(R.string.daily_no_entries),
                modifier = Modifier.padding(bottom = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Spacer(Modifier.height(12.dp))
        // The summary card appears only when the selected day has entries. The empty case below
        // shows a centred message instead.
        if (entries.value.isNotEmpty()) {
            // Entries of the day grouped by category, in order of first appearance
            val grouped = entries.value.groupBy { it.category }
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                ),
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(
                        text = "Сводка за день: " + entries.value.size + " записей",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Up to five groups in the summary
                    for ((category, items) in grouped.entries.sortedByDescending { it.value.size }.take(5)) {
                        Text(
                            text = "• " + category + " — " + items.size,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // The click hands over the selectedDay state object itself, so the export
                    // reads whatever day is selected at tap time.
                    OutlinedButton(
                        onClick = { onDaySummaryClick(context, store, selectedDay) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        DaySummaryButtonLabel()
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }
        if (entries.value.isEmpty()) {
            // fillMaxSize here takes the height left in the column, which centres the message in
            // the free area.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.daily_empty_day),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        } else {
            Text(
                text = stringResource(R.string.daily_count, entries.value.size),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(8.dp))
            // This list has no height cap. It fills the remaining space and scrolls on its own.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                entryItems(entries)
            }
        }
    }
}

/** Top app bar action of the dispatch report screen. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun RowScope.DispatchReportActions(
    loadingState: MutableState<*>,
    messageState: MutableState<*>,
    resultState: MutableState<*>,
    store: DispatchReportStore,
    scope: CoroutineScope,
) {
    // The casts run inside the click lambda, so they happen at each tap, not during composition.
    IconButton(
        onClick = { onDispatchReportAction(loadingState as MutableState<Boolean>, messageState as MutableState<String?>, resultState as MutableState<DispatchReport?>, store, scope) },
    ) {
        DispatchReportActionIcon()
    }
}

/** The day picker's rows: a tap selects that day. */
internal fun LazyListScope.dayItems(days: MutableState<List<String>>, selectedDay: MutableState<String?>) {
    // Rows are keyed by position. Reading selectedDay.value inside each row bolds the selected day
    // and updates it when the selection changes.
    items(days.value) { day ->
        TextButton(onClick = { selectedDay.value = day }) {
            Text(day, fontWeight = if (day == selectedDay.value) FontWeight.Bold else FontWeight.Normal)
        }
    }
}

/** The selected day's entries, each drawn by LazyItemsContent kind 0 (LogEntryCard). */
internal fun LazyListScope.entryItems(entries: MutableState<List<DailyLogEntry>>) {
    // Items are built from a count, and each one re-reads entries.value by index. Every row
    // therefore draws from the current list, and the composable is invoked directly with the
    // current composer.
    items(entries.value.size) { index -> LazyItemsContent(entries.value, 0).invoke(this, index, currentComposer, 0) }
}

/** Label of the day summary's export button: share icon and "Экспорт" (ComposableButtonContent 6). */
@Composable
internal fun RowScope.DaySummaryButtonLabel() {
    // The label is delegated entirely to ComposableButtonContent(6), invoked with this row scope
    // and the current composer.
    ComposableButtonContent(6).invoke(this, currentComposer, 0)
}

/** The day summary's export: the selected day's report to the share sheet (DayReportExport, ScreenActionDispatcher kind 9). */
@Suppress("UNCHECKED_CAST")
internal fun onDaySummaryClick(context: Context, store: DailyLogStore, selectedDay: MutableState<String?>) {
    // The cast only changes the static type; the same state object reaches DayReportExport, and
    // invoke() starts the export right away on the click.
    DayReportExport(context, store, selectedDay as MutableState<String>).invoke()
}

/** Icon of the dispatch report's refresh action (ScreenContentLambda3 kind 0; its holder ObdMenuLambdas is out). */
@Composable
internal fun DispatchReportActionIcon() {
    // The icon is delegated entirely to ScreenContentLambda3(0), invoked with the current
    // composer.
    ScreenContentLambda3(0).invoke(currentComposer, 0)
}
