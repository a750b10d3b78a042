package app.screens2

import androidx.compose.foundation.contextmenu.e_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation2.SwarmReport
import ru.prrsi.montazhnik.R

/** Card content of the swarm screen: the map canvas when [arg] is 0, the summary otherwise. */
class SwarmSection(
    private val state: SwarmReport,
    private val arg: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only 0 selects the map canvas. Any other value, negative ones included, shows the
        // summary.
        when (arg) {
            0 -> {
                // The draw lambda is remembered with state as its key. It is rebuilt only when a
                // different report is passed, not on every recomposition.
                androidx.compose.foundation.Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    onDraw = remember(state) { e_2(state, 22) },
                )
            }
            else -> {
                // Padding here is 14dp, while the canvas branch uses 8dp.
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.swarm_summary_title),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // This 6dp gap separates the bold title from the summary text.
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier.height(6.dp),
                    )
                    // The summary string is shown as given, with no formatting or truncation.
                    Text(
                        text = state.summary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
