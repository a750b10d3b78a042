/*
 * Implements one three-argument callable whose behaviour is fixed at construction by the integer
 * `a`; the other fields hold captured values that each branch casts to the types it needs.
 * `invoke` receives a receiver, a `Composer` and change flags, and routes them by `a`. Variants 0
 * to 2 pass the captured values, the receiver `Modifier`, the composer and the flags on to other
 * functions. Variant 3 emits a padded column showing a text joined to a formatted time, plus an
 * optional comment line. Any other variant emits an icon button whose click action is remembered
 * across recompositions.
 */
package androidx.compose.foundation

import android.content.Context

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.foundation.text.TextFieldScrollKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import app.compose.layout.ShapeHelpers

import app.fieldwork.SpliceNode

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date


import functions.ComposableFunction3

import app.screens2.PermissionRequestAction
import app.screens2.ScreenSlotContent


import nodes.ComposeNodeHelper

import text.StringUtils

/**
 * The same class serves several call sites, so every capture is typed `Any?`, and a value of the
 * wrong type only fails as a `ClassCastException` when `invoke` runs.
 */
class y : ComposableFunction3 {
    /**
     * Selects the branch in `invoke`. 0, 1, 2 and 3 have their own branches, and every other value
     * takes the final `else` branch.
     */
    @JvmField
    val a: Int

    /**
     * Cast per branch to `String`, `ToggleableState`, `TextFieldScrollerPosition`, `String` again
     * in variant 3, or `Context` in the `else` branch.
     */
    @JvmField
    val e: Any?

    @JvmField
    val b: Boolean

    /**
     * Cast per branch to `Role`, `Role`, `OverscrollEffect`, `SimpleDateFormat`, or the first
     * `MutableState` in the `else` branch.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, variant: Int) {
        // The caller picks the variant here, and nothing checks that the captured values suit it.
        a = variant
        e = first
        b = flag
        c = second
        d = third
    }

    /**
     * Always builds variant 3, the text-and-time column, and `bold` later chooses its font weight.
     */
    constructor(text: String, format: SimpleDateFormat, document: SpliceNode, bold: Boolean) {
        a = 3
        e = text
        c = format
        d = document
        b = bold
    }

