/*
 * Renders the Compose UI for a dashboard screen and a rewards header, using values from a
 * UserProfileStore and its SharedPreferences. A single Function3 type acts as a slot lambda, and
 * its kind picks one of three static composable bodies. The dashboard body builds a padded,
 * scrolling column that holds two tile rows and three cards. For the first card it creates a
 * kind-1 instance of this same class, so the stats body is drawn inside that card. Every body
 * follows the same order: it checks the changed bits through shouldExecute, may emit a trace
 * event, then starts a layout node and sets its measure policy, locals, modifier and key hash
 * before emitting children. All displayed figures are read from the store or prefs during
 * composition, and keys that are absent fall back to the default given at each read.
 */
package app.screens2

import android.content.SharedPreferences
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEventsKt
import androidx.compose.material.icons.filled.StarKt
import androidx.compose.material.icons.filled.TimerKt
import androidx.compose.material.icons.filled.TrendingUpKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.compose.layout.ShapeHelpers
import app.compose.node.ComposeNodeHelper
import app.util.ComposeStateHelper
import storage.UserProfileStore
import ru.prrsi.montazhnik.R

// One class serves three slot lambdas; kind 0 is the dashboard body, 1 the stats card, others the rewards header card.
class DashboardSlotContent(
    private val state: UserProfileStore,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The slot arguments arrive untyped, and each branch casts them to the types its body expects.
     * Calling an instance whose kind does not match its slot therefore throws ClassCastException
     * at the cast. The Unit returned by the body is handed back as Any.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (this.kind) {
            // Kind 0 passes both the store and its prefs. The body reads tech points through the
            // store, and quality score and handle time straight from prefs.
            0 -> dashboardContent(
                this.state,
                this.state.prefs,
                first as PaddingValues,
                second as Composer,
                third as Int
            )
            // Every kind other than 0 takes a ColumnScope first, which matches a Card content
            // slot. The body receives that scope but never uses it.
            1 -> statsCardContent(this.state.prefs, first as ColumnScope, second as Composer, third as Int)
            else -> rewardsHeaderContent(this.state, first as ColumnScope, second as Composer, third as Int)
        }
    }

    companion object {
        /**
         * Lays out the whole dashboard inside the padding that the host supplies. The order of
         * children in the outer column is fixed: the level and TechPoints row, the quality and
         * handle-time row, the stats card, and then two cards whose content comes from CardSlots.
         */
        @JvmStatic
        fun dashboardContent(
            state: UserProfileStore,
            prefs: SharedPreferences,
            innerPadding: PaddingValues,
            composer: Composer,
            changed: Int
        ): Unit {
            var dirty: Int = changed
            // The composer is asked about the padding only when the caller left the bits under
            // mask 6 empty. A changed padding then sets 4, and an unchanged one sets 2.
            if ((dirty and 6) == 0) {
                dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
            }
            // Worked example: with changed 0 and an unchanged padding, dirty becomes 2. Since 2
            // and 19 is 2, not 18, the first argument is true and the body runs. When this call
            // returns false, skipToGroupEnd keeps the earlier output instead.
            if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1156118196,
                        dirty,
                        -1,
                        "ru.prrsi.montazhnik.ui.screens.DashboardScreen.<anonymous> (DashboardScreen.kt:68)"
                    )
                }
                // The modifier fills the screen and then applies the host padding. Next it adds a
                // 16 dp inset, and only after that does it become scrollable. Both insets
                // therefore stay outside the scrolling region rather than scrolling with the
                // content.
                val modifier: Modifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion), innerPadding)
                // This 16 dp value is reused both for the outer inset and for the corner radius of
                // all three cards.
                val f: Float = 16.0f
                // The scroll state starts at offset 0 and is remembered, so the scroll position
                // survives recomposition.
                val modifier2: Modifier = ScrollKt.verticalScroll(PaddingKt.padding_3ABfNKs(modifier, Dp.constructor_impl(f)), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false)
                // Each child of the outer column is separated from the next by 12 dp.
                val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12.0f))
                val horizontalAlignment: Alignment.Horizontal = Alignment.Companion.getStart()
                val colPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 6)
                // The composite key hash is folded from Long to Int and written onto the node a
                // few lines below, which ties the node to its place in the composition.
                val materialized: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized2: Modifier = ComposedModifierKt.materializeModifier(composer, modifier2)
                val factory = ComposeUiNode.Companion.getConstructor()
                // A node cannot be emitted without an applier, so invalidApplier is called in that
                // case.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // On first composition the node is built from the factory; on recomposition the
                // existing node is reused. This outer column node stays open until the last
                // endNode, after both rows and all three cards have been emitted.
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val nodeComposer: Composer = Updater.constructor_impl(composer)
                // The measure policy and composition locals are set on the node first, and the
                // materialized modifier and key hash follow on the next line.
                ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer, colPolicy, nodeComposer, localMap)
                Updater.set_impl_2(nodeComposer, materialized2, ComposeNodeHelper.updateCompositeKeyHash(ComposeUiNode.Companion, nodeComposer, materialized, nodeComposer))
                val firstRowModifier: Modifier = SizeKt.fillMaxWidth(Modifier.Companion)
                val horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.INSTANCE.getSpaceBetween()
                val verticalAlignment: Alignment.Vertical = Alignment.Companion.getTop()
                // SpaceBetween pushes the two tiles to opposite edges of the full-width row.
                val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 6)
                val materialized3: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val localMap2: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized4: Modifier = ComposedModifierKt.materializeModifier(composer, firstRowModifier)
                val factory2 = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                val nodeComposer2: Composer = Updater.constructor_impl(composer)
                ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer2, rowPolicy, nodeComposer2, localMap2)
                Updater.set_impl_2(nodeComposer2, materialized4, ComposeNodeHelper.updateCompositeKeyHash(ComposeUiNode.Companion, nodeComposer2, materialized3, nodeComposer2))
                // The level is derived from tech points by integer division: 2500 / 1000 + 1 = 3,
                // while 0 and 999 both give 1.
                DashboardItems.statTile(EmojiEventsKt.getEmojiEvents(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.dash_level, composer, 0), java.lang.String.valueOf(state.getTechPoints() / 1000 + 1), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(), composer, 0)
                // The title is a fixed literal rather than a string resource, and the value shown
                // is the raw point count.
                DashboardItems.statTile(StarKt.getStar(Icons.Filled.INSTANCE), "TechPoints", java.lang.String.valueOf(state.getTechPoints()), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getTertiary_0d7_KjU(), composer, 48)
                // This closes the first row, so the next row becomes its sibling inside the outer
                // column.
                composer.endNode()
                val rowModifier: Modifier = SizeKt.fillMaxWidth(Modifier.Companion)
                val horizontalArrangement2: Arrangement.HorizontalOrVertical = Arrangement.INSTANCE.getSpaceBetween()
                val verticalAlignment2: Alignment.Vertical = Alignment.Companion.getTop()
                val rowPolicy2: MeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement2, verticalAlignment2, composer, 6)
                val materialized5: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val localMap3: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized6: Modifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                val factory3 = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(factory3)
                } else {
                    composer.useNode()
                }
                val nodeComposer3: Composer = Updater.constructor_impl(composer)
                ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer3, rowPolicy2, nodeComposer3, localMap3)
                Updater.set_impl_2(nodeComposer3, materialized6, ComposeNodeHelper.updateCompositeKeyHash(ComposeUiNode.Companion, nodeComposer3, materialized5, nodeComposer3))
                // Quality score defaults to 100 when unset and is read from prefs three times. A
                // value of at least 90 picks the first color, 70 to 89 the second, and anything
                // below 70 the third. For example, 85 fails the first check and passes the second.
                DashboardItems.statTile(TrendingUpKt.getTrendingUp(Icons.Filled.INSTANCE), "Quality Score", ComposeStateHelper.withSuffix(prefs.getInt("quality_score", 100), "%"), if (prefs.getInt("quality_score", 100) >= 90) ColorKt.Color(4281236786L) else if (prefs.getInt("quality_score", 100) >= 70) ColorKt.Color(4294278935L) else ColorKt.Color(4291176488L), composer, 48)
                // Handle time comes from "aht", defaults to 0, and is shown with a Russian minutes
                // suffix.
                DashboardItems.statTile(TimerKt.getTimer(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.dash_aht, composer, 0), ComposeStateHelper.withSuffix(prefs.getInt("aht", 0), " мин"), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getSecondary_0d7_KjU(), composer, 0)
                composer.endNode()
                val cardModifier: Modifier = SizeKt.fillMaxWidth(Modifier.Companion)
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f))
                val cardDefaults: CardDefaults = CardDefaults.INSTANCE
                // The stats card background takes surfaceVariant from the current color scheme.
                val cardColors = cardDefaults.cardColors_ro_MJ88(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getSurfaceVariant_0d7_KjU(), 0L, 0L, 0L, composer, CardDefaults.`$stable` shl 12, 14)
                // The card content is a new kind-1 instance remembered under the same key that
                // statsCardContent uses for tracing. As a result, this card draws statsCardContent
                // with the same prefs.
                CardKt.Card(cardModifier, shape, cardColors, null, null, ComposableLambdaKt.rememberComposableLambda(-114716572, true, DashboardSlotContent(state, 1), composer, 54), composer, 196614, 24)
                val cardModifier2: Modifier = SizeKt.fillMaxWidth(Modifier.Companion)
                val shape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f))
                // This card is given only a modifier and a shape; its colors are left null and its
                // content comes from CardSlots.
                CardKt.Card(cardModifier2, shape2, null, null, null, CardSlots.INSTANCE.getPrimarySlot(), composer, 196614, 28)
                // The third card uses primaryContainer from the current color scheme as its
                // background.
                CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)), cardDefaults.cardColors_ro_MJ88(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimaryContainer_0d7_KjU(), 0L, 0L, 0L, composer, CardDefaults.`$stable` shl 12, 14), null, null, CardSlots.INSTANCE.getSecondarySlot(), composer, 196614, 24)
                // This closes the outer column opened at the top of the body.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        /**
         * Draws the stats card body: a bold title, a spacer, and then four label and value rows
         * read from prefs. No parameter is compared for changes here, so dirty is simply the
         * incoming changed value.
         */
        @JvmStatic
        fun statsCardContent(prefs: SharedPreferences, scope: ColumnScope, it: Composer, changed: Int): Unit {
            val dirty: Int = changed
            // With changed 16, 16 and 17 equals 16, so the first argument is false. Any other
            // combination of bits 1 and 16, such as 0, lets the body run.
            if (it.shouldExecute((dirty and 17) != 16, dirty and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -114716572,
                        dirty,
                        -1,
                        "ru.prrsi.montazhnik.ui.screens.DashboardScreen.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:122)"
                    )
                }
                // The content is inset 16 dp inside the card, and its rows stack from the top.
                val modifier: Modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16.0f))
                val verticalArrangement: Arrangement.Vertical = Arrangement.INSTANCE.getTop()
                val horizontalAlignment: Alignment.Horizontal = Alignment.Companion.getStart()
                val colPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, it, 0)
                val materialized: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(it, 0))
                val localMap: CompositionLocalMap = it.getCurrentCompositionLocalMap()
                val materialized2: Modifier = ComposedModifierKt.materializeModifier(it, modifier)
                val factory = ComposeUiNode.Companion.getConstructor()
                if (it.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                it.startReusableNode()
                if (it.getInserting()) {
                    it.createNode(factory)
                } else {
                    it.useNode()
                }
                val nodeComposer: Composer = Updater.constructor_impl(it)
                ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer, colPolicy, nodeComposer, localMap)
                Updater.set_impl_2(nodeComposer, materialized2, ComposeNodeHelper.updateCompositeKeyHash(ComposeUiNode.Companion, nodeComposer, materialized, nodeComposer))
                val statsText = StringResources_androidKt.stringResource(R.string.dash_stats, it, 0)
                TextKt.Text_Nvy7gAk(statsText, null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(it, MaterialTheme.`$stable`).getTitleMedium(), it, 1572864, 0, 131006)
                ShapeHelpers.addHeightSpacer(8, 6, it, Modifier.Companion)
                // The completed and repeat counts each default to 0 when their key is absent.
                DashboardItems.statRow(StringResources_androidKt.stringResource(R.string.dash_completed, it, 0), java.lang.String.valueOf(prefs.getInt("completed", 0)), it, 0)
                DashboardItems.statRow(StringResources_androidKt.stringResource(R.string.dash_repeat, it, 0), java.lang.String.valueOf(prefs.getInt("repeat", 0)), it, 0)
                // Mileage defaults to 0 and is shown with a kilometres suffix.
                DashboardItems.statRow(StringResources_androidKt.stringResource(R.string.dash_mileage, it, 0), prefs.getInt("mileage", 0).toString() + " км", it, 0)
                val brigadeLabel = StringResources_androidKt.stringResource(R.string.dash_brigade, it, 0)
                // A null from getString becomes an empty string. The blank check then treats
                // missing, empty and whitespace-only values the same way, and all three show a
                // dash.
                val brigade: String = prefs.getString("brigade", "") ?: ""
                DashboardItems.statRow(brigadeLabel, if (brigade.isBlank()) "—" else brigade, it, 0)
                // This closes the single column, so every row above becomes a child of it.
                it.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                it.skipToGroupEnd()
            }
            return Unit
        }

        /**
         * Draws the rewards header: a 32 dp trophy icon, a 12 dp spacer, and then a column with
         * the balance line and a level summary line.
         */
        @JvmStatic
        fun rewardsHeaderContent(state: UserProfileStore, scope: ColumnScope, composer: Composer, changed: Int): Unit {
            val dirty: Int = changed
            // This applies the same 17 and 16 check as the stats body; no parameter is compared
            // for changes.
            if (composer.shouldExecute((dirty and 17) != 16, dirty and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1283362602,
                        dirty,
                        -1,
                        "ru.prrsi.montazhnik.ui.screens.RewardsStoreScreen.<anonymous>.<anonymous>.<anonymous> (RewardsStoreScreen.kt:112)"
                    )
                }
                val modifier: Modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16.0f))
                val verticalAlignment: Alignment.Vertical = Alignment.Companion.getCenterVertically()
                val horizontalArrangement: Arrangement.Horizontal = Arrangement.INSTANCE.getStart()
                // The row centers the icon and the text column vertically and packs them from the
                // start edge.
                val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
                val materialized: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized2: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val nodeComposer: Composer = Updater.constructor_impl(composer)
                ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer, rowPolicy, nodeComposer, localMap)
                Updater.set_impl_2(nodeComposer, materialized2, ComposeNodeHelper.updateCompositeKeyHash(ComposeUiNode.Companion, nodeComposer, materialized, nodeComposer))
                // The icon has a null content description and uses the primary color from the
                // current scheme.
                IconKt.Icon_ww6aTOc(EmojiEventsKt.getEmojiEvents(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32.0f)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(), composer, 432, 0)
                SpacerKt.Spacer(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12.0f)), composer, 6)
                val columnArrangement: Arrangement.Vertical = Arrangement.INSTANCE.getTop()
                val columnAlignment: Alignment.Horizontal = Alignment.Companion.getStart()
                val colPolicy2: MeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                val materialized3: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val localMap2: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                // The inner column receives only the empty Modifier, so it wraps its two text
                // lines.
                val columnModifier: Modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
                val factory2 = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                val nodeComposer2: Composer = Updater.constructor_impl(composer)
                ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer2, colPolicy2, nodeComposer2, localMap2)
                Updater.set_impl_2(nodeComposer2, columnModifier, ComposeNodeHelper.updateCompositeKeyHash(ComposeUiNode.Companion, nodeComposer2, materialized3, nodeComposer2))
                // Tech points are read once here for the balance line. The level line below calls
                // getTechPoints again.
                val techPoints: Int = state.getTechPoints()
                val prefs: SharedPreferences = state.prefs
                // The balance line formats rewards_balance with the point count as its only
                // argument, set in bold titleMedium.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.rewards_balance, arrayOf<Any>(techPoints), composer, 0), null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium(), composer, 1572864, 0, 131006)
                // The summary passes three values. The first is the level, using the same formula
                // as the dashboard, so 4200 points gives 5. The second is quality score,
                // defaulting to 100, and the third is the completed count, defaulting to 0.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.rewards_level, arrayOf<Any>(state.getTechPoints() / 1000 + 1, prefs.getInt("quality_score", 100), prefs.getInt("completed", 0)), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getBodySmall(), composer, 0, 0, 131070)
                if (androidx.compose.foundation.t_2.B(composer)) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
