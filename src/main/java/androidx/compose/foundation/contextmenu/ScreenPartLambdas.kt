/*
 * Holds a set of small Compose content lambdas behind one Function3 object and picks one by the
 * integer in `kind`. The `invoke` method dispatches on `kind`. Each case casts its lambda to Function3
 * and calls it with the receiver, composer and change flags passed in. The receiver is a
 * RowScope, ColumnScope or PaddingValues, depending on the case. Several cases render inline,
 * while higher indexes call private helpers declared above. Those helpers only read string
 * resources, the theme, and the data from GuideSource and AgentRules, so the object keeps no
 * state besides `kind`.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.miriza.AgentRules
import app.fieldwork.GuideSource
import app.field.WeatherOverlay
import app.screens2.WeatherCardContent
import app.screens2.HelpCard as HelpSection
import app.screens2.BudgetCard
import app.screens2.HalfDivisionCard as HalfCard
import app.screens2.GponWavelengthsCard as GponCard
import app.screens2.NormsCard
import ru.prrsi.montazhnik.R

/**
 * The selector `kind` is fixed at construction, so one instance always renders the same content.
 * Kinds 0-1 (library internals: ContextMenuUi's singleton, a changelist test operation) were
 * dropped, no code selects them; they and any value outside 2-29 throw IllegalArgumentException.
 */
