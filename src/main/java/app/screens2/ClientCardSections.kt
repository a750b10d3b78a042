/*
 * Draws one part of a client's card in Compose, choosing it by the integer section and reading all
 * text from the ClientCard. Section 0 is a header that builds two more instances, for sections 4
 * and 5, and shows them side by side inside cards. Sections 4 and 5 can also be drawn on their own
 * when asked for directly. Content needs a ColumnScope receiver, which a Card's content lambda
 * supplies, so the nested calls compile there.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.ClientCard
import ru.prrsi.montazhnik.R

/**
 * Holds only the section number and the client data, with no other state, so a fresh instance can
 * be made for each use, as section 0 does.
 */
internal class ClientCardSections(
    private val section: Int,
    private val client: ClientCard
) {
    @Composable
    fun ColumnScope.Content() {
                // Any value outside 0 to 4, including negative ones, falls to the else branch and
                // shows equipment.
                when (section) {
                    0 -> Column(Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Person, null, Modifier.size(28.dp), tint = MaterialTheme.colorScheme.primary)
                            Spacer(Modifier.size(8.dp))
                            Column {
                                Text(client.address, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                                // Fills a format string resource with two arguments, the contract
                                // number first and the phone second.
                                Text(stringResource(R.string.client_contract, client.contractNo, client.phone), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        Row(verticalAlignment = Alignment.Top) {
                            // Both cards get weight 1f, so the Row gives tariff and equipment
                            // equal shares of the width left after the 8dp spacer.
                            Card(Modifier.weight(1f), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                                // The nesting stops here because sections 4 and 5 never build
                                // another instance.
                                with(ClientCardSections(4, client)) { Content() }
                            }
                            Spacer(Modifier.width(8.dp))
                            Card(Modifier.weight(1f), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                                with(ClientCardSections(5, client)) { Content() }
                            }
                        }
                    }

                    1 -> Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.client_history), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                        Spacer(Modifier.height(4.dp))
                        // Each history entry becomes its own line with a bullet prefix, and an
                        // empty list leaves only the heading.
                        client.history.forEach { Text("\u2022 $it", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                    }

                    2 -> Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Warning, null, tint = MaterialTheme.colorScheme.error)
                        Spacer(Modifier.width(10.dp))
                        // This branch sets no background of its own, so how well the
                        // onErrorContainer text shows depends on the container the caller places
                        // it in.
                        Text(client.proactiveRecommendation, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onErrorContainer)
                    }

                    3 -> Column(Modifier.padding(14.dp)) {
                        Text(stringResource(R.string.client_sales), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                        Spacer(Modifier.height(2.dp))
                        Text(client.upgradeHint, style = MaterialTheme.typography.bodySmall)
                    }
                    // Supplies the label and value block for the left card of section 0, with 10dp
                    // padding against the 14dp or 16dp used by sections 0 to 3.
                    4 -> Column(Modifier.padding(10.dp)) {
                        Text(stringResource(R.string.client_tariff), style = MaterialTheme.typography.labelSmall)
                        Text(client.tariff, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                    }

                    else -> Column(Modifier.padding(10.dp)) {
                        Text(stringResource(R.string.client_equipment), style = MaterialTheme.typography.labelSmall)
                        Text(client.equipment, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                    }
                }
            }
    }
