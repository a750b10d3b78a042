/*
 * Draws one of many small Compose content bodies, chosen by the integer kind, and is called as a
 * composable lambda that takes a Composer and a changed-flags int. Top-bar kinds draw a TopAppBar
 * with a static title lambda. Its navigation-icon slot is built from a new holder of a paired kind
 * that gets the same onClick: 27 to 28, 17 to 16, 0 to 1, 3 to 5, 20 to 21, 6 to 7, 14 to 15, 25
 * to 26, 22 to 23, 11 to 12, 8 to 9. Leaf kinds draw an IconButton or TextButton whose content is
 * a static lambda field read from a holder object. Every branch skips its group when Compose
 * allows it, brackets its drawing with optional trace events, and returns Unit.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda bodies for screen top bars and dialog buttons, selected by {@code kind}.
 */
public final class ComposeLambdaHolder implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative or above 28, falls to the default TextButton branch. It is fixed at construction,
     * so one instance always draws the same element.
     */
    public final int kind;

    /**
     * Handed unchanged to whichever button a branch draws. Top-bar kinds also pass it into the
     * nested holder they create, so the bar's navigation icon fires this same callback. Nothing
     * here invokes it directly.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * Neither argument is checked: a null onClick is stored and forwarded as is, and a kind
     * outside 0 to 28 is accepted and later rendered by the default branch.
     */
    public ComposeLambdaHolder(int kind, kotlin.jvm.functions.Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Cases are matched by value, so their order has no effect. Each case ends in its own
        // return, so none falls through into the next.
        switch (kind) {
            // Leaf drawn as the navigation icon of the RewardsStore top bar of kind 8. Kind 8
            // remembers it under 889785345, the same key used for the trace event here.
            case 9: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The first shouldExecute argument is false only when the low two bits of changed
                // equal 2. For example, changed 6 gives 6 & 3 = 2, which lets Compose skip, while
                // changed 1 gives 1 and forces execution. The second argument passes the lowest
                // bit alone.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Skipping must still call skipToGroupEnd so the composer moves past the slots
                    // this group stored earlier instead of leaving them unconsumed.
                    composer.skipToGroupEnd();
                } else {
                    // Start and end are each guarded by their own isTraceInProgress check, so an
                    // end event is emitted only while tracing is active. A start must be matched
                    // by the end further down.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(889785345, changed, -1, "ru.prrsi.montazhnik.ui.screens.RewardsStoreScreen.<anonymous>.<anonymous> (RewardsStoreScreen.kt:92)");
                    }
                    // The getClass result is discarded. The statement only touches the singleton
                    // before its static content field is read on the next line.
                    RewardsStoreLambdas.INSTANCE.getClass();
                    ComposableLambda content = RewardsStoreLambdas.secondSlot;
                    // onClick goes first and the content lambda sits in IconButton's content
                    // position. The final two ints fill the changed and defaults parameters of the
                    // compiled signature and belong to this exact argument list.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned on both the skip and the draw path, because Function2 callers
                // expect a value from every call.
                return kotlin.Unit.INSTANCE;
            }
            // Kind 7 is the Reference navigation icon nested by kind 6, with
            // ReferenceLambdas.footerLambda as icon content.
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1602453092, changed, -1, "ru.prrsi.montazhnik.ui.screens.ReferenceScreen.<anonymous>.<anonymous> (ReferenceScreen.kt:65)");
                    }
                    ReferenceLambdas.INSTANCE.getClass();
                    ComposableLambda content = ReferenceLambdas.footerLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 4 draws an IconButton with ReferenceDetailLambdas.dialogLambda. No branch in
            // this class constructs kind 4, so such instances come only from other callers of the
            // constructor.
            case 4: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-802154121, changed, -1, "ru.prrsi.montazhnik.ui.screens.ReferenceDetailScreen.<anonymous>.<anonymous> (ReferenceDetailScreen.kt:84)");
                    }
                    ReferenceDetailLambdas.INSTANCE.getClass();
                    ComposableLambda content = ReferenceDetailLambdas.dialogLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 2 draws an IconButton with ReferenceArticleLambdas.headerLambda. Like kind 4,
            // it is not nested by any top-bar branch here.
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1184354813, changed, -1, "ru.prrsi.montazhnik.ui.screens.ReferenceArticleScreen.<anonymous>.<anonymous> (ReferenceArticleScreen.kt:71)");
                    }
                    ReferenceArticleLambdas.INSTANCE.getClass();
                    ComposableLambda content = ReferenceArticleLambdas.headerLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 26 is the navigation slot of the TetheredDemo bar of kind 25 and draws a
            // TextButton rather than an IconButton. Its if and else appear in the reverse order of
            // the other cases but behave the same: it draws when shouldExecute is true and
            // otherwise skips.
            case 26: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1579779411, changed, -1, "ru.prrsi.montazhnik.ui.screens.TetheredDemoScreen.<anonymous>.<anonymous> (TetheredDemoScreen.kt:41)");
                    }
                    ListLambdas.INSTANCE.getClass();
                    ComposableLambda content = ListLambdas.listItemLambda;
                    // TextButton has more optional parameters than IconButton, so content sits
                    // tenth and the trailing ints differ from the IconButton calls. They match
                    // this signature only and cannot be copied between the two.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 28 is the navigation icon inside the Thermal top bar built by kind 27, with
            // FormLambdas.formFieldLambda as content.
            case 28: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(812206071, changed, -1, "ru.prrsi.montazhnik.ui.screens.ThermalScreen.<anonymous>.<anonymous> (ThermalScreen.kt:68)");
                    }
                    FormLambdas.INSTANCE.getClass();
                    ComposableLambda content = FormLambdas.formFieldLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 27 is the Thermal top bar. The title comes from a static field, but the
            // navigation slot is built here because it has to capture this instance's onClick.
            case 27: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2120385667, changed, -1, "ru.prrsi.montazhnik.ui.screens.ThermalScreen.<anonymous> (ThermalScreen.kt:65)");
                    }
                    FormLambdas.INSTANCE.getClass();
                    // rememberComposableLambda stores the wrapper in the composition under key
                    // 812206071, the same key kind 28 traces with. Across recompositions the same
                    // ComposableLambda is kept and only its block, the newly built holder, is
                    // updated. TopAppBar takes the title first and the navigation icon third.
                    AppBarKt.TopAppBar_GHTll3U(FormLambdas.formTitleLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(812206071, true, new ComposeLambdaHolder(28, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 15 is the Settings navigation icon nested by kind 14, with
            // SettingsLambdas.dialogLambda as content.
            case 15: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(264308597, changed, -1, "ru.prrsi.montazhnik.ui.screens.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:78)");
                    }
                    SettingsLambdas.INSTANCE.getClass();
                    ComposableLambda content = SettingsLambdas.dialogLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 12 is the RoboticsLab navigation icon nested by kind 11, with
            // RoboticsLabLambdas.iconSlot as content.
            case 12: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-893044641, changed, -1, "ru.prrsi.montazhnik.ui.screens.RoboticsLabScreen.<anonymous>.<anonymous> (RoboticsLabScreen.kt:35)");
                    }
                    RoboticsLabLambdas.INSTANCE.getClass();
                    ComposableLambda content = RoboticsLabLambdas.iconSlot;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 13 draws an IconButton with SafetyCheckLambdas.iconContent. No top-bar branch
            // in this class nests it.
            case 13: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1421083344, changed, -1, "ru.prrsi.montazhnik.ui.screens.SafetyCheckScreen.<anonymous>.<anonymous> (SafetyCheckScreen.kt:117)");
                    }
                    SafetyCheckLambdas.INSTANCE.getClass();
                    ComposableLambda content = SafetyCheckLambdas.iconContent;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 17 is the SpliceCheck top bar. Its own trace key, 781575681, differs from the
            // key -580799877 it remembers the nested kind 16 under; that second key matches kind
            // 16's trace key.
            case 17: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(781575681, changed, -1, "ru.prrsi.montazhnik.ui.screens.SpliceCheckScreen.<anonymous> (SpliceCheckScreen.kt:110)");
                    }
                    SpliceCheckLambdas.INSTANCE.getClass();
                    // A new holder is allocated each time this branch runs, while the remembered
                    // wrapper keeps one identity across recompositions. Changing either the key or
                    // the paired kind breaks the match with the kind 16 branch.
                    AppBarKt.TopAppBar_GHTll3U(SpliceCheckLambdas.menuLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(-580799877, true, new ComposeLambdaHolder(16, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 24 draws a TextButton with ListLambdas2.textButtonContent. No branch here
            // constructs it.
            case 24: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-240687013, changed, -1, "ru.prrsi.montazhnik.ui.screens.SwarmDemoScreen.<anonymous>.<anonymous> (SwarmDemoScreen.kt:40)");
                    }
                    ListLambdas2.INSTANCE.getClass();
                    ComposableLambda content = ListLambdas2.textButtonContent;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 5 is the ReferenceDetail navigation icon nested by kind 3. It reads
            // dividerLambda, while kind 4 reads a different field of the same holder object.
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(473813692, changed, -1, "ru.prrsi.montazhnik.ui.screens.ReferenceDetailScreen.<anonymous>.<anonymous> (ReferenceDetailScreen.kt:64)");
                    }
                    ReferenceDetailLambdas.INSTANCE.getClass();
                    ComposableLambda content = ReferenceDetailLambdas.dividerLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 0 is the Presentation top bar, with DialogComposables2.titleLambda as title and
            // kind 1 as navigation icon under key 2125574023.
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1403459981, changed, -1, "ru.prrsi.montazhnik.ui.screens.PresentationScreen.<anonymous> (PresentationScreen.kt:67)");
                    }
                    DialogComposables2.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(DialogComposables2.titleLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(2125574023, true, new ComposeLambdaHolder(1, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 3 is the ReferenceDetail top bar with cardLambda as title. Its nested kind 5 is
            // remembered under 473813692.
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-194055178, changed, -1, "ru.prrsi.montazhnik.ui.screens.ReferenceDetailScreen.<anonymous> (ReferenceDetailScreen.kt:61)");
                    }
                    ReferenceDetailLambdas.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(ReferenceDetailLambdas.cardLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(473813692, true, new ComposeLambdaHolder(5, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 16 is the SpliceCheck navigation icon nested by kind 17, with
            // SpliceCheckLambdas.sheetLambda as content.
            case 16: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-580799877, changed, -1, "ru.prrsi.montazhnik.ui.screens.SpliceCheckScreen.<anonymous>.<anonymous> (SpliceCheckScreen.kt:113)");
                    }
                    SpliceCheckLambdas.INSTANCE.getClass();
                    ComposableLambda content = SpliceCheckLambdas.sheetLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 20 is the SplitView top bar, with ListComposables.listHeader as title and kind
            // 21 as navigation icon.
            case 20: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1648773279, changed, -1, "ru.prrsi.montazhnik.ui.screens.SplitViewScreen.<anonymous> (SplitViewScreen.kt:45)");
                    }
                    ListComposables.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(ListComposables.listHeader, null,
                            ComposableLambdaKt.rememberComposableLambda(839045339, true, new ComposeLambdaHolder(21, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 19 draws an IconButton with CardComposables.infoCard. It is not nested by any
            // branch here.
            case 19: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1243414408, changed, -1, "ru.prrsi.montazhnik.ui.screens.SpliceGraphScreen.<anonymous>.<anonymous> (SpliceGraphScreen.kt:114)");
                    }
                    CardComposables.INSTANCE.getClass();
                    ComposableLambda content = CardComposables.infoCard;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 18 draws a TextButton with CardComposables.expandedCard. Its trace name points
            // to a dialog rather than to a screen's top bar.
            case 18: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(774903888, changed, -1, "ru.prrsi.montazhnik.ui.screens.AddSpliceNodeDialog.<anonymous> (SpliceGraphScreen.kt:386)");
                    }
                    CardComposables.INSTANCE.getClass();
                    ComposableLambda content = CardComposables.expandedCard;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 6 is the Reference top bar, with ReferenceLambdas.pageLambda as title and
            // nested kind 7 under key -1602453092.
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1829746518, changed, -1, "ru.prrsi.montazhnik.ui.screens.ReferenceScreen.<anonymous> (ReferenceScreen.kt:62)");
                    }
                    ReferenceLambdas.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(ReferenceLambdas.pageLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(-1602453092, true, new ComposeLambdaHolder(7, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1 is the Presentation navigation icon nested by kind 0, with
            // DialogComposables2.navIconLambda as content.
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2125574023, changed, -1, "ru.prrsi.montazhnik.ui.screens.PresentationScreen.<anonymous>.<anonymous> (PresentationScreen.kt:70)");
                    }
                    DialogComposables2.INSTANCE.getClass();
                    ComposableLambda content = DialogComposables2.navIconLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 14 is the Settings top bar, with SettingsLambdas.toolbarLambda as title and
            // kind 15 as navigation icon.
            case 14: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1695819909, changed, -1, "ru.prrsi.montazhnik.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:75)");
                    }
                    SettingsLambdas.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(SettingsLambdas.toolbarLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(264308597, true, new ComposeLambdaHolder(15, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 10 draws an IconButton with RoadLambdas.secondSlot. No top-bar branch in this
            // class nests it.
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1482845307, changed, -1, "ru.prrsi.montazhnik.ui.screens.RoadScreen.<anonymous>.<anonymous> (RoadScreen.kt:84)");
                    }
                    RoadLambdas.INSTANCE.getClass();
                    ComposableLambda content = RoadLambdas.secondSlot;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 21 is the SplitView navigation icon nested by kind 20, with
            // ListComposables.listFooter as content.
            case 21: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(839045339, changed, -1, "ru.prrsi.montazhnik.ui.screens.SplitViewScreen.<anonymous>.<anonymous> (SplitViewScreen.kt:48)");
                    }
                    ListComposables.INSTANCE.getClass();
                    ComposableLambda content = ListComposables.listFooter;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 25 is the TetheredDemo top bar. Its navigation slot is kind 26, a TextButton,
            // whereas the other bars here nest IconButtons.
            case 25: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(857665369, changed, -1, "ru.prrsi.montazhnik.ui.screens.TetheredDemoScreen.<anonymous> (TetheredDemoScreen.kt:38)");
                    }
                    ListLambdas.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(ListLambdas.listHeaderLambda, null,
                            ComposableLambdaKt.rememberComposableLambda(1579779411, true, new ComposeLambdaHolder(26, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 23 is the StpHistory navigation icon nested by kind 22, with
            // SettingsComposables.settingsItem as content.
            case 23: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1281073994, changed, -1, "ru.prrsi.montazhnik.ui.screens.StpHistoryScreen.<anonymous>.<anonymous> (StpHistoryScreen.kt:72)");
                    }
                    SettingsComposables.INSTANCE.getClass();
                    ComposableLambda content = SettingsComposables.settingsItem;
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, content, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 22 is the StpHistory top bar, with SettingsComposables.settingsHeader as title
            // and nested kind 23 under key -1281073994.
            case 22: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-289313552, changed, -1, "ru.prrsi.montazhnik.ui.screens.StpHistoryScreen.<anonymous> (StpHistoryScreen.kt:69)");
                    }
                    SettingsComposables.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(SettingsComposables.settingsHeader, null,
                            ComposableLambdaKt.rememberComposableLambda(-1281073994, true, new ComposeLambdaHolder(23, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 11 is the RoboticsLab top bar, with RoboticsLabLambdas.titleSlot as title and
            // kind 12 as navigation icon.
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1521941861, changed, -1, "ru.prrsi.montazhnik.ui.screens.RoboticsLabScreen.<anonymous> (RoboticsLabScreen.kt:32)");
                    }
                    RoboticsLabLambdas.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(RoboticsLabLambdas.titleSlot, null,
                            ComposableLambdaKt.rememberComposableLambda(-893044641, true, new ComposeLambdaHolder(12, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 8 is the RewardsStore top bar, with RewardsStoreLambdas.firstSlot as title and
            // kind 9 as navigation icon.
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(167671303, changed, -1, "ru.prrsi.montazhnik.ui.screens.RewardsStoreScreen.<anonymous> (RewardsStoreScreen.kt:89)");
                    }
                    RewardsStoreLambdas.INSTANCE.getClass();
                    AppBarKt.TopAppBar_GHTll3U(RewardsStoreLambdas.firstSlot, null,
                            ComposableLambdaKt.rememberComposableLambda(889785345, true, new ComposeLambdaHolder(9, onClick), composer, 54),
                            null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Handles every kind outside 0 to 28 by drawing a TextButton with
            // ScreenLambdas2.textButtonContent. A wrong kind therefore renders this button instead
            // of throwing.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1436975600, changed, -1, "ru.prrsi.montazhnik.ui.screens.AddItemDialog.<anonymous> (WarehouseScreen.kt:514)");
                    }
                    ScreenLambdas2.INSTANCE.getClass();
                    ComposableLambda content = ScreenLambdas2.textButtonContent;
                    // Uses the same TextButton argument layout as kinds 26, 24 and 18, so the
                    // trailing ints here match theirs.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
