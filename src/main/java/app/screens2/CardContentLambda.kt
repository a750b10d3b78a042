/*
 * Renders the body of a card for several screens from one class. The constructor takes a payload,
 * a packed color and a kind number, and CardContent switches on the kind to cast the payload and
 * lay out the matching row or column. Kinds 0 to 6 pick an asset wear row, the FEC chart through
 * FecChartContent, a depletion warning, a degradation item, a plain title, an overall status block
 * and a status line. Kind 7, which the secondary constructor sets, and any other number fall
 * through to the STP event card. The instance is itself a function of (ColumnScope, Composer,
 * Int), so it can be passed where a composable ColumnScope content lambda is expected, and invoke
 * forwards to a lambda that calls CardContent.
 */
package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.maintenance.Asset
import app.maintenance.DegradationItem2
import app.maintenance.DegradationLevel as DegradationStatus
import app.maintenance.DepletionNotice
import app.diagnostics.ContentSlot
import app.diagnostics.OverallStatus
import app.diagnostics.StatusLine
import app.fieldwork.StpEvent
import ru.prrsi.montazhnik.R

/** Card content of several screens; [kind] selects which one, [color] is a packed Compose color. */
internal class CardContentLambda(
    val content: Any,
    val color: Long,
    val kind: Int
) : (ColumnScope, Composer, Int) -> Unit {

    // Event card of the STP history
    constructor(color: Long, event: StpEvent) : this(event, color, 7)

    /**
     * Built once per instance and cast in invoke to the raw three-argument shape; the cast holds
     * only because a composable lambda with a ColumnScope receiver takes the scope, the Composer
     * and the change flags in that order.
     */
    private val cardContent: @Composable ColumnScope.() -> Unit = { CardContent() }

    /**
     * Passes the caller's composer and changed flags through unchanged, so CardContent is composed
     * at the point where the caller invokes this content.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A composable ColumnScope lambda is compiled to a function of (scope, composer, changed)
        @Suppress("UNCHECKED_CAST")
        (cardContent as (ColumnScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }

    @Composable
    private fun CardContent() {
        // The payload cast in each branch must match the kind, and the constructor accepts content
        // as Any, so a mismatched pair fails with ClassCastException during composition, not at
        // construction.
        when (kind) {
            0 -> {
                val asset = content as Asset
                // The packed Long is reinterpreted bit for bit as the ULong that the Compose Color
                // value class wraps; every branch converts the accent color this way.
                val red = Color(color.toULong())
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the text column all the width left after the 56 dp track, the
                    // spacers and the glyph, so long names wrap instead of pushing the track out
                    // of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = asset.name,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Wear text and forecast share one line, joined with a middle dot.
                        Text(
                            text = "${asset.tharp} · ${asset.forecast}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Track with the filled part on top
                    Box(
                        modifier = Modifier
                            .width(56.dp)
                            .height(8.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(50))
                    ) {
                        // The filled width is the wear share (tharp, "износ 62%") × 56 dp, so 50 %
                        // gives 28 dp.
                        val fraction = (asset.tharp.filter(Char::isDigit).toFloatOrNull() ?: 0f) / 100f
                        // Example: a tharp of "износ 62%" keeps only the digits "62", which gives
                        // 0.62 and a fill of about 34.7 dp. With no digits, toFloatOrNull returns
                        // null and the fill is 0.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(fraction)
                                .height(8.dp)
                                .background(red, RoundedCornerShape(50))
                        )
                    }
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = when {
                            // CRITICAL shows the urgent glyph, WARNING the warning one.
                            asset.status == DegradationStatus.CRITICAL -> "\uD83D\uDD25"
                            // Any other status, OK and ATTENTION included, gets the neutral
                            // bullet, still drawn in the accent color.
                            asset.status == DegradationStatus.WARNING -> "\u26a0"
                            else -> "\u2022"
                        },
                        color = red,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }

            // The FEC chart, moved to BiDashboardScreen.kt.
            1 -> FecChartContent(content as ArrayList<*>, color)
            2 -> {
                val notice = content as DepletionNotice
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "\u26a0",
                        fontSize = 18.sp
                    )
                    Spacer(Modifier.width(8.dp))
                    // The message is a Russian sentence with the notice title and its days value
                    // inserted as they are; no unit or plural form is added here.
                    Text(
                        text = "${notice.title} выйдут из строя через ${notice.days}",
                        color = Color(color.toULong()),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            3 -> {
                // Unlike kind 0, the bar fill here comes from the status level instead of a parsed
                // number, and the text on the right is item.value.
                val item = content as DegradationItem2
                val chipColor = Color(color.toULong())
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.title,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            text = item.advice,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Track with the filled part on top
                    Box(
                        modifier = Modifier
                            .width(64.dp)
                            .height(8.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(50))
                    ) {
                        // There is no else branch, so the when must cover every DegradationStatus
                        // value, and a new value stops compilation here until it gets a fill.
                        // Example: WARNING fills 0.7 × 64 dp = 44.8 dp, while OK leaves the track
                        // empty.
                        val fill = when (item.status) {
                            DegradationStatus.OK -> 0f
                            DegradationStatus.ATTENTION -> 0.4f
                            DegradationStatus.WARNING -> 0.7f
                            DegradationStatus.CRITICAL -> 1.0f
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(fill)
                                .height(8.dp)
                                .background(chipColor, RoundedCornerShape(50))
                        )
                    }
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = item.value,
                        color = chipColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            4 -> {
                // Kind 4 needs a String payload and draws only that title, with 16 dp padding and
                // the accent color.
                val title = content as String
                Text(
                    text = title,
                    modifier = Modifier.padding(16.dp),
                    color = Color(color.toULong()),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            5 -> {
                val status = content as OverallStatus
                // Centered block of a large icon, the title at 32 sp in the accent color and the
                // subtitle at 17 sp, with tall vertical padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 26.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same exhaustive rule as the degradation fill: each ContentSlot level maps to
                    // one fixed glyph, so a new level must be added here.
                    val icon = when (status.level) {
                        ContentSlot.GOOD -> "\uD83D\uDE0A"
                        ContentSlot.ATTENTION -> "\uD83D\uDE42"
                        ContentSlot.DANGER -> "\uD83D\uDE1F"
                    }
                    Text(
                        text = icon,
                        fontSize = 64.sp
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = status.title,
                        color = Color(color.toULong()),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = status.subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Kind 6 is drawn by renderInfoCard, which expects a StatusLine payload.
            6 -> renderInfoCard()
            else -> {
                // Reached for kind 7 from the secondary constructor and for every kind number not
                // matched above.
                val evt = content as StpEvent
                // This local shadows the Long property, which is why the right side reads
                // this.color; below this line, color means the Compose Color.
                val color = Color(this.color.toULong())
                val shape = RoundedCornerShape(4.dp)
                // A 4 × 48 dp marker in the accent color sits to the left of a weighted column
                // that holds the type and quantity, the operator, the time and the two hash
                // prefixes.
                Row(modifier = Modifier.padding(12.dp)) {
                    // Colored marker bar
                    Surface(
                        modifier = Modifier.size(4.dp, 48.dp),
                        shape = shape,
                        color = color
                    ) {}
                    Spacer(Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Row {
                            Text(
                                text = evt.eventType,
                                color = color,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // The weighted spacer pushes the quantity text to the right end of the
                            // header row.
                            Spacer(Modifier.weight(1f))
                            val quantity = evt.quantity
                            val unitType = evt.unitType
                            Text(
                                text = "→ $quantity $unitType",
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        // The operator id follows a Russian label for the operator.
                        val operatorId = evt.operatorId
                        Text(
                            text = "Оператор: $operatorId",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )

                        // ISO timestamp shown as "yyyy-MM-dd HH:mm:ss"
                        val badge = evt.createdAt.take(19).replace("T", " ")
                        // take(19) keeps the date and time down to the seconds and drops any
                        // fraction or zone part; a shorter value is shown whole, with any T still
                        // replaced.
                        Text(
                            text = badge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Row {
                            // Each hash shows its first 10 characters. take returns a shorter
                            // string whole, but the ellipsis is appended either way.
                            val prevHash = evt.prevHash.take(10)
                            Text(
                                text = "prev: ${prevHash}...",
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                                fontFamily = FontFamily.Monospace,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Spacer(Modifier.width(8.dp))
                            val currHash = evt.currHash.take(10)
                            // The current hash uses the primary color at 0.7 alpha, so it stands
                            // out against the previous one at 0.6.
                            Text(
                                text = "curr: ${currHash}...",
                                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                                fontFamily = FontFamily.Monospace,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun renderInfoCard() {
        // The icon text is drawn large at 30 sp on the left, with the system name above the
        // phrase; only the phrase takes the accent color.
        val status = content as StatusLine
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = status.icon,
                fontSize = 30.sp
            )
            Spacer(Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = status.system,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp
                )
                Text(
                    text = status.phrase,
                    color = Color(color.toULong()),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
