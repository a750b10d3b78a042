/*
 * Holds one of three screen bodies behind a single three-argument function type, and picks which
 * one to compose from the kind set by the constructor that built it. Each constructor stores its
 * arguments into the same shared fields in its own order, so a field such as primary holds a
 * launcher for kind 1 but a MutableState for kinds 0 and 2. draw casts every field back according
 * to kind. invoke wraps draw in a composable lambda and runs it with the Composer and flags it
 * receives. Kind 0 hands its slots to ActivationContent and kind 2 hands them to GisContent, while
 * kind 1 lays out a node list, a photo button, a report button and a status message inline.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.activity.result.ActivityResultLauncher
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.license.LicenseManager as ActivationRepository
import app.field.LabelParser
import app.screens2.LocationSolver
import app.field.ManholeRepository
import app.field.StorageHolder
import app.fieldwork.LastKnownLocation
import app.field.OtdrTrace
import app.field.PdfReportBuilder as ReportBuilder
import app.fieldwork.PaymentClient as ActivationState
import app.fieldwork.LastKnownLocation as GisLocation
import app.fieldwork.SpliceNode
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import ru.prrsi.montazhnik.R

/**
 * The class implements (Any?, Any?, Any?) -> Any? rather than a typed composable signature, so all
 * type checking happens in the casts inside draw, and a field read with another kind's type fails
 * with ClassCastException.
 */
class ScreenContentLambda6 : (Any?, Any?, Any?) -> Any? {
    // 0: activation screen body, 1: document screen card body, 2: GIS screen body
    val kind: Int
    /**
     * first, third, fourth, text, format and context are typed loosely because their content
     * differs per kind: first is the CoroutineScope for kind 0, the node list for kind 1 and the
     * ManholeRepository for kind 2.
     */
    val first: Any?
    val third: Any?
    val fourth: Any?
    val text: String?
    val format: Serializable?
    val context: Any?
    val state: MutableState<Any?>
    /**
     * The MutableState fields are shared across kinds under names that need not match their role.
     * In kind 1, for example, items is the state handed to CouplingPhotoAction and message is the
     * text shown under the buttons.
     */
    val items: MutableState<Any?>
    val selectedName: MutableState<Any?>
    val message: MutableState<Any?>
    val count: MutableState<Any?>
    val farFlag: MutableState<Any?>
    val hasResult: MutableState<Any?>
    /**
     * This field is Any? rather than MutableState because kind 1 stores an ActivityResultLauncher
     * here.
     */
    val primary: Any?

    constructor(scope: CoroutineScope, ctx: Context, state: MutableState<Any?>, items: MutableState<Any?>, selectedName: MutableState<Any?>, message: MutableState<Any?>, currentLocation: ActivationState, selectedTrace: ActivationRepository, dateFmt: String, csv: String, count: MutableState<Any?>, farFlag: MutableState<Any?>, hasResult: MutableState<Any?>, primary: MutableState<Any?>) {
        // text and format keep dateFmt and csv, which draw passes on as ActivationContent's two
        // string arguments, and format is read back with as String.
        kind = 0
        this.first = scope
        this.context = ctx
        this.state = state
        this.items = items
        this.selectedName = selectedName
        this.message = message
        this.third = currentLocation
        this.fourth = selectedTrace
        this.text = dateFmt
        this.format = csv
        this.count = count
        this.farFlag = farFlag
        this.hasResult = hasResult
        this.primary = primary
    }

    /**
     * The SimpleDateFormat goes into format, whose type is Serializable, so it can share that
     * field with the String the other kinds store there.
     */
    constructor(entries: List<Any?>, ctx: Context, items: ActivityResultLauncher<Uri>, categories: SpliceNode?, dateFmt: String, selectedCat: ReportBuilder?, context: MutableState<Any?>, count: SimpleDateFormat, farFlag: MutableState<Any?>, hasResult: MutableState<Any?>, primary: MutableState<Any?>, items2: MutableState<Any?>, subscribed: MutableState<Any?>, visible: MutableState<Any?>) {
        kind = 1
        this.first = entries
        this.context = ctx
        // primary takes the launcher, while the parameter named primary goes to message a few
        // lines below.
        this.primary = items
        this.third = categories
        this.text = dateFmt
        this.fourth = selectedCat
        this.state = context
        this.format = count
        this.items = farFlag
        this.selectedName = hasResult
        this.message = primary
        this.count = items2
        this.farFlag = subscribed
        this.hasResult = visible
    }

