/*
 * Builds the body of one screen's content slot from four captured values and a branch id.
 * ScreenContentDispatcher keeps those values as untyped fields, and invoke casts them to the types
 * the chosen branch needs. It then passes its three call arguments (receiver, composer and change
 * flags) to runContent, which calls the branch's composable lambda with them. Branches 2, 4, 5, 11
 * and 13 read the receiver as PaddingValues, branch 10 reads it as BoxWithConstraintsScope, and
 * the rest ignore it. The private render functions hold the larger bodies. State passes between
 * this code and its callers only through the MutableState holders handed in, which branches read
 * while composing and write from click and change handlers.
 */
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.core.b_2
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.navigation2.InspectionReporter
import app.navigation2.OccupancyGrid
import app.navigation2.State2
import app.field.EventLocation
import app.field.Preparation
import app.field.SoundRecorder
import app.fieldwork.ErrorCodeInfo
import app.fieldwork.FaultCatalog
import app.fieldwork.Route
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import app.screens.LocaleHelper
import ru.prrsi.montazhnik.R
import app.screens2.AlternativeRow
import app.screens2.BadgedCounter
import app.screens2.ButtonLabelLambda
import app.screens2.DataProtectionContent
import app.screens2.ItemClickAction
import app.screens2.PermissionLambda
import screens.ProtocolStage
import app.screens2.RingKey
import app.screens2.ScreenComposables
import app.screens2.SettingsContent
import app.screens2.TetherActions
import app.screens2.ToolsServiceCardContent
import app.screens2.drawTether
import app.screens2.raiseTether
import app.field.FiberAccess
import androidx.camera.view.PreviewView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Content lambdas of several screens; [switchId] selects the one that [invoke] runs. */
class ScreenContentDispatcher(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val switchId: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * switchId decides how the four captured values and the three call arguments are read. A value
     * of the wrong type for the selected branch fails with ClassCastException at its cast. Ids 0
     * and 1 and any id outside 2..13 are refused; 13 runs the tether screen. Every branch returns
     * Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Ids 0 (LazyLayoutKt.a, the lazy layout's own content) and 1 (TextFieldCursorKt.b, the
        // text field cursor) are minified Compose internals no app code selects; they are dropped
        // (README).
        return when (switchId) {
            // Scanner layout: a camera preview, or an error text in its place, fills the upper
            // area, and a card below shows either the scanned summary or a hint.
            2 -> {
                // onResult is cast only to a star-projected Function1, so its argument type is not
                // checked here; it is first used inside the preview factory.
                val onResult = captured1 as Function1<*, *>
                val context = captured2 as Context
                val error = captured3 as MutableState<String?>
                val summary = captured4 as MutableState<String?>
                // The block's parameter is the receiver passed to invoke, which this branch treats
                // as the scaffold's inner padding.
                runContent(p1, p2, p3) {
                    val padding = it as PaddingValues
                    // The Box below takes all leftover height through weight(1F), so the summary
                    // or hint card keeps its natural height and sits at the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F),
                            contentAlignment = Alignment.Center
                        ) {
                            // An error takes priority over the camera. While error.value is
                            // non-null the AndroidView leaves composition, and the preview view
                            // goes with it.
                            if (error.value != null) {
                                Text(
                                    text = error.value!!,
                                    modifier = Modifier.padding(
                                        32.dp
                                    ),
                                    color = MaterialTheme.colorScheme.error,
                                    textAlign = TextAlign.Center
                                )
                            } else {
                                // The factory is remembered on onResult and context only. summary
                                // and error are passed as holders rather than values, so changes
                                // to them do not rebuild the factory.
                                AndroidView(
                                    factory = remember(
                                        onResult, context
                                    ) {
                                        // The first commit's 5-argument j_2 kind 6 is
                                        // LazyLayoutMultiActionLambda kind 6: a preview whose
                                        // camera CameraStarter binds with the barcode analysis.
                                        LazyLayoutMultiActionLambda(context, onResult, summary, error, 6) as (Context) -> PreviewView
                                    },
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                        // A non-null summary switches the card to primaryContainer and shows the
                        // text. The ?: "" keeps Text from receiving null if the value is cleared
                        // between the check and the read.
                        if (summary.value != null) {
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                shape = RoundedCornerShape(
                                    size = 16.dp
                                ),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.primaryContainer
                                ),
                                // ScreenLambda4 kind 5 (no file holds it): the scanned code.
                                content = { Text(summary.value ?: "", Modifier.padding(16.dp)) }
                            )
                        } else {
                            // With no summary yet, a surfaceVariant card shows the barcode_hint
                            // resource instead.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                shape = RoundedCornerShape(
                                    size = 16.dp
                                ),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                                ),
                                // SampleComposables.warningPreview (ContextMenuBodies kind 16, no
                                // file holds it): the scanner's hint.
                                content = { Text(stringResource(R.string.barcode_hint), Modifier.padding(16.dp)) }
                            )
                        }
                    }
                }
            }
            // Map canvas inset by 8dp. Its draw lambda is remembered on grid alone, and the three
            // holders go in as holders, so a change to their values does not rebuild the lambda.
            3 -> {
                val grid = captured1 as OccupancyGrid
                val errorBurst = captured2 as MutableState<*>
                val rayAngleRad = captured3 as MutableState<*>
                val observationUx = captured4 as MutableState<*>
                runContent(p1, p2, p3) {
                    Canvas(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        onDraw = remember(grid) {
                            // The remembered object is cast to a DrawScope extension function, and
                            // Canvas calls it on each draw pass.
                            LazyLayoutMultiActionLambda(grid, errorBurst, rayAngleRad, observationUx, 7) as DrawScope.() -> Unit
                        }
                    )
                }
            }
            // Data protection body. All four captured values are forwarded after narrowing casts.
            4 -> {
                val preparationSceneLayer = captured1 as List<*>
                val snapshot = captured2 as MutableState<*>
                val context = captured3 as Context
                val alertLine = captured4 as MutableState<*>
                // The data protection screen's body. Its second and third cards (ScreenLambda4
                // kind 9 and contextmenu.i_2 kind 8) are in no file; DataProtectionContent, the
                // screen's body in the build, draws the fibre access card and the wipe button.
                runContent(p1, p2, p3) {
                    // The casts from List<*> and MutableState<*> to concrete element types are
                    // unchecked. A wrong element type does not fail here; it fails later, at the
                    // first use of an element or value.
                    DataProtectionContent(
                        it as PaddingValues,
                        preparationSceneLayer as List<FiberAccess>,
                        snapshot as MutableState<Boolean>,
                        context,
                        alertLine as MutableState<Boolean>
                    )
                }
            }
            // Field protocol screen: a status card with a send button, followed by seven numbered
            // stage cards separated by 10dp spacers.
            5 -> {
                val plan = captured1 as Preparation
                // geolocation may be null. Stage 4 then shows the protocol_no_event text instead
                // of distance figures.
                val geolocation = captured2 as EventLocation?
                val online = captured3 as MutableState<Boolean>
                // onAction receives the plan when the send button is pressed.
                val onAction = captured4 as Function1<*, *>
                runContent(p1, p2, p3) {
                    val padding = it as PaddingValues
                    // The scaffold padding is applied outside the scroll and the 20dp padding
                    // inside it. The outer inset stays fixed while the inner margin scrolls with
                    // the cards.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .verticalScroll(rememberScrollState())
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The card turns primaryContainer while online.value is true and
                        // errorContainer otherwise. Because the colour is read during composition,
                        // toggling the holder recolours the card.
                        Card(
                            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(
                                size = 14.dp
                            ),
                            colors = CardDefaults.cardColors(
                                containerColor = if (online.value) MaterialTheme.colorScheme.primaryContainer
                                else MaterialTheme.colorScheme.errorContainer
                            ),
                            // contextmenu.i_2 kind 10 is in no file: the send button, as the field
                            // protocol screen draws it, hands the plan to onAction.
                            content = {
                                Button({ (onAction as (Any?) -> Any?).invoke(plan) }, Modifier.padding(12.dp)) {
                                    // The label is a fixed string, not a resource, so it does not
                                    // follow the app locale.
                                    Text("📤 Отправить протокол")
                                }
                            }
                        )
                        // Each stage card is separated from the previous one by the same 10dp
                        // spacer.
                        Spacer(modifier = Modifier.height(10.dp))
                        // Stage 1 shows plan.message unchanged as its body.
                        ProtocolStage(
                            number = 1,
                            title = stringResource(R.string.protocol_stage1_title),
                            body = plan.message
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // A null etaMinutes is formatted as 0. For example, a plan with no
                        // estimate shows 0 in the protocol_stage2_body template.
                        ProtocolStage(
                            number = 2,
                            title = stringResource(R.string.protocol_stage2_title),
                            body = stringResource(
                                R.string.protocol_stage2_body,
                                plan.etaMinutes ?: (0)
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Stages 3, 5, 6 and 7 have fixed resource bodies that do not depend on
                        // the plan.
                        ProtocolStage(
                            number = 3,
                            title = stringResource(R.string.protocol_stage3_title),
                            body = stringResource(R.string.protocol_stage3_body)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // With a location, the stage-4 template gets distanceKm and stepsApprox in
                        // that order. Without one, it falls back to protocol_no_event.
                        ProtocolStage(
                            number = 4,
                            title = stringResource(R.string.protocol_stage4_title),
                            body = geolocation?.let {
                                stringResource(
                                    R.string.protocol_stage4_body, it.distanceKm,
                                    it.stepsApprox
                                )
                            } ?: stringResource(R.string.protocol_no_event)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        ProtocolStage(
                            number = 5,
                            title = stringResource(R.string.protocol_stage5_title),
                            body = stringResource(R.string.protocol_stage5_body)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        ProtocolStage(
                            number = 6,
                            title = stringResource(R.string.protocol_stage6_title),
                            body = stringResource(R.string.protocol_stage6_body)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        ProtocolStage(
                            number = 7,
                            title = stringResource(R.string.protocol_stage7_title),
                            body = stringResource(R.string.protocol_stage7_body)
                        )
                    }
                }
            }
            // Tools service card. Both holders are widened to MutableState<Any?> by unchecked
            // casts, so the callee can write values of any type into them.
            6 -> {
                val recorder = captured1 as SoundRecorder
                val scope = captured2 as CoroutineScope
                val id = captured3 as MutableState<*>
                val error = captured4 as MutableState<String?>
                runContent(p1, p2, p3) { ToolsServiceCardContent(recorder, scope, id as MutableState<Any?>, error as MutableState<Any?>) }
            }
            // Home menu card. badgeCount is nullable, and renderHomeCard hides the badge when it
            // is null or not positive.
            7 -> {
                val badgeCount = captured1 as Int?
                val icon = captured2 as ImageVector
                val title = captured3 as String
                val subtitle = captured4 as String
                runContent(p1, p2, p3) {
                    renderHomeCard(
                        badgeCount = badgeCount,
                        icon = icon,
                        title = title,
                        subtitle = subtitle
                    )
                }
            }
            // Error code search body. The caller's string and three holders are forwarded
            // unchanged.
            8 -> {
                val error = captured1 as String
                val scope = captured2 as MutableState<String>
                val result = captured3 as MutableState<ErrorCodeInfo?>
                val filter = captured4 as MutableState<Boolean>
                runContent(p1, p2, p3) {
                    app.screens2.ErrorCodeSearchContent(
                        error = error,
                        scope = scope,
                        result = result,
                        filter = filter
                    )
                }
            }
            // Alternative route card. taken may be null, meaning no route has been chosen yet.
            9 -> {
                val alternatives = captured1 as List<Route>
                val taken = captured2 as Route?
                val onConfirm = captured3 as () -> Unit
                val onTake = captured4 as Function1<*, *>
                runContent(p1, p2, p3) {
                    renderAlternativeRouteCard(
                        alternatives = alternatives,
                        taken = taken,
                        onConfirm = onConfirm,
                        onTake = onTake
                    )
                }
            }
            // Rotary PIN dial. The receiver must be a BoxWithConstraintsScope, because the dial
            // sizes itself from maxWidth.
            10 -> {
                val density = captured1 as Density
                val recents = captured2 as List<Char>
                val onDigit = captured3 as (Int) -> Unit
                val locked = captured4 as MutableState<Boolean>
                runContent(p1, p2, p3) {
                    (it as BoxWithConstraintsScope).renderRotaryPinDial(
                        density = density,
                        recents = recents,
                        onDigit = onDigit,
                        locked = locked
                    )
                }
            }
            // Settings body. The scaffold padding, preferences and the two toggle holders are
            // passed straight through.
            11 -> {
                val context = captured1 as Context
                val preferences = captured2 as SharedPreferences
                val quietZone = captured3 as MutableState<Boolean>
                val remoteArea = captured4 as MutableState<Boolean>
                runContent(p1, p2, p3) {
                    SettingsContent(
                        padding = it as PaddingValues,
                        context = context,
                        preferences = preferences,
                        quietZone = quietZone,
                        remoteArea = remoteArea
                    )
                }
            }
            // Splice graph import card. elementsOrder is star-projected here and widened again
            // inside renderSpliceGraphImport.
            12 -> {
                val context = captured1 as Context
                val labelPrefix = captured2 as MutableState<String>
                val status = captured3 as MutableState<String>
                val elementsOrder = captured4 as MutableState<*>
                runContent(p1, p2, p3) {
                    renderSpliceGraphImport(
                        context = context,
                        labelPrefix = labelPrefix,
                        status = status,
                        elementsOrder = elementsOrder
                    )
                }
            }
            // Tether screen: a 240dp picture card, a height and tension label with a note, a
            // height slider, two action buttons in a row, one full-width action button, and an
            // optional status line.
            13 -> {
                val endpoint = captured1 as InspectionReporter
                val context = captured2 as Context
                val snapshot = captured3 as MutableState<State2>
                val status = captured4 as MutableState<String>
                runContent(p1, p2, p3) {
                    val padding = it as PaddingValues
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // snapshot.value is read inside the draw block, so a new State2 in the
                        // holder triggers a redraw of the picture. The card's background colour is
                        // a fixed literal.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(240.dp),
                            shape = RoundedCornerShape(
                                size = 12.dp
                            ),
                            colors = CardDefaults.cardColors(
                                containerColor = Color(0xFF0F172A)
                            ),
                            // ScreenLambda4 kind 26 (in no file): the tether picture.
                            content = { Canvas(Modifier.fillMaxSize()) { drawTether(snapshot.value) } }
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // String.format uses the default locale, so the decimal separator follows
                        // it. For example, heightM 12.34 gives "12.3", or "12,3" under a Russian
                        // locale, and tetherTension 0.456 gives 45.6, which toInt truncates to 45.
                        // The maximum is always the literal 50 with no decimals.
                        Text(
                            text = stringResource(
                                R.string.tethered_height_label,
                                "%.1f".format(snapshot.value.heightM),
                                "%.0f".format(50.0),
                                (snapshot.value.tetherTension * 100).toInt(),
                                100
                            ), style = MaterialTheme.typography.labelLarge
                        )
                        // The note under the label comes from the same snapshot and uses the muted
                        // onSurfaceVariant colour.
                        Text(
                            text = snapshot.value.note, style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The slider position is remembered locally and starts at 0F. It does not
                        // come from the snapshot, so it resets whenever this branch leaves
                        // composition.
                        val height = remember { mutableStateOf(0F) }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.tethered_height),
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The range 0..50 matches the 50 shown as the maximum in the label
                            // above. The change handler is remembered without keys and always
                            // writes the same local holder.
                            Slider(
                                height.value, remember { { it: Float -> height.value = it } },
                                modifier = Modifier.weight(1F),
                                valueRange = 0F..50F
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Only endpoint is a key. height and snapshot are holders read when
                            // the click fires, so the action always uses the current slider value.
                            Button(
                                onClick = remember(endpoint) {
                                    // The first commit's n_2 kind 13 (in no file) is raiseTether.
                                    // Only endpoint is a key: height and snapshot are state holders
                                    // read at the click, which is why they need not be keys.
                                    { raiseTether(endpoint, height.value, snapshot) }
                                },
                                modifier = Modifier.weight(1F),
                                content = { ButtonLabelLambda(0)(this, currentComposer, 0) }
                            )
                            // Both TetherActions instances get the same endpoint, context and
                            // holders. The trailing 0 here and 1 below is the only difference
                            // between them.
                            Button(
                                onClick = remember(endpoint, context) {
                                    TetherActions(
                                        endpoint,
                                        context,
                                        snapshot,
                                        status,
                                        0
                                    )
                                },
                                modifier = Modifier.weight(1F),
                                content = { ButtonLabelLambda(1)(this, currentComposer, 0) }
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // Full-width button below the row, remembered on the same endpoint and
                        // context keys as the button beside it.
                        Button(
                            onClick = remember(endpoint, context) {
                                TetherActions(
                                    endpoint,
                                    context,
                                    snapshot,
                                    status,
                                    1
                                )
                            },
                            modifier = Modifier.fillMaxWidth(),
                            content = { ButtonLabelLambda(2)(this, currentComposer, 0) }
                        )
                        // An empty or whitespace-only status hides both the text and its 6dp
                        // spacer.
                        if (status.value.isNotBlank()) {
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                text = status.value,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("kind $switchId")
        }
    }

    /** Runs [content] with the receiver, composer and change flags that [invoke] was called with. */
    @Suppress("UNCHECKED_CAST")
    private fun runContent(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (Any?) -> Unit
    ): Any? {
        // The compiled content is a ComposableLambda, whose arity fails a cast to a Kotlin
        // function type; it is called through the ComposableLambda type.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(receiver, composer as androidx.compose.runtime.Composer, changed as Int)
        // Returning Unit gives every branch of invoke the same result, whatever the content lambda
        // did.
        return Unit
    }

    /**
     * Home card: a 64dp tile with a 36dp tinted icon, then a title and subtitle column that takes
     * the remaining width through weight(1F). An optional counter badge overlays the card.
     */
    @Composable
    private fun renderHomeCard(
        badgeCount: Int?,
        icon: ImageVector,
        title: String,
        subtitle: String
    ) {
        // The outer Box exists so the badge can be aligned to TopEnd over the row instead of
        // taking a place in it.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(
                            MaterialTheme.colorScheme.primaryContainer,
                            RoundedCornerShape(14.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                // The 16dp start padding separates the text from the icon tile. Because of the
                // weight, a long title wraps instead of pushing the tile out.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .padding(
                            start = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            // Only a positive count shows the badge. For example, 3 shows it, while 0, a negative
            // value or null hides it.
            if (badgeCount != null && badgeCount > 0) {
                BadgedCounter(Modifier.align(Alignment.TopEnd), badgeCount)
            }
        }
    }

    // renderErrorCodeSearch moved to OcrScreen.kt as ErrorCodeSearchContent.

    @Composable
    private fun renderAlternativeRouteCard(
        alternatives: List<Route>,
        taken: Route?,
        onConfirm: () -> Unit,
        onTake: Function1<*, *>
    ) {
        // Route card: a warning heading and hint, then one row per alternative or a
        // no-alternatives text, then a confirm button that appears only after a route is taken.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.road_critical_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.road_critical_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(12.dp))
            // An empty list replaces all rows with the road_no_alternatives text, and no row
            // actions are built.
            if (alternatives.isEmpty()) {
                Text(
                    text = stringResource(R.string.road_no_alternatives),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                for (alt in alternatives) {
                    // Rows are matched by id, not by identity, so a copy of the taken route with
                    // the same id is still marked.
                    val isTaken = taken?.id == alt.id
                    AlternativeRow(
                        alt,
                        isTaken,
                        remember(onTake, alt) {
                            b_2(23, onTake, alt)
                        }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // The confirm button appears only once a route is taken. onConfirm is passed as is,
            // without remembering.
            if (taken != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth(), content = { ScreenComposables(15)(this, currentComposer, 0) })
            }
        }
    }

    /**
     * Dial of ten keys around a centre toggle. The key size is 22% of maxWidth in pixels and the
     * ring radius is 37%. For example, at 300px wide each key is 66px and the ring radius is
     * 111px.
     */
    @Composable
    private fun BoxWithConstraintsScope.renderRotaryPinDial(
        density: Density,
        recents: List<Char>,
        onDigit: (Int) -> Unit,
        locked: MutableState<Boolean>
    ) {
        // Only the width sets the geometry. The available height is not considered when keys are
        // placed.
        val size = with(density) { maxWidth.toPx() }
        val gap = size * 0.22F
        val radius = size * 0.37F
        // recents[index] is read for indices 0 to 9, so recents needs at least ten entries, or
        // composition throws IndexOutOfBoundsException.
        for (index in 0 until 10) {
            // Keys are 36 degrees apart starting at 90 degrees. Screen y grows downward, so index
            // 0 sits directly below the centre, index 5 directly above it, and the indices run
            // clockwise.
            val radians = Math.toRadians(index * 36.0 + 90.0)
            val x = (cos(radians) * radius).toFloat()
            val y = (sin(radians) * radius).toFloat()
            // locked.value is read for every key, so toggling it re-highlights all ten keys
            // together.
            val flag = locked.value
            RingKey(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = with(density) { x.toDp() }, y = with(density) { y.toDp() })
                    .size(with(density) { gap.toDp() }),
                letter = recents[index].toString(),
                onClick = remember(onDigit, recents, index) {
                    ItemClickAction(
                        index,
                        recents,
                        onDigit
                    )
                }::invoke,
                highlighted = flag
            )
        }
        // The centre button is the same size as a key and flips locked. Its handler is remembered
        // without keys, so it keeps writing the holder seen on first composition.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(with(density) { gap.toDp() })
                .clip(CircleShape)
                .background(Color(0xFF37474F))
                .clickable(onClick = remember { { locked.value = !locked.value } }),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.SwapHoriz,
                contentDescription = stringResource(R.string.lock_toggle_mode),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
    }

    /**
     * Splice protocol import: a cable label field, an import button, an optional status line, and
     * a hint showing the label the fibres will get.
     */
    @Composable
    private fun renderSpliceGraphImport(
        context: Context,
        labelPrefix: MutableState<String>,
        status: MutableState<String>,
        elementsOrder: MutableState<*>
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Импорт протокола сварочника",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The field is fully controlled. Each edit goes through the remembered lambda into
            // labelPrefix, and the field re-reads it on recomposition.
            OutlinedTextField(
                value = labelPrefix.value,
                onValueChange = remember { { it: String -> labelPrefix.value = it } },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text("Метка кабеля") } // CardComposables.errorCard, as the splice graph screen labels it
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Remembered on context only. status and elementsOrder are passed as holders widened
            // to MutableState<Any?>, so new values written to them need no rebuild.
            Button(
                onClick = remember(context) {
                    PermissionLambda(
                        context,
                        status as MutableState<Any?>,
                        elementsOrder as MutableState<Any?>,
                        3
                    )
                }::invoke,
                modifier = Modifier.fillMaxWidth(),
                content = { ScreenComposables(17)(this, currentComposer, 0) }
            )
            // As on the tether screen, a blank status hides both the text and its spacer.
            if (status.value.isNotBlank()) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = status.value,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // A blank prefix falls back to the fixed label К1. For example, an empty field shows
            // К1-N, while typing K7 shows K7-N.
            val prefix = labelPrefix.value
            Text(
                text = "Волокна получат метку ${if (prefix.isBlank()) "К1" else prefix}-N — схема разварки сможет их привязать.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
