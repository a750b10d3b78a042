/*
 * Composes one of thirty Compose slot bodies, chosen by a fixed index. Each body places a Material
 * 3 top app bar, an icon button or a text button, with content read from static lambda holders.
 * Every call casts its two arguments to the Composer and the changed-flags integer, then asks the
 * composer whether the body must run; otherwise it skips to the group end. The top-app-bar cases
 * build a second instance of this class with the same onClick and a paired index. They remember it
 * under a key equal to that inner case's trace key and pass it to the bar, so the callback flows
 * from the outer instance to the inner button. Trace start and end calls bracket the UI call only
 * while a trace is in progress.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Top app bar and button content for several screens; the index selects which one is composed.
public final class ScreenLambda3 implements kotlin.jvm.functions.Function2 {
    /**
     * Click callback handed unchanged to every button this instance composes and to every nested
     * instance it creates; invoke never calls it itself, so a tap only runs it through the button
     * that received it.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Selects the branch of invoke for the whole life of the instance: 0 to 28 pick a named case,
     * and any other value (29 from case 28, or a negative) falls to the default branch.
     */
    public final int index;

    /**
     * Index comes first and callback second; the nested instances below are built with a literal
     * index and this.onClick, so the inner content fires the same callback as the outer bar's
     * owner.
     */
    public ScreenLambda3(int index, kotlin.jvm.functions.Function0 onClick) {
        this.index = index;
        this.onClick = onClick;
    }

    /**
     * Called as a two-argument composable body: obj must be the Composer and obj2 the boxed
     * changed-flags Integer, otherwise the casts throw ClassCastException, and a null obj2 throws
     * NullPointerException on unboxing. All work is side effects on the composer; the result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Dispatch on the fixed index. Top-app-bar cases and the button cases they nest come in
        // pairs whose rememberComposableLambda key equals the inner case's traceEventStart key,
        // which is how to find a pair when changing one side.
        switch (this.index) {
            case 0:
                // Index 0 is the inner content for case 1, which remembers it under key
                // 1939313795, the same key traced below.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two flag bits are exactly 2. For
                // example, intValue 2 gives (2 & 3) = 2 and 2 & 1 = 0, while intValue 0 or 3 makes
                // it true. shouldExecute weighs this against the composer's skipping state to
                // choose between running the body and skipping.
                if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The first argument is this body's own key; the fixed string is only a
                        // label for the trace.
                        ComposerKt.traceEventStart(1939313795, intValue, -1, "ru.prrsi.montazhnik.ui.screens.ActivationScreen.<anonymous>.<anonymous> (ActivationScreen.kt:107)");
                    }
                    // Reading INSTANCE loads the holder class before its static blockB field is
                    // taken on the next line.
                    DialogLambdas2.INSTANCE.getClass();
                    ComposableLambda blockB = DialogLambdas2.blockB;
                    // onClick becomes the button's click handler and blockB its content, so a tap
                    // runs the callback the outer instance was built with.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, blockB, composer, 1572864, 62);
                    // The end event follows the button call so it pairs with the start above; the
                    // skip branch emits neither event.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skip branch: the composer moves past this group and keeps what it recorded
                    // last time instead of recomposing the button.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths, matching the Object result Function2 requires.
                return kotlin.Unit.INSTANCE;
            case 1:
                // Index 1 composes the top app bar that hosts index 0.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, 1 & intValue2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(539347645, intValue2, -1, "ru.prrsi.montazhnik.ui.screens.ActivationScreen.<anonymous> (ActivationScreen.kt:104)");
                    }
                    DialogLambdas2.INSTANCE.getClass();
                    // blockA is the bar's title and the remembered index-0 instance its navigation
                    // icon. rememberComposableLambda keeps one lambda object in the composition
                    // under key 1939313795 and updates its block each pass, so the fresh
                    // ScreenLambda3 built here replaces the old block rather than adding a new
                    // slot.
                    AppBarKt.TopAppBar_GHTll3U(DialogLambdas2.blockA, null, ComposableLambdaKt.rememberComposableLambda(1939313795, true, new ScreenLambda3(0, this.onClick), composer2, 54), null, 0.0f, null, null, null, composer2, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Index 2 is another bar, paired with index 3 through key 463567703.
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, 1 & intValue3)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1966659677, intValue3, -1, "ru.prrsi.montazhnik.ui.screens.AgentRulesScreen.<anonymous> (AgentRulesScreen.kt:47)");
                    }
                    ObdComposables.INSTANCE.getClass();
                    // The title and the nested content come from ObdComposables. Any new nested
                    // index needs its own case, or it lands in the default branch and shows that
                    // content instead.
                    AppBarKt.TopAppBar_GHTll3U(ObdComposables.obdGaugesLambda, null, ComposableLambdaKt.rememberComposableLambda(463567703, true, new ScreenLambda3(3, this.onClick), composer3, 54), null, 0.0f, null, null, null, composer3, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // Inner content for case 2; the trace key 463567703 equals the key case 2
                // remembers it under.
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, 1 & intValue4)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(463567703, intValue4, -1, "ru.prrsi.montazhnik.ui.screens.AgentRulesScreen.<anonymous>.<anonymous> (AgentRulesScreen.kt:50)");
                    }
                    ObdComposables.INSTANCE.getClass();
                    ComposableLambda obdMetricsLambda = ObdComposables.obdMetricsLambda;
                    // obdMetricsLambda becomes the content of an IconButton wired to the shared
                    // callback.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, obdMetricsLambda, composer4, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Inner content for case 5 under key 676332891; here the higher index builds the
                // lower one.
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, 1 & intValue5)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(676332891, intValue5, -1, "ru.prrsi.montazhnik.ui.screens.ArAssistantScreen.<anonymous>.<anonymous> (ArAssistantScreen.kt:69)");
                    }
                    DefectCheckLambdas.INSTANCE.getClass();
                    ComposableLambda defectLambdaB = DefectCheckLambdas.defectLambdaB;
                    // defectLambdaB is the button content; the title half of this pair,
                    // defectLambdaA, is used only in case 5.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, defectLambdaB, composer5, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                // Index 5 is the bar for the pair with index 4.
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, 1 & intValue6)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2038708449, intValue6, -1, "ru.prrsi.montazhnik.ui.screens.ArAssistantScreen.<anonymous> (ArAssistantScreen.kt:66)");
                    }
                    DefectCheckLambdas.INSTANCE.getClass();
                    // Builds index 4 with this instance's onClick and remembers it under
                    // 676332891, matching case 4's trace key.
                    AppBarKt.TopAppBar_GHTll3U(DefectCheckLambdas.defectLambdaA, null, ComposableLambdaKt.rememberComposableLambda(676332891, true, new ScreenLambda3(4, this.onClick), composer6, 54), null, 0.0f, null, null, null, composer6, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                // Index 6 is a text button rather than an icon button. No bar case in this switch
                // nests it, so it is composed only by an instance constructed with index 6.
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, 1 & intValue7)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(558892098, intValue7, -1, "ru.prrsi.montazhnik.ui.screens.BindToolDialog.<anonymous> (BaggageScreen.kt:419)");
                    }
                    AuthLambdas.INSTANCE.getClass();
                    ComposableLambda authLambdaJ = AuthLambdas.authLambdaJ;
                    // TextButton takes more positional parameters than IconButton, so authLambdaJ
                    // sits tenth as content, after onClick and eight placeholders.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, authLambdaJ, composer7, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                // Index 7 is an icon button with authLambdaB content; no bar case here builds
                // index 7.
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, 1 & intValue8)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1809488233, intValue8, -1, "ru.prrsi.montazhnik.ui.screens.BaggageScreen.<anonymous>.<anonymous> (BaggageScreen.kt:145)");
                    }
                    AuthLambdas.INSTANCE.getClass();
                    ComposableLambda authLambdaB = AuthLambdas.authLambdaB;
                    // The same callback wiring as the other icon buttons; only the content
                    // differs.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, authLambdaB, composer8, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                // Inner content for case 9 under key 947195026.
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, 1 & intValue9)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(947195026, intValue9, -1, "ru.prrsi.montazhnik.ui.screens.BarcodeScannerScreen.<anonymous>.<anonymous> (BarcodeScannerScreen.kt:97)");
                    }
                    SampleComposables.INSTANCE.getClass();
                    ComposableLambda confirmPreview = SampleComposables.confirmPreview;
                    // confirmPreview is the button's content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, confirmPreview, composer9, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                // Index 9 is the bar for the pair with index 8.
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, 1 & intValue10)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1311935464, intValue10, -1, "ru.prrsi.montazhnik.ui.screens.BarcodeScannerScreen.<anonymous> (BarcodeScannerScreen.kt:94)");
                    }
                    SampleComposables.INSTANCE.getClass();
                    // The bar is titled by setupPreview and nests index 8, whose content is
                    // confirmPreview.
                    AppBarKt.TopAppBar_GHTll3U(SampleComposables.setupPreview, null, ComposableLambdaKt.rememberComposableLambda(947195026, true, new ScreenLambda3(8, this.onClick), composer10, 54), null, 0.0f, null, null, null, composer10, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                // Index 10 is a bar whose nested index is higher (11), the same direction as cases
                // 2 and 16.
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, 1 & intValue11)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1200993055, intValue11, -1, "ru.prrsi.montazhnik.ui.screens.BiDashboardScreen.<anonymous> (BiDashboardScreen.kt:54)");
                    }
                    ScreenPreviews.INSTANCE.getClass();
                    // previewA is the title; key 1731598683 must stay equal to case 11's trace
                    // key.
                    AppBarKt.TopAppBar_GHTll3U(ScreenPreviews.previewA, null, ComposableLambdaKt.rememberComposableLambda(1731598683, true, new ScreenLambda3(11, this.onClick), composer11, 54), null, 0.0f, null, null, null, composer11, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                // Inner content for case 10.
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, 1 & intValue12)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1731598683, intValue12, -1, "ru.prrsi.montazhnik.ui.screens.BiDashboardScreen.<anonymous>.<anonymous> (BiDashboardScreen.kt:57)");
                    }
                    ScreenPreviews.INSTANCE.getClass();
                    ComposableLambda previewB = ScreenPreviews.previewB;
                    // previewB is the icon content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, previewB, composer12, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                // Text-button content reached from case 13 under key -1997051845; negative keys
                // work the same way as positive ones.
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, 1 & intValue13)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1997051845, intValue13, -1, "ru.prrsi.montazhnik.ui.screens.BimSlamDemoScreen.<anonymous>.<anonymous> (BimSlamDemoScreen.kt:56)");
                    }
                    MenuComposables.INSTANCE.getClass();
                    ComposableLambda lambdaB = MenuComposables.lambdaB;
                    // lambdaB is the content; TextButton puts it tenth, after onClick and eight
                    // placeholders.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, lambdaB, composer13, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                // Index 13 is the bar that hosts the text button of index 12, not an icon button.
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, 1 & intValue14)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-634676287, intValue14, -1, "ru.prrsi.montazhnik.ui.screens.BimSlamDemoScreen.<anonymous> (BimSlamDemoScreen.kt:53)");
                    }
                    MenuComposables.INSTANCE.getClass();
                    // lambdaA is the title.
                    AppBarKt.TopAppBar_GHTll3U(MenuComposables.lambdaA, null, ComposableLambdaKt.rememberComposableLambda(-1997051845, true, new ScreenLambda3(12, this.onClick), composer14, 54), null, 0.0f, null, null, null, composer14, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 14:
                // Index 14 is an icon button with footerLambda content; no bar case here builds
                // index 14.
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, 1 & intValue15)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1441470615, intValue15, -1, "ru.prrsi.montazhnik.ui.screens.BookScreen.<anonymous>.<anonymous> (BookScreen.kt:71)");
                    }
                    ComposeLambdaCache3.INSTANCE.getClass();
                    ComposableLambda footerLambda = ComposeLambdaCache3.footerLambda;
                    // The click handler is the shared callback, as in every button branch.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, footerLambda, composer15, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                // Index 15 is an icon button not nested by any bar case in this switch.
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, 1 & intValue16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-790105221, intValue16, -1, "ru.prrsi.montazhnik.ui.screens.BrigadeScreen.<anonymous>.<anonymous> (BrigadeScreen.kt:83)");
                    }
                    CachedComposablesA.INSTANCE.getClass();
                    // This bodySlot belongs to CachedComposablesA. Case 17 reads a different
                    // static field, CachedComposablesD.bodySlot, despite the shared name.
                    ComposableLambda bodySlotA = CachedComposablesA.bodySlot;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, bodySlotA, composer16, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 16:
                // Index 16 is the bar for the pair with index 17.
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, 1 & intValue17)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1240149589, intValue17, -1, "ru.prrsi.montazhnik.ui.screens.CalcHelpScreen.<anonymous> (CalcHelpScreen.kt:39)");
                    }
                    CachedComposablesD.INSTANCE.getClass();
                    // titleSlot is the title; the nested index 17 is remembered under -1094689201,
                    // matching case 17's trace key.
                    AppBarKt.TopAppBar_GHTll3U(CachedComposablesD.titleSlot, null, ComposableLambdaKt.rememberComposableLambda(-1094689201, true, new ScreenLambda3(17, this.onClick), composer17, 54), null, 0.0f, null, null, null, composer17, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                // Inner content for case 16.
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2, 1 & intValue18)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1094689201, intValue18, -1, "ru.prrsi.montazhnik.ui.screens.CalcHelpScreen.<anonymous>.<anonymous> (CalcHelpScreen.kt:42)");
                    }
                    CachedComposablesD.INSTANCE.getClass();
                    // CachedComposablesD.bodySlot is the icon content, not the CachedComposablesA
                    // field of the same name.
                    ComposableLambda bodySlotD = CachedComposablesD.bodySlot;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, bodySlotD, composer18, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                // Index 18 is an icon button with slotC content from CachedComposablesF; no bar
                // case here builds it.
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2, 1 & intValue19)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(698384721, intValue19, -1, "ru.prrsi.montazhnik.ui.screens.CalcScreen.<anonymous>.<anonymous> (CalcScreen.kt:88)");
                    }
                    CachedComposablesF.INSTANCE.getClass();
                    ComposableLambda slotC = CachedComposablesF.slotC;
                    // As in the other icon branches, the callback goes first and the content
                    // lambda goes in the content position.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, slotC, composer19, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                // Inner content for case 20 under key -1523929596.
                int intValue20 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute((intValue20 & 3) != 2, 1 & intValue20)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1523929596, intValue20, -1, "ru.prrsi.montazhnik.ui.screens.CameraScreen.<anonymous>.<anonymous> (CameraScreen.kt:266)");
                    }
                    ComposableLambdaHolderC.INSTANCE.getClass();
                    ComposableLambda holderLambdaB = ComposableLambdaHolderC.lambdaB;
                    // lambdaB of ComposableLambdaHolderC is the icon content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, holderLambdaB, composer20, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                // Index 20 is the bar for the pair with index 19.
                int intValue21 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute((intValue21 & 3) != 2, 1 & intValue21)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-161554038, intValue21, -1, "ru.prrsi.montazhnik.ui.screens.CameraScreen.<anonymous> (CameraScreen.kt:263)");
                    }
                    ComposableLambdaHolderC.INSTANCE.getClass();
                    // lambdaA is the title; the bar nests index 19.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaHolderC.lambdaA, null, ComposableLambdaKt.rememberComposableLambda(-1523929596, true, new ScreenLambda3(19, this.onClick), composer21, 54), null, 0.0f, null, null, null, composer21, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                // Index 21 nests index 23, not 22: its key 1876256321 matches case 23's trace key.
                int intValue22 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute((intValue22 & 3) != 2, 1 & intValue22)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(296771963, intValue22, -1, "ru.prrsi.montazhnik.ui.screens.ChecklistDetailScreen.<anonymous> (ChecklistDetailScreen.kt:55)");
                    }
                    ComposableLambdaHolder2.INSTANCE.getClass();
                    // headerLambda is the title; changing the nested index to 22 would show
                    // emptyLambda instead of bodyLambda.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaHolder2.headerLambda, null, ComposableLambdaKt.rememberComposableLambda(1876256321, true, new ScreenLambda3(23, this.onClick), composer22, 54), null, 0.0f, null, null, null, composer22, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer22.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                // Index 22 is a separate icon button with emptyLambda content; no bar case here
                // builds it.
                int intValue23 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute((intValue23 & 3) != 2, 1 & intValue23)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-762603524, intValue23, -1, "ru.prrsi.montazhnik.ui.screens.ChecklistDetailScreen.<anonymous>.<anonymous> (ChecklistDetailScreen.kt:80)");
                    }
                    ComposableLambdaHolder2.INSTANCE.getClass();
                    ComposableLambda emptyLambda = ComposableLambdaHolder2.emptyLambda;
                    // emptyLambda is passed as the content like any other slot.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, emptyLambda, composer23, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer23.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                // Inner content for case 21; its trace key 1876256321 equals the key case 21
                // remembers.
                int intValue24 = ((Integer) obj2).intValue();
                if (composer24.shouldExecute((intValue24 & 3) != 2, 1 & intValue24)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1876256321, intValue24, -1, "ru.prrsi.montazhnik.ui.screens.ChecklistDetailScreen.<anonymous>.<anonymous> (ChecklistDetailScreen.kt:58)");
                    }
                    ComposableLambdaHolder2.INSTANCE.getClass();
                    ComposableLambda bodyLambda = ComposableLambdaHolder2.bodyLambda;
                    // bodyLambda is the icon content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, bodyLambda, composer24, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                // Index 24 is the bar for the pair with index 25, under key -131968970.
                int intValue25 = ((Integer) obj2).intValue();
                if (composer25.shouldExecute((intValue25 & 3) != 2, 1 & intValue25)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(944773360, intValue25, -1, "ru.prrsi.montazhnik.ui.screens.ChecklistsScreen.<anonymous> (ChecklistsScreen.kt:49)");
                    }
                    PreviewComposables2.INSTANCE.getClass();
                    // headerContent is the title.
                    AppBarKt.TopAppBar_GHTll3U(PreviewComposables2.headerContent, null, ComposableLambdaKt.rememberComposableLambda(-131968970, true, new ScreenLambda3(25, this.onClick), composer25, 54), null, 0.0f, null, null, null, composer25, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer25.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                // Inner content for case 24.
                int intValue26 = ((Integer) obj2).intValue();
                if (composer26.shouldExecute((intValue26 & 3) != 2, 1 & intValue26)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-131968970, intValue26, -1, "ru.prrsi.montazhnik.ui.screens.ChecklistsScreen.<anonymous>.<anonymous> (ChecklistsScreen.kt:52)");
                    }
                    PreviewComposables2.INSTANCE.getClass();
                    ComposableLambda footerContent = PreviewComposables2.footerContent;
                    // footerContent is the icon content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, footerContent, composer26, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer26.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                // Index 26 is the bar for the pair with index 27, under key 963920758.
                int intValue27 = ((Integer) obj2).intValue();
                if (composer27.shouldExecute((intValue27 & 3) != 2, 1 & intValue27)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1955681200, intValue27, -1, "ru.prrsi.montazhnik.ui.screens.ClientCardScreen.<anonymous> (ClientCardScreen.kt:116)");
                    }
                    ToolbarComposables.INSTANCE.getClass();
                    // toolbarTitle is the title.
                    AppBarKt.TopAppBar_GHTll3U(ToolbarComposables.toolbarTitle, null, ComposableLambdaKt.rememberComposableLambda(963920758, true, new ScreenLambda3(27, this.onClick), composer27, 54), null, 0.0f, null, null, null, composer27, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                // Inner content for case 26.
                int intValue28 = ((Integer) obj2).intValue();
                if (composer28.shouldExecute((intValue28 & 3) != 2, 1 & intValue28)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(963920758, intValue28, -1, "ru.prrsi.montazhnik.ui.screens.ClientCardScreen.<anonymous>.<anonymous> (ClientCardScreen.kt:119)");
                    }
                    ToolbarComposables.INSTANCE.getClass();
                    ComposableLambda toolbarActions = ToolbarComposables.toolbarActions;
                    // toolbarActions is the icon content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, toolbarActions, composer28, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                // Index 28 is the bar paired with index 29.
                int intValue29 = ((Integer) obj2).intValue();
                if (composer29.shouldExecute((intValue29 & 3) != 2, 1 & intValue29)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2119138497, intValue29, -1, "ru.prrsi.montazhnik.ui.screens.D2DScreen.<anonymous> (D2DScreen.kt:55)");
                    }
                    D2dComposables.INSTANCE.getClass();
                    // obdEngineLambda is the title. It nests index 29, which has no case of its
                    // own, so that instance runs the default branch, whose trace key 1814527291
                    // matches the key remembered here.
                    AppBarKt.TopAppBar_GHTll3U(D2dComposables.obdEngineLambda, null, ComposableLambdaKt.rememberComposableLambda(1814527291, true, new ScreenLambda3(29, this.onClick), composer29, 54), null, 0.0f, null, null, null, composer29, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer29.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Catches 29 and any other index outside 0 to 28, including negatives, so all such
            // instances compose this icon button.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (composer30.shouldExecute((intValue30 & 3) != 2, 1 & intValue30)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key 1814527291 ties this branch to case 28's remember call.
                        ComposerKt.traceEventStart(1814527291, intValue30, -1, "ru.prrsi.montazhnik.ui.screens.D2DScreen.<anonymous>.<anonymous> (D2DScreen.kt:58)");
                    }
                    D2dComposables.INSTANCE.getClass();
                    // D2dComposables.obdMetricsLambda is a different field from
                    // ObdComposables.obdMetricsLambda in case 3, despite the shared name.
                    ComposableLambda d2dMetricsLambda = D2dComposables.obdMetricsLambda;
                    // The shared callback and this content complete the D2dComposables pair begun
                    // in case 28.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, d2dMetricsLambda, composer30, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the last recorded button in place until the flags call for
                    // recomposition again.
                    composer30.skipToGroupEnd();
                }
                // Unit ends the default branch as it ends every other branch.
                return kotlin.Unit.INSTANCE;
        }
    }
}