class ScreenPartLambdas(
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Builds the weather card lambda; the overlay itself is not read.
    constructor(overlay: WeatherOverlay) : this(2)

    /**
     * Label-only content for a row-scoped slot, such as a button; the arrow is a literal glyph,
     * not a string resource.
     */
    @Composable
    private fun RowScope.renderBackArrowButton() {
        Text("←")
    }

    /**
     * Each of the following Row helpers emits a single localized label and nothing else, so its
     * size comes from the text alone.
     */
    @Composable
    private fun RowScope.renderGoalCornerButton() {
        Text(stringResource(R.string.bim_demo_goal_corner))
    }

    @Composable
    private fun RowScope.renderGoalDoorButton() {
        Text(stringResource(R.string.bim_demo_goal_door))
    }

    @Composable
    private fun RowScope.renderAddObstacleButton() {
        Text(stringResource(R.string.bim_demo_add_obstacle))
    }

    @Composable
    private fun RowScope.renderLocalizeButton() {
        Text(stringResource(R.string.bim_demo_localize))
    }

    @Composable
    private fun RowScope.renderResetButton() {
        Text(stringResource(R.string.bim_demo_reset))
    }

    /**
     * An icon, an 8 dp gap and a small message sit in one full-width row. Both use
     * onErrorContainer, so they read correctly only when the enclosing column is drawn on an
     * errorContainer background. The icon has no content description because the text beside it
     * carries the meaning.
     */
    @Composable
    private fun ColumnScope.renderOfflineBrigadeCard() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Filled.CloudOff,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onErrorContainer,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                stringResource(R.string.brigade_offline),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * `innerPadding` is applied before `verticalScroll`, so the scrollable area stays inside the
     * insets it is given. The later 20 dp padding is inside the scrolled content and scrolls with
     * it.
     */
    @Composable
    private fun renderCalcHelpContent(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The intro line height is 1.4 times bodyLarge's own line height. For a 24 sp line
            // height, that comes to 33.6 sp.
            Text(
                stringResource(R.string.calc_help_intro),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = MaterialTheme.typography.bodyLarge.lineHeight * 1.4f,
            )
            Spacer(Modifier.height(20.dp))
            // The four sections always appear in this order (budget, half, norms, tips), with 12
            // dp between them and 20 dp after the intro.
            HelpSection(
                stringResource(R.string.calc_help_budget_title),
                stringResource(R.string.calc_help_budget_body),
            )
            Spacer(Modifier.height(12.dp))
            HelpSection(
                stringResource(R.string.calc_help_half_title),
                stringResource(R.string.calc_help_half_body),
            )
            Spacer(Modifier.height(12.dp))
            HelpSection(
                stringResource(R.string.calc_help_norms_title),
                stringResource(R.string.calc_help_norms_body),
            )
            Spacer(Modifier.height(12.dp))
            HelpSection(
                stringResource(R.string.calc_help_tips_title),
                stringResource(R.string.calc_help_tips_body),
            )
        }
    }

    @Composable
    private fun RowScope.renderCalcLicenseButton() {
        Text(stringResource(R.string.calc_activate_license))
    }

    /**
     * The four calculator cards stack in a fixed order with 16 dp gaps, inside the same
     * inset-then-scroll modifier chain as the help content, but with 16 dp inner padding.
     */
    @Composable
    private fun renderCalcSpacingContent(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BudgetCard()
            Spacer(Modifier.height(16.dp))
            HalfCard()
            Spacer(Modifier.height(16.dp))
            GponCard()
            Spacer(Modifier.height(16.dp))
            NormsCard()
        }
    }

    /**
     * A semibold title, then three bodyMedium lines each padded 2 dp vertically, then a smaller
     * note in the muted onSurfaceVariant color after a 6 dp gap.
     */
    @Composable
    private fun ColumnScope.renderCalcGponCard() {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.calc_gpon_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.calc_gpon_down), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 2.dp))
            Text(stringResource(R.string.calc_gpon_up), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 2.dp))
            Text(stringResource(R.string.calc_gpon_video), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 2.dp))
            Spacer(Modifier.height(6.dp))
            Text(stringResource(R.string.calc_gpon_note), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * Lists each norm as a row: the title takes a weight of 1f, and the body is measured at its
     * own width. A long body therefore narrows the title column rather than wrapping first.
     */
    @Composable
    private fun ColumnScope.renderCalcNormsCard() {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.calc_norms_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            // The list is fetched directly during composition with no remember. If it is empty,
            // only the header and its spacer appear.
            val norms = GuideSource.getNorms(LocalContext.current)
            norms.forEach { n ->
                Row(verticalAlignment = Alignment.Top, modifier = Modifier.padding(vertical = 4.dp)) {
                    // Top alignment keeps a multi-line title and body starting on the same
                    // baseline area instead of centering against each other.
                    Text(n.title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                    Text(n.body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }

    // Runs a composable lambda with the receiver, composer and change flags handed to invoke. The
    // lambda is a ComposableLambda, which is also a Function2, so a cast to Function3 fails.
    private fun <T> invokeComposable(scope: Any?, composer: Any?, changed: Any?, content: @Composable T.() -> Unit): Any? =
        ((content as Any) as ComposableLambda).invoke(scope, composer as Composer, changed as Int)

    /**
     * Each branch casts p1..p3 to the types it expects, so arguments of the wrong type throw
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // The weather card, moved to BiDashboardScreen.kt.
        2 -> invokeComposable<ColumnScope>(p1, p2, p3) { WeatherCardContent() }
        3 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.acoustic_start_btn))
        }
        4 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.acoustic_stop_btn))
        }
        5 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.act_open_page))
        }
        6 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The title resource is formatted with the constant 300 as its argument,
                    // independent of how many titles are listed below.
                    Text(stringResource(R.string.ac_articles_title, 300), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    Text(stringResource(R.string.ac_articles_desc), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(12.dp))
                    // take(12) caps the list at twelve entries. A shorter list shows all of its
                    // titles, and an empty one shows only the header and description.
                    AgentRules.getArticleTitles().take(12).forEach { rule ->
                        Text(rule, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurface, lineHeight = MaterialTheme.typography.bodySmall.lineHeight * 1.3f)
                        Spacer(Modifier.height(3.dp))
                    }
                }
        }
        7 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                // A row with the icon and bold title comes first, then the instruction text, which
                // is a literal rather than a string resource and so doesn't change with the
                // locale.
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.MenuBook, null, tint = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.ar_assistant_title_steps), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    }
                    Spacer(Modifier.height(8.dp))
                    Text("Сфотографируйте кросс системной камерой и откройте фото в разделе «AI-ассистент» для распознавания маркировки.", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
                }
        }
        8 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.ar_assistant_next_btn))
        }
        // Row order puts the icon first, then a 6 dp gap, then the label, all laid out inside the
        // caller's RowScope.
        9 -> invokeComposable<RowScope>(p1, p2, p3) {
                Icon(Icons.Default.SmartToy, null)
                Spacer(Modifier.width(6.dp))
                Text(stringResource(R.string.ar_assistant_recognize_btn))
        }
        // Cases 10 and 11 share an identical centered empty-state layout (48 dp search icon,
        // title, hint) and differ only in their string resources.
        10 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Default.Search, null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    Spacer(Modifier.height(8.dp))
                    Text(stringResource(R.string.bag_tools_empty), style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(4.dp))
                    Text(stringResource(R.string.bag_tools_empty_hint), style = MaterialTheme.typography.bodySmall)
                }
        }
        11 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Default.Search, null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    Spacer(Modifier.height(8.dp))
                    Text(stringResource(R.string.bag_empty), style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(4.dp))
                    Text(stringResource(R.string.bag_empty_hint), style = MaterialTheme.typography.bodySmall)
                }
        }
        // The badge label is bold to set it apart from the plain button labels of cases 13–15.
        12 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.bag_lost_badge), fontWeight = FontWeight.Bold)
        }
        13 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.bag_bind_btn))
        }
        14 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.common_cancel))
        }
        15 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.bag_write_off_btn))
        }
        // Although the receiver is ColumnScope, the content is a single padded Row: a 24 dp
        // scanner icon, a 12 dp gap and the hint text.
        16 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.QrCodeScanner, null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(stringResource(R.string.barcode_hint), style = MaterialTheme.typography.bodyMedium)
                }
        }
        // Cases 17–22 delegate to the RowScope label helpers; the extension receiver supplied by
        // invokeComposable is what makes those helpers callable.
        17 -> invokeComposable<RowScope>(p1, p2, p3) { renderBackArrowButton() }
        18 -> invokeComposable<RowScope>(p1, p2, p3) { renderGoalCornerButton() }
        19 -> invokeComposable<RowScope>(p1, p2, p3) { renderGoalDoorButton() }
        20 -> invokeComposable<RowScope>(p1, p2, p3) { renderAddObstacleButton() }
        21 -> invokeComposable<RowScope>(p1, p2, p3) { renderLocalizeButton() }
        22 -> invokeComposable<RowScope>(p1, p2, p3) { renderResetButton() }
        // The offline card helper needs ColumnScope as its receiver, matching the scope passed in
        // p1.
        23 -> invokeComposable<ColumnScope>(p1, p2, p3) { renderOfflineBrigadeCard() }
        // Here the receiver is PaddingValues, and `this` is handed on as the inset for the
        // scrolling help column.
        24 -> invokeComposable<PaddingValues>(p1, p2, p3) { renderCalcHelpContent(innerPadding = this) }
        25 -> invokeComposable<RowScope>(p1, p2, p3) { renderCalcLicenseButton() }
        // Same pattern as case 24: the received PaddingValues becomes the calculator content's
        // inner padding.
        26 -> invokeComposable<PaddingValues>(p1, p2, p3) { renderCalcSpacingContent(innerPadding = this) }
        // Cases 27 and 28 render the GPON and norms cards, the latter reading its rows through
        // GuideSource at composition time.
        27 -> invokeComposable<ColumnScope>(p1, p2, p3) { renderCalcGponCard() }
        28 -> invokeComposable<ColumnScope>(p1, p2, p3) { renderCalcNormsCard() }
        // The first commit's default case; ComposableLambdaHolderC selects it as 29.
        29 -> invokeComposable<RowScope>(p1, p2, p3) {
                Text(stringResource(R.string.camera_geo_btn))
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
