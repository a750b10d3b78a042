/*
 * Renders the body of a card in one of five layouts, chosen by the integer kind, as a composable
 * function over ColumnScope that a card container can invoke. The three secondary constructors fix
 * kind to 4, 3 or 2 and place their arguments into the shared payload and subject slots, while
 * kinds 0 and 1 come only from the primary constructor. invoke reads kind, casts payload and
 * subject to the types that branch expects, and draws text, icons and a status dot tinted with
 * color. A mismatch between kind and the slot types ends in a ClassCastException during
 * composition.
 */
package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.miriza.DailyLogEntry
import app.miriza.ReportItem
import app.fieldwork.DailyLogStore
import app.fieldwork.HazardType
import app.fieldwork.RoadCondition
import app.fieldwork.RoadSource
import ru.prrsi.montazhnik.R
import java.util.Date

// Card body; kind selects which screen's card content is drawn.
class CardContent2(
    val color: Color,
    val payload: Any,
    val subject: Any,
    val kind: Int
) : @Composable (ColumnScope) -> Unit {

    /**
     * Kind 4: the delta state goes into subject and the label state into payload, the reverse of
     * the parameter order. The else branch reads them back that way, so deltaState's value must be
     * a Number and labelState's value a String.
     */
    constructor(color: Color, deltaState: MutableState<*>, labelState: MutableState<*>) :
        this(color, labelState, deltaState, 4)

    /**
     * Kind 3: icon becomes payload and roadCondition becomes subject.
     */
    constructor(icon: ImageVector, color: Color, roadCondition: RoadCondition) :
        this(color, icon, roadCondition, 3)

    /**
     * Kind 2: statusLabel becomes payload and the ReportItem becomes subject.
     */
    constructor(metric: ReportItem, color: Color, statusLabel: String) :
        this(color, statusLabel, metric, 2)

    /**
     * Emits the layout for kind into the caller's composition. The scope argument is not used, so
     * each branch wraps its content in its own Row or Column.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Kinds 0 to 3 have their own branches. Every other value, including the 4 set by the
        // first secondary constructor, falls to else.
        when (kind) {
            0 -> {
                // Kind 0: subject is a state whose value must be a Number, and payload must be a
                // String. Both come only through the primary constructor.
                val state = subject as MutableState<*>
                val noiseRecommendation = payload as String
                Column(
                    modifier = Modifier.Companion.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.acoustic_noise_level),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.Companion.height(8.dp))
                    // Reading state.value here subscribes this composition to the state, so a new
                    // reading redraws the number. Any Number is widened to Double and shown with
                    // one decimal, e.g. 63.47 becomes 63.5. The decimal separator follows the
                    // default locale.
                    val noiseLevelDb = (state.value as Number).toDouble()
                    Text(
                        text = "${"%.1f".format(noiseLevelDb)} дБ",
                        color = color,
                        fontWeight = FontWeight.Companion.Bold,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    val recommendation = noiseRecommendation
                    // A blank recommendation draws nothing, not even the spacer above it.
                    if (recommendation.isNotBlank()) {
                        Spacer(Modifier.Companion.height(4.dp))
                        Text(
                            text = recommendation,
                            color = color,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            1 -> {
                val icon = payload as ImageVector
                // Kind 1: payload is the icon and subject is the log entry.
                val entry = subject as DailyLogEntry
                Row(
                    modifier = Modifier.Companion.padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    // Icon tile: the tint color at 15% alpha fills a rounded 36dp square behind
                    // the fully tinted icon.
                    Surface(
                        modifier = Modifier.Companion.size(36.dp),
                        shape = RoundedCornerShape(8.dp),
                        color = color.copy(alpha = 0.15f)
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            tint = color
                        )
                    }
                    Spacer(Modifier.Companion.width(12.dp))
                    // weight(1f) gives this column the row width left after the 36dp tile and the
                    // 12dp gap, so long titles wrap instead of pushing the tile off screen.
                    Column(
                        modifier = Modifier.Companion.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Companion.Top
                        ) {
                            // entry.timestamp is wrapped in a Date and formatted with the store's
                            // shared TIME_FORMAT, shown in monospace so times line up across
                            // entries.
                            Text(
                                text = DailyLogStore.Companion.TIME_FORMAT.format(
                                    Date(entry.timestamp)
                                ),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontFamily = FontFamily.Companion.Monospace,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Spacer(Modifier.Companion.width(8.dp))
                            Text(
                                text = entry.title,
                                fontWeight = FontWeight.Companion.Medium,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        if (entry.detail.isNotBlank()) {
                            Text(
                                text = entry.detail,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // Only the first 12 characters of the hash are shown, followed by an
                        // ellipsis. The ellipsis is appended even when the hash is shorter than 12
                        // characters.
                        if (entry.stpHash.isNotBlank()) {
                            Text(
                                text = "STP: ${entry.stpHash.take(12)}...",
                                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                                fontFamily = FontFamily.Companion.Monospace,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }

            2 -> {
                // Kind 2: subject is the metric and payload is the status label.
                val metric = subject as ReportItem
                val statusLabel = payload as String
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    Column(
                        modifier = Modifier.Companion.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.Start
                    ) {
                        Text(
                            text = metric.label,
                            fontWeight = FontWeight.Companion.SemiBold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // A blank metric value skips both the spacer and the text, so the label
                        // stands alone.
                        if (metric.value.isNotBlank()) {
                            Spacer(Modifier.Companion.height(2.dp))
                            Text(
                                text = metric.value,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // Fixed 36dp status column: a 12dp dot in color above the status label, kept
                    // beside the weighted text column.
                    Column(
                        modifier = Modifier.Companion
                            .padding(start = 8.dp)
                            .size(36.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.CenterHorizontally
                    ) {
                        Canvas(
                            modifier = Modifier.Companion.size(12.dp),
                            onDraw = { drawCircle(color = color) }
                        )
                        Spacer(Modifier.Companion.height(2.dp))
                        Text(
                            text = statusLabel,
                            color = color,
                            fontWeight = FontWeight.Companion.Bold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            3 -> {
                // Kind 3: payload is the icon and subject is the road condition.
                val icon = payload as ImageVector
                val roadCondition = subject as RoadCondition
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.Companion.size(28.dp),
                        tint = color
                    )
                    Spacer(Modifier.Companion.width(12.dp))
                    Column(
                        modifier = Modifier.Companion.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.Start
                    ) {
                        // The when is used as an expression, so it must cover every HazardType.
                        // Adding a constant to that enum stops compilation here until a string
                        // resource is mapped for it.
                        val typeLabel = stringResource(
                            when (roadCondition.type) {
                                HazardType.POTHOLES -> R.string.road_type_potholes
                                HazardType.ICE -> R.string.road_type_ice
                                HazardType.FOG -> R.string.road_type_fog
                                HazardType.RAIN -> R.string.road_type_rain
                                HazardType.ROADWORK -> R.string.road_type_roadwork
                                HazardType.CLOSURE -> R.string.road_type_closure
                            }
                        )
                        Text(
                            text = typeLabel,
                            color = color,
                            fontWeight = FontWeight.Companion.SemiBold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.Companion.height(2.dp))
                        Text(
                            text = roadCondition.description,
                            color = color,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(Modifier.Companion.height(4.dp))
                        // reportedAtMs is formatted as day.month.year with 24-hour time in the
                        // default locale. A new formatter is built on each composition of this
                        // branch.
                        val formatDate = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.getDefault()).format(
                            java.util.Date(
                                roadCondition.reportedAtMs
                            )
                        )
                        // Same exhaustive mapping, here for RoadSource. A new source constant also
                        // needs a string resource here.
                        val sourceLabel = stringResource(
                            when (roadCondition.source) {
                                RoadSource.DISPATCHER -> R.string.road_source_dispatcher
                                RoadSource.WEATHER_API -> R.string.road_source_weather_api
                                RoadSource.USER_REPORT -> R.string.road_source_user_report
                            }
                        )
                        // road_reported_format receives the formatted date as its first argument
                        // and the source label as its second.
                        Text(
                            text = stringResource(R.string.road_reported_format, formatDate, sourceLabel),
                            color = color,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            else -> {
                // Else branch: subject holds the temperature delta and payload holds the label,
                // matching the swap in the kind 4 constructor.
                val alphaBtState = subject as MutableState<*>
                val activeAlphaState = payload as MutableState<*>
                Column(
                    modifier = Modifier.Companion.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.Start
                ) {
                    val dt = alphaBtState
                    // As in kind 0, the delta is widened to Double and formatted with one decimal.
                    // For example, 3.14 with the label x gives "ΔT = 3.1 °C · x".
                    val bt = (dt.value as Number).toDouble()
                    val deltaTemp = "%.1f".format(bt)
                    // The label state's value must be a String. Any other type, including null,
                    // throws here during composition.
                    val target2 = activeAlphaState.value as String
                    val text = "ΔT = $deltaTemp °C · $target2"
                    Text(
                        text = text,
                        color = color,
                        fontWeight = FontWeight.Companion.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}