    /**
     * Holds the same fields as the first constructor. Only the parameter order differs, with the
     * `Boolean` first, which keeps the two overloads distinct.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, variant: Int) {
        a = variant
        b = flag
        e = first
        c = second
        d = third
    }

    /**
     * All three arguments are untyped. Each branch casts them, so a caller must pass a `Modifier`,
     * `ColumnScope` or `RowScope` receiver to match the variant.
     */
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        return when (a) {
            // In this branch the flag `b` is passed before the string, while branches 1 and 2 pass
            // `e` before `b`.
            0 -> ClickableKt.b(
                b,
                e as String,
                c as Role,
                d as () -> Any?,
                receiver as Modifier,
                composerArg as Composer,
                changedArg as Int
            )
            1 -> ToggleableKt.a(
                e as ToggleableState,
                b,
                c as Role,
                d as () -> Any?,
                receiver as Modifier,
                composerArg as Composer,
                changedArg as Int
            )
            2 -> TextFieldScrollKt.b(
                e as TextFieldScrollerPosition,
                b,
                c as OverscrollEffect,
                d as MutableInteractionSource,
                receiver as Modifier,
                composerArg as Composer,
                changedArg as Int
            )
            3 -> {
                val str = e as String
                val format: DateFormat = c as SimpleDateFormat
                val spliceNode = d as SpliceNode
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The masked flags and their low bit decide whether the body runs. When
                // `shouldExecute` returns false, the composer skips straight to the group end
                // instead.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Tracing is started only when a trace is in progress, and the matching
                    // `traceEventEnd` below checks the same condition, so the calls stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -319348754, changed, -1,
                            "com.example.app.ui.screens.DocumentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DocumentScreen.kt:407)"
                        )
                    }
                    // Puts 10 dp of padding on every side of the column.
                    val paddedModifier = PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(10f))
                    // Stacks the children from the top and aligns them to the start edge.
                    val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion_2.getStart(), composer, 0
                    )
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier)
                    val companion = ComposeUiNode.Companion_2
                    val constructor: () -> Any? = companion.getConstructor()
                    // A missing applier is reported before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Emits the column layout node
                    composer.startReusableNode()
                    // A new node is created on first insertion. On recomposition the existing node
                    // is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    // Writes the measure policy, the composition locals, the materialized modifier
                    // and the key hash into the node being emitted.
                    ComposeNodeHelper.applyMeasurePolicy(companion, nodeComposer, policy, nodeComposer, localMap)
                    Updater.set_impl_2(
                        nodeComposer, materialized,
                        ComposeNodeHelper.applyCompositeKeyHash(companion, nodeComposer, hashCode, nodeComposer)
                    )
                    val rowMeasureHelper = ColumnScopeInstance.INSTANCE
                    // `time` is read as epoch milliseconds by `Date`. For example, "Notes" with a
                    // formatted time of "10:30" gives "Notes · 10:30".
                    val line = ShapeHelpers.concat(str, " \u00b7 ", format.format(Date(spliceNode.time)))
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val bodySmall: TextStyle = theme.getTypography(composer, stable).getBodySmall()
                    // The `bold` constructor argument ends up here and switches the first line
                    // between bold and normal weight.
                    val bold = if (b) FontWeight.Companion.getBold() else FontWeight.Companion.getNormal()
                    TextKt.Text_Nvy7gAk(
                        line, null, 0L, null, 0L, null, bold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131006
                    )
                    // A blank or empty comment emits no second line. Each outcome opens a replace
                    // group with its own key, so switching between them replaces that content.
                    if (!StringUtils.isBlank(spliceNode.comment)) {
                        composer.startReplaceGroup(-2098495488)
                        val comment = spliceNode.comment
                        val labelSmall: TextStyle = theme.getTypography(composer, stable).getLabelSmall()
                        // Draws the comment smaller than the first line and in the theme's
                        // on-surface-variant colour.
                        TextKt.Text_Nvy7gAk(
                            comment, null,
                            theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0,
                            131066
                        )
                    } else {
                        composer.startReplaceGroup(-2121081282)
                    }
                    // Closes whichever replace group the `if` opened.
                    composer.endReplaceGroup()
                    // Closes the node opened by `startReusableNode`, so the two texts become its
                    // children.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            else -> {
                // Reached for every `a` other than 0 to 3. It needs `e` to be a `Context` and `c`
                // and `d` to be `MutableState`s.
                val context = e as Context
                val mutableState = c as MutableState<Any?>
                val mutableState2 = d as MutableState<Any?>
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            168177390, changed, -1,
                            "com.example.app.ui.screens.ObdScreen.<anonymous>.<anonymous> (ObdScreen.kt:176)"
                        )
                    }
                    val enabled = b
                    // The remembered action is stale when either the flag or the context instance
                    // changed since the last composition.
                    val invalid = composer.changed(enabled) or composer.changedInstance(context)
                    var rememberedValue = composer.rememberedValue()
                    // When nothing is stored yet, or the inputs changed, a new action is built and
                    // stored. Otherwise the same instance is reused, so `IconButton` keeps
                    // receiving an equal click lambda.
                    if (invalid || rememberedValue === Composer.Companion.getEmpty()) {
                        val action = PermissionRequestAction(enabled, context, mutableState, mutableState2, 0)
                        composer.updateRememberedValue(action)
                        rememberedValue = action
                    }
                    // The remembered action becomes the click handler, and the button content is a
                    // remembered composable lambda built from the same flag.
                    IconButtonKt.IconButton(
                        rememberedValue as () -> Any?, null, false, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1565628788, true, ScreenSlotContent(enabled, 9), composer,
                            54
                        ), composer, 1572864, 62
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the previous button and its remembered action stay
                    // as they were.
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
        }
    }
}