    /**
     * context here holds a LastKnownLocation rather than a Context, and fourth holds a String, and
     * draw's else branch reads them back with those types.
     */
    constructor(currentLocation: ManholeRepository, farFlag: GisLocation, count: StorageHolder, dateFmt: String, csv: String, selected: String, format: MutableState<Any?>, selectedName: MutableState<Any?>, message: MutableState<Any?>, count2: MutableState<Any?>, farFlag2: MutableState<Any?>, hasResult: MutableState<Any?>, primary: MutableState<Any?>, text: MutableState<Any?>) {
        kind = 2
        this.first = currentLocation
        this.context = farFlag
        this.third = count
        this.text = dateFmt
        this.format = csv
        this.fourth = selected
        this.state = format
        this.items = selectedName
        this.selectedName = message
        this.message = count2
        this.count = farFlag2
        this.farFlag = hasResult
        this.hasResult = primary
        this.primary = text
    }

    /**
     * p1 is PaddingValues for kinds 0 and 2 and a ColumnScope for kind 1; p2 and p3 are the Composer
     * and the changed flags the body composes with (as a compiled composable lambda), and every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // draw runs inside this lambda so that its composable calls use the Composer passed in p2.
        // The cast relies on a no-argument composable lambda being callable with the Composer and
        // the changed flags.
        val content: @Composable () -> Unit = { draw(p1) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
        // Unit is returned whichever kind ran, which matches the Any? result type.
        return Unit
    }

    /**
     * draw reads the fields back with the types the matching constructor stored; p1 is the only
     * input per call, and everything else comes from construction.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun draw(p1: Any?): Any? {
        // Any kind other than 0 or 1 falls to the else branch. The constructors only set 0, 1 or
        // 2, so kind 2 draws the GIS screen.
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val ctx = context as Context
                val activation = third as ActivationState
                val repository = fourth as ActivationRepository
                val extraText = format as String
                // p1 must be PaddingValues here, and a ColumnScope would throw at this cast.
                val innerPadding = p1 as PaddingValues
                // The payment card and the code card (ActivationFormContent and
                // ActivationDetailsContent) are ActivationContent's, which takes the slots in this
                // constructor's order.
                ActivationContent(
                    scope, ctx, state, items as MutableState<Boolean>, selectedName, message, activation, repository,
                    text!!, extraText, count as MutableState<String>, farFlag as MutableState<Boolean>,
                    hasResult as MutableState<String?>, primary as MutableState<Boolean>,
                )(innerPadding)
                return Unit
            }
            1 -> {
                val list = first as List<*>
                val ctx = context as Context
                val launcher = primary as ActivityResultLauncher<Uri>
                val selectedNode = third as SpliceNode?
                val builder = fourth as ReportBuilder?
                val dateFormat = format as SimpleDateFormat
                val scope = p1 as ColumnScope
                // The body builds its own Column padded by 16 dp rather than laying out directly
                // in the received ColumnScope.
                Column(Modifier.padding(16.dp)) {
                    Text(
                        "\u0421\u0445\u0435\u043c\u0430 \u0440\u0430\u0437\u0432\u0430\u0440\u043a\u0438 \u043c\u0443\u0444\u0442\u044b",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "\u041c\u0443\u0444\u0442\u044b, \u043a\u0430\u0431\u0435\u043b\u0438, \u0432\u043e\u043b\u043e\u043a\u043d\u0430 \u0441 \u0446\u0432\u0435\u0442\u0430\u043c\u0438 \u0438 \u043f\u043e\u0442\u0435\u0440\u044f\u043c\u0438",
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // An empty list shows only the error-coloured hint, and the photo and report
                    // buttons below are still drawn.
                    if (list.isEmpty()) {
                        Text(
                            "\u0412 \u0433\u0440\u0430\u0444\u0435 \u043d\u0435\u0442 \u0443\u0437\u043b\u043e\u0432 \u2014 \u0434\u043e\u0431\u0430\u0432\u044c\u0442\u0435 \u0441\u0432\u0430\u0440\u043a\u0443, \u0447\u0442\u043e\u0431\u044b \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u043c\u0443\u0444\u0442\u0443",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else {
                        Text(
                            "\u041c\u0443\u0444\u0442\u0430 \u0434\u043b\u044f \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u043e\u0432",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge
                        )
                        // At most the first five nodes get a card: with 12 nodes, nodes 6 to 12
                        // are not listed. The cast of take(5) requires every element to be a
                        // SpliceNode.
                        for (node in list.take(5) as List<SpliceNode>) {
                            // When the parsed label is blank, the first eight characters of the id
                            // are used instead, and an id shorter than eight characters is used
                            // whole.
                            var label = LabelParser.extractLabel(node)
                            if (label.isBlank()) {
                                label = node.id.take(8)
                            }
                            // Selection compares ids, so a node with the same id as selectedNode
                            // is highlighted even if it is another instance. When selectedNode is
                            // null, no card is selected.
                            val selected = node.id == selectedNode?.id
                            // The handler is keyed on node, so it is rebuilt only when the node
                            // changes, and it captures both node and state.
                            val onSelect = remember(node) {
                                androidx.compose.animation.core.b_2(15, node, state) as () -> Unit
                            }
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 2.dp)
                                    .clickable(onClick = onSelect),
                                shape = RoundedCornerShape(10.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = if (selected) {
                                        MaterialTheme.colorScheme.primaryContainer
                                    } else {
                                        MaterialTheme.colorScheme.surfaceVariant
                                    }
                                )
                            ) {
                                // The date line (androidx.compose.foundation.y kind 3): label · time, then the
                                // note when it is not blank.
                                Column(Modifier.padding(10.dp)) {
                                    // The timestamp is formatted with the SimpleDateFormat passed
                                    // to the constructor, and the selected card gets bold text on
                                    // top of primaryContainer.
                                    Text(label + " \u00b7 " + dateFormat.format(Date(node.timestampMs)), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.bodySmall)
                                    // The note line is left out when the note is empty or only
                                    // whitespace.
                                    if (node.note.isNotBlank()) Text(node.note, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    // This is keyed on ctx and launcher, so the action keeps the items state it
                    // captured at first composition until either key changes.
                    val onLaunch = remember(ctx, launcher) {
                        CouplingPhotoAction(ctx, launcher, items as MutableState<String?>)
                    }
                    Button(
                        onClick = onLaunch,
                        modifier = Modifier.fillMaxWidth(),
                        content = { ComposableButtonContent(20).invoke(this, currentComposer, 0) }
                    )
                    Spacer(Modifier.height(8.dp))
                    // This is keyed on ctx, selectedNode, text and builder. When no builder was
                    // given, a new ReportBuilder(ctx) is created and held until a key changes. The
                    // five states passed are the ones the kind 1 constructor filled from
                    // hasResult, primary, items2, subscribed and visible.
                    val onReport = remember(ctx, selectedNode, text, builder) {
                        SpliceReportAction(ctx, selectedNode, text!!, builder ?: ReportBuilder(ctx), selectedName, message, count, farFlag, hasResult)
                    }
                    Button(
                        onClick = onReport,
                        modifier = Modifier.fillMaxWidth(),
                        content = { ComposableButtonContent(21).invoke(this, currentComposer, 0) }
                    )
                    // This requires message.value to hold a String, and the status text appears 6
                    // dp below the report button only when that String is not blank.
                    if (!(message.value as String).isBlank()) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            message.value as String,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Every field is cast to the type GisContent expects, in the order the kind 2
                // constructor filled them, and p1 has to be PaddingValues.
                @Suppress("UNCHECKED_CAST")
                GisContent(
                    first as ManholeRepository, context as LastKnownLocation, third as StorageHolder, text!!, format as String,
                    fourth as String, state as MutableState<OtdrTrace?>, items as MutableState<List<*>>,
                    selectedName as MutableState<String?>, message as MutableState<Double?>, count as MutableState<Int?>,
                    farFlag as MutableState<Boolean?>, hasResult as MutableState<Boolean?>, primary as MutableState<String?>,
                    p1 as PaddingValues,
                )
                return Unit
            }
        }
    }
}
