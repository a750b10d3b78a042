/*
 * Renders one of two card bodies inside a Compose column, picked by caseIndex. Index 0 draws a
 * list of agent passports, each with its metrics, age in days and a derived status. Any other
 * index draws a grid of numbered access entries, coloured by whether each one is allowed. The
 * untyped items list is cast to the element type the chosen branch expects when invoke runs, so
 * the caller must pair each index with a matching list. Both branches share one layout: a bold
 * title, a muted description and then the spaced content, all padded by 16dp.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.miriza.AgentPassport
import app.miriza.AgentStatus
import app.field.FiberAccess
import ru.prrsi.montazhnik.R

/**
 * caseIndex is fixed at construction, so one instance always draws the same body. The list cast in
 * invoke is unchecked, so a list of the wrong element type fails only when an element is read as
 * the expected type.
 */
class CardContentRenderer(private val items: List<Any?>, private val caseIndex: Int) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only 0 selects the agent list; every other index, negative ones included, falls through
        // to the access grid.
        when (caseIndex) {
            0 -> {
                (items as List<AgentPassport>).agentRulesContent()
            }
            else -> {
                (items as List<FiberAccess>).dataProtectionContent()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun List<AgentPassport>.agentRulesContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.ac_agents),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.ac_agents_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            // An empty list shows only the error-coloured notice and no entries.
            if (isEmpty()) {
                Text(
                    text = stringResource(R.string.ac_no_agents),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                for (item in this@agentRulesContent) {
                    val now = System.currentTimeMillis()
                    // Each metric the kind requires is printed as key=value, and a key absent from
                    // the item's map prints a dash, so a kind requiring a and b with only a set
                    // gives a=3.0 and b=— joined by the separator.
                    val metricsText = item.kind.requiredMetrics.joinToString(
                        " \u00b7 ",
                        transform = { key -> "$key=${item.metrics[key] ?: "—"}" }
                    )
                    // Integer division by the milliseconds in a day truncates, so an item born 1.9
                    // days ago reads 1 day, and a birth time in the future gives a negative age.
                    val ageDays = (now - item.birthEpochMs) / 86_400_000L
                    // first() throws NoSuchElementException when the kind requires no metrics, so
                    // every kind shown here needs at least one. A main value of exactly 0.0 also
                    // counts as provisional, and because the age test is strictly greater, an item
                    // 366 days old is STALE while one 365 days old is still ACTIVE.
                    val mainValue = item.metrics[item.kind.requiredMetrics.first()]
                    // No value for the kind's main metric means provisional; older than a year means stale.
                    val status = if ((mainValue ?: 0.0) == 0.0) AgentStatus.PROVISIONAL
                    else if ((now - item.birthEpochMs) / 86_400_000L > 365L) AgentStatus.STALE
                    else AgentStatus.ACTIVE
                    // Fixed separators are concatenated around name, version, kind, metrics, age
                    // and status, and the status enters the line through its string conversion.
                    Text(
                        text = item.name + " v" + item.version + " \u00b7 \u0432\u0438\u0434: " + item.kind.name + " \u00b7 " + metricsText + " \u00b7 \u0432\u043e\u0437\u0440\u0430\u0441\u0442 " + ageDays + "\u0434\u043d \u00b7 \u0441\u0442\u0430\u0442\u0443\u0441 " + status,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(6.dp))
                }
            }
        }
    }

    @Composable
    private fun List<FiberAccess>.dataProtectionContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.dp_rbac_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            // Line height is set to 1.4 times the body font size to loosen the spacing of this
            // multi-line description.
            Text(
                text = stringResource(R.string.dp_rbac_body),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            // Fourteen entries become columns of 6, 6 and 2, each with weight 1, so the three
            // share the row's width equally. An empty list leaves the row with no children.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Entries are laid out in equal-width columns of six.
                for (column in this@dataProtectionContent.chunked(6)) {
                    Column(modifier = Modifier.weight(1f)) {
                        for (access in column) {
                            // Allowed entries use the primary colour. Denied ones use the muted
                            // variant colour at 30% alpha, so they stay visible but faded.
                            val color = if (access.allowed) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                            }
                            Text(
                                text = access.number.toString(),
                                modifier = Modifier.padding(vertical = 2.dp),
                                color = color,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.dp_rbac_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
