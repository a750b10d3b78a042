/*
 * Renders one of three text bodies for a composable slot, chosen by kind, when invoked with a
 * Composer and a boxed changed-flags Integer. Kind 0 shows the article's title or, when the
 * article or its title is null, the article_title string resource. Kind 1 puts the article's
 * headline, styled with the theme's titleLarge typography, inside a centered Box node, and any
 * other kind shows the title as plain text. Each branch lets the composer decide whether to run
 * and wraps its work in trace events only while tracing is active.
 */
package app.screens2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import ru.prrsi.montazhnik.R;

import app.fieldwork.ReferenceSection;
import composenode.ComposeNodeHelper;
import composestate.ComposeStateHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleContentLambda implements Function2 {
    /**
     * Branch selector for invoke: 0 is the title with a string fallback, 1 is the headline in a
     * centered box, and any other value is the plain title.
     */
    public final int kind;
    /**
     * Section whose fields are shown. Only kind 0 checks it for null; kind 1 and the default
     * branch read its fields directly, so they need a non-null article.
     */
    public final ReferenceSection article;

    public ArticleContentLambda(ReferenceSection article, int kind) {
        this.kind = kind;
        this.article = article;
    }


    /**
     * The first argument is cast to Composer and the second is unboxed as an Integer, so callers
     * must pass exactly those types or the casts throw; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        // Starts true so that in kind 0 the run flag is true unless the changed bits say
        // otherwise; kind 1 and the default branch reset it and recompute it themselves.
        boolean shouldRun = true;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                // The first argument to shouldExecute is false only when the low two bits of
                // changed equal 2: changed 6 gives 6 & 3 = 2 and so false, while changed 1 gives
                // true. Bit 0 is passed separately. When the composer declines, the else branch
                // skips the group instead of emitting text.
                if (composer.shouldExecute((changed & 3) == 2 ? false : shouldRun, changed & 1)) {
                    // The trace start here and the trace end after the Text call use the same
                    // check, so they stay paired whenever tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt
                                .traceEventStart(
                                        -1325209221,
                                        changed, -1,
                                        "ru.example.montazhnik.ui.screens.ReferenceArticleScreen.<anonymous>.<anonymous> " +
                                                "(ReferenceArticleScreen.kt:69)"
                                );
                    }

                    ReferenceSection section = article;
                    String title;
                    // A null article is treated like an article with no title, so both cases lead
                    // to the string resource below.
                    if (section != null) {
                        title = section.title;
                    } else {
                        title = null;
                    }

                    // Both paths go through a group. The null case fetches the text through
                    // ComposeStateHelper with one key, and the non-null case opens and closes an
                    // empty replace group with another key. Switching between a stored title and
                    // the fallback therefore changes which group the composer records at this
                    // point.
                    if (title == null) {
                        title = ComposeStateHelper.groupedStringResource(composer, 2079226374, R.string.article_title, composer, 0);
                    } else {
                        composer.startReplaceGroup(2079225816);
                        composer.endReplaceGroup();
                    }

                    // Only the text and the composer are supplied; every other Text argument is
                    // left null or zero, and the trailing mask is passed as a fixed value.
                    TextKt
                            .Text_Nvy7gAk(
                                    title,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false, 0,
                                    0,
                                    null,
                                    null,
                                    composer, 0, 0, 262142
                            );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted text in place.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;

                // Same run rule as kind 0, written as reset-then-set: true unless changed & 3
                // equals 2.
                shouldRun = false;

                if ((changed & 3) != 2) {
                    shouldRun = true;
                }

                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt
                                .traceEventStart(
                                        -954317055, changed, -1,
                                        "ru.example.montazhnik.ui.screens.ReferenceArticleScreen." +
                                                "<anonymous>.<anonymous>.<anonymous>.<anonymous> " +
                                                "(ReferenceArticleScreen.kt:104)"
                                );
                    }

                    // Box(contentAlignment = Center) node, emitted inline
                    Alignment center = Alignment.Companion_2.getCenter();
                    // The empty modifier is still materialized below, so the node receives a
                    // modifier resolved against this composer.
                    Modifier.Companion emptyModifier = Modifier.Companion_2;
                    // Measure policy for a Box with center alignment, with the boolean argument
                    // false.
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    // The composite key hash is a long; Long.hashCode folds it to an int by XORing
                    // its high and low 32 bits before it is set on the node.
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    // Composition locals are read before the node starts so they can be written
                    // onto it together with the measure policy.
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion_2;
                    Function0 constructor = node.getConstructor();
                    // A node may only be created when an applier is present, so a missing one is
                    // reported before startReusableNode.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }

                    // startReusableNode here must be matched by endNode after the headline Text;
                    // the Text emitted between them becomes this node's child.
                    composer.startReusableNode();
                    // On first composition a fresh node is built from the ComposeUiNode
                    // constructor; on later passes the existing node is reused and only updated.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    // The updater wraps the same composer. The policy and locals go to
                    // ComposeNodeHelper first, then the modifier is set together with the result
                    // of setting the key hash.
                    Composer updater = Updater.constructor_impl(composer);
                    ComposeNodeHelper.setPolicyAndLocals(node, updater, policy, updater, locals);
                    Updater.set_impl_2(updater, modifier, ComposeNodeHelper.setKeyHash(node, updater, keyHash, updater));
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // Unlike kind 0, the text comes from headline and the style argument is the
                    // theme's titleLarge typography, so this call passes a different trailing
                    // mask.
                    TextKt
                            .Text_Nvy7gAk(
                                    article.headline,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(),
                                    composer,
                                    0,
                                    0,
                                    131070
                            );

                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;

                // Same run rule again: true unless the low two bits of changed equal 2.
                shouldRun = false;
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }

                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt
                                .traceEventStart(
                                        1478967797, changed, -1,
                                        "ru.example.montazhnik.ui.screens.ReferenceDetailScreen." +
                                                "<anonymous>.<anonymous> " +
                                                "(ReferenceDetailScreen.kt:82)"
                                );
                    }

                    // Reads article.title with no fallback, so no string resource or replace group
                    // is involved here, unlike kind 0.
                    TextKt
                            .Text_Nvy7gAk(
                                    article.title,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false, 0,
                                    0,
                                    null,
                                    null,
                                    composer, 0, 0, 262142
                            );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

}
