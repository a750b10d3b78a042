/*
 * Emits one small piece of Compose UI per instance. That piece is either a Text whose string comes
 * from an Android string resource, or an Icon (a back arrow or a share glyph) with a content
 * description. The int given to the constructor picks one of 30 branches in invoke. Compose calls
 * invoke with the current Composer and a boxed changed mask. Every branch runs the same steps in
 * the same order: unpack the arguments, ask the composer whether to run, open an optional trace
 * section, emit one element, close the trace section, or else skip the group. The only state is
 * the final kind field, so an instance always draws the same element across recompositions.
 */
package app.screens2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeJvmNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.prrsi.montazhnik.R;

/**
 * Composable content for the screens' top bars: the title text or the navigation/action icon,
 * selected by {@code kind}.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 reach explicit cases. Every other int,
     * whether negative or 29 and above, falls to the default branch, which draws the back arrow.
     */
    public final int kind;

    /**
     * Stores the value with no range check. An out-of-range kind is not rejected here; it later
     * produces the default branch's back arrow rather than an error.
     */
    public ScreenLambda(int i) {
        this.kind = i;
    }

    /**
     * Both arguments arrive untyped: the composer itself and the change flags boxed as an Integer.
     * The casts throw ClassCastException on other types, and unboxing throws NullPointerException
     * if the flags are null. Every branch returns Unit.INSTANCE because the call's only
     * effect is the UI it emits.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the stored kind chooses the branch; the two arguments decide only whether that
        // branch's body runs. For example, kind 26 reaches the share icon, while kind 99 and kind
        // -1 both reach default.
        switch (this.kind) {
            // Kind 0 is a Text showing the ocr_input_placeholder string.
            case 0:
                // Every branch unpacks its arguments the same way. The composer must be the one
                // driving the current composition, because both the resource lookup and the
                // emitted node go through it.
                Composer composer = (Composer) composerArg;
                // Only the two lowest bits of this mask are read, in the test just below.
                int intValue = ((Integer) changedArg).intValue();
                // shouldExecute gets two inputs: whether (mask & 3) differs from 2, and bit 0 of
                // the mask. For mask 0: 0 & 3 = 0, which is not 2, so the first input is true and
                // the body runs. For mask 2: 2 & 3 = 2, so the first input is false and the flag
                // is 0, which lets the composer skip. For mask 3: 3 & 3 = 3, so the first input is
                // true with flag 1. The same test guards all 30 branches.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Checking first means no trace event is started when no trace is recording.
                    if (ComposerKt.isTraceInProgress()) {
                        // The numeric key and the label identify this lambda in composition
                        // traces. Each branch uses a different key, so these arguments affect
                        // trace output only, not the UI.
                        ComposerKt.traceEventStart(248969111, intValue, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OcrScreenKt.lambda$248969111.<anonymous> (OcrScreen.kt:230)");
                    }
                    // stringResource is read through the composer while composing, so the text
                    // comes from the resources active for the current configuration. All optional
                    // Text parameters are null or zero, and the final int is the same in every
                    // Text branch. The positional order must match the parameters of
                    // ComposeJvmNames.Text_Nvy7gAk, so any edit here depends on that signature.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ocr_input_placeholder, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // The tracing check is repeated here rather than reusing the earlier result,
                    // so traceEventEnd runs only when tracing is active at this point.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer declines to run, skipToGroupEnd jumps past the content
                    // recorded for this group earlier. The Text emitted before stays in place
                    // instead of the group ending up empty.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 1 is a Text for the ocr_code_label string. It differs from kind 0 only in its
            // resource id and trace key.
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // This is the same two-bit mask test as in kind 0, so the same worked values
                // apply.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1046956729, intValue2, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OcrScreenKt.lambda$1046956729.<anonymous> (OcrScreen.kt:259)");
                    }
                    // The label text is looked up again on every executed composition, not cached
                    // in the instance.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ocr_code_label, composer2, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 is a Text with the offline_queue_title string.
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1880692063, intValue3, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OfflineQueueScreenKt.lambda$-1880692063.<anonymous> (OfflineQueueScreen.kt:52)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.offline_queue_title, composer3, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 3 is the first Icon branch. It draws the auto-mirrored filled ArrowBack image
            // and uses the back_nav string as its content description.
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1989337599, intValue4, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OfflineQueueScreenKt.lambda$-1989337599.<anonymous> (OfflineQueueScreen.kt:55)");
                    }
                    // Auto-mirrored icons flip in right-to-left layouts. The content description
                    // is the text accessibility services announce for the icon. Most Icon branches
                    // pass the trailing 0 and 12 unchanged; the only exception is kind 22.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer4, 0), null, 0L, composer4, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the icon drawn by an earlier composition in place.
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 4 is a Text with the otdr_import_title string.
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1660855565, intValue5, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OtdrImportScreenKt.lambda$1660855565.<anonymous> (OtdrImportScreen.kt:69)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.otdr_import_title, composer5, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 5 draws the back arrow with exactly the same arguments as kind 3.
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2070251629, intValue6, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OtdrImportScreenKt.lambda$2070251629.<anonymous> (OtdrImportScreen.kt:72)");
                    }
                    // This is the same icon, description lookup and trailing ints as kind 3, so
                    // both kinds render identically.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer6, 0), null, 0L, composer6, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 6 is a Text with the otdr_sim_title string.
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1828035363, intValue7, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OtdrSimulatorScreenKt.lambda$-1828035363.<anonymous> (OtdrSimulatorScreen.kt:46)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.otdr_sim_title, composer7, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 7 is the back arrow with the back_nav description.
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1137786941, intValue8, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OtdrSimulatorScreenKt.lambda$1137786941.<anonymous> (OtdrSimulatorScreen.kt:49)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer8, 0), null, 0L, composer8, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 8 is a Text with the pay_title string.
            case 8:
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1427558903, intValue9, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PaymentScreenKt.lambda$-1427558903.<anonymous> (PaymentScreen.kt:91)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.pay_title, composer9, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 9 is the back arrow with the back_nav description.
            case 9:
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1536204439, intValue10, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PaymentScreenKt.lambda$-1536204439.<anonymous> (PaymentScreen.kt:94)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer10, 0), null, 0L, composer10, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 10 is also the back arrow with back_nav. It emits the same UI as kind 9 and
            // differs only in its trace key and label.
            case 10:
                Composer composer11 = (Composer) composerArg;
                int intValue11 = ((Integer) changedArg).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-939114587, intValue11, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PinSetupScreenKt.lambda$-939114587.<anonymous> (PinSetupScreen.kt:120)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer11, 0), null, 0L, composer11, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 11 is a Text with the predictive_title string.
            case 11:
                Composer composer12 = (Composer) composerArg;
                int intValue12 = ((Integer) changedArg).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1572184449, intValue12, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PredictiveScreenKt.lambda$-1572184449.<anonymous> (PredictiveScreen.kt:64)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.predictive_title, composer12, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 12 is the back arrow with the back_nav description.
            case 12:
                Composer composer13 = (Composer) composerArg;
                int intValue13 = ((Integer) changedArg).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1162788385, intValue13, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PredictiveScreenKt.lambda$-1162788385.<anonymous> (PredictiveScreen.kt:67)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer13, 0), null, 0L, composer13, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 13 is a Text with the presentation_title string.
            case 13:
                Composer composer14 = (Composer) composerArg;
                int intValue14 = ((Integer) changedArg).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(25835593, intValue14, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PresentationScreenKt.lambda$25835593.<anonymous> (PresentationScreen.kt:68)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.presentation_title, composer14, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 14 is the back arrow with the back_nav description.
            case 14:
                Composer composer15 = (Composer) composerArg;
                int intValue15 = ((Integer) changedArg).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-82809943, intValue15, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$PresentationScreenKt.lambda$-82809943.<anonymous> (PresentationScreen.kt:71)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer15, 0), null, 0L, composer15, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 15 is another back arrow, identical in output to kind 14.
            case 15:
                Composer composer16 = (Composer) composerArg;
                int intValue16 = ((Integer) changedArg).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1070030309, intValue16, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ReferenceArticleScreenKt.lambda$-1070030309.<anonymous> (ReferenceArticleScreen.kt:72)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer16, 0), null, 0L, composer16, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 16 is a Text with the reference_section_title string.
            case 16:
                Composer composer17 = (Composer) composerArg;
                int intValue17 = ((Integer) changedArg).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1609758138, intValue17, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ReferenceDetailScreenKt.lambda$1609758138.<anonymous> (ReferenceDetailScreen.kt:62)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.reference_section_title, composer17, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 17 is the back arrow with the back_nav description.
            case 17:
                Composer composer18 = (Composer) composerArg;
                int intValue18 = ((Integer) changedArg).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(199824986, intValue18, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ReferenceDetailScreenKt.lambda$199824986.<anonymous> (ReferenceDetailScreen.kt:65)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer18, 0), null, 0L, composer18, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 18 repeats kind 17's back arrow exactly; only the trace key and label differ.
            case 18:
                Composer composer19 = (Composer) composerArg;
                int intValue19 = ((Integer) changedArg).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-292574571, intValue19, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ReferenceDetailScreenKt.lambda$-292574571.<anonymous> (ReferenceDetailScreen.kt:85)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer19, 0), null, 0L, composer19, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 19 is a Text with the reference_title string.
            case 19:
                Composer composer20 = (Composer) composerArg;
                int intValue20 = ((Integer) changedArg).intValue();
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-786405862, intValue20, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ReferenceScreenKt.lambda$-786405862.<anonymous> (ReferenceScreen.kt:63)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.reference_title, composer20, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 20 is the back arrow with the back_nav description.
            case 20:
                Composer composer21 = (Composer) composerArg;
                int intValue21 = ((Integer) changedArg).intValue();
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1034817210, intValue21, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ReferenceScreenKt.lambda$1034817210.<anonymous> (ReferenceScreen.kt:66)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer21, 0), null, 0L, composer21, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 21 is a Text with the rewards_title string.
            case 21:
                Composer composer22 = (Composer) composerArg;
                int intValue22 = ((Integer) changedArg).intValue();
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1209953085, intValue22, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RewardsStoreScreenKt.lambda$-1209953085.<anonymous> (RewardsStoreScreen.kt:90)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.rewards_title, composer22, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 22 is the only Icon branch whose content description is a fixed literal rather
            // than a resource. Its text therefore does not change with the device's resource
            // configuration. It is also the only Icon branch that passes 48 rather than 0 as the
            // next-to-last argument.
            case 22:
                Composer composer23 = (Composer) composerArg;
                int intValue23 = ((Integer) changedArg).intValue();
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1318598621, intValue23, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RewardsStoreScreenKt.lambda$-1318598621.<anonymous> (RewardsStoreScreen.kt:93)");
                    }
                    // No stringResource call happens in this branch, so the composer here serves
                    // only the Icon call. The value 48 appears in no other call in this class.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u041d\u0430\u0437\u0430\u0434", null, 0L, composer23, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 23 is a Text with the rewards_bid_placeholder string.
            case 23:
                Composer composer24 = (Composer) composerArg;
                int intValue24 = ((Integer) changedArg).intValue();
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(602433821, intValue24, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RewardsStoreScreenKt.lambda$602433821.<anonymous> (RewardsStoreScreen.kt:186)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.rewards_bid_placeholder, composer24, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 24 is a Text with the road_title string.
            case 24:
                Composer composer25 = (Composer) composerArg;
                int intValue25 = ((Integer) changedArg).intValue();
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2023274813, intValue25, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RoadScreenKt.lambda$2023274813.<anonymous> (RoadScreen.kt:82)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.road_title, composer25, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 25 is the back arrow with the back_nav description.
            case 25:
                Composer composer26 = (Composer) composerArg;
                int intValue26 = ((Integer) changedArg).intValue();
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(615623837, intValue26, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RoadScreenKt.lambda$615623837.<anonymous> (RoadScreen.kt:85)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer26, 0), null, 0L, composer26, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 26 is the only branch that uses the Share icon. It takes the icon from
            // Icons.Filled rather than Icons.AutoMirrored.Filled, which the back arrows use.
            case 26:
                Composer composer27 = (Composer) composerArg;
                int intValue27 = ((Integer) changedArg).intValue();
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2028502640, intValue27, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RoadScreenKt.lambda$-2028502640.<anonymous> (RoadScreen.kt:90)");
                    }
                    // The description comes from road_share_cd, which is not used by any other
                    // branch.
                    ComposeJvmNames.Icon_ww6aTOc(ShareKt.getShare(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.road_share_cd, composer27, 0), null, 0L, composer27, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 27 is a Text with the robotics_lab_title string.
            case 27:
                Composer composer28 = (Composer) composerArg;
                int intValue28 = ((Integer) changedArg).intValue();
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-645076447, intValue28, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RoboticsLabScreenKt.lambda$-645076447.<anonymous> (RoboticsLabScreen.kt:33)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.robotics_lab_title, composer28, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 28 draws the same auto-mirrored back arrow as the other arrow branches. Its
            // description, however, comes from its own resource instead of back_nav.
            case 28:
                Composer composer29 = (Composer) composerArg;
                int intValue29 = ((Integer) changedArg).intValue();
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1452166529, intValue29, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$RoboticsLabScreenKt.lambda$1452166529.<anonymous> (RoboticsLabScreen.kt:36)");
                    }
                    // robotics_lab_back_cd is read here. This is the one arrow branch where
                    // changing back_nav would leave the spoken description unchanged.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.robotics_lab_back_cd, composer29, 0), null, 0L, composer29, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Default covers every kind outside 0 through 28, not only 29. An unexpected kind
            // therefore shows a back arrow rather than throwing.
            default:
                Composer composer30 = (Composer) composerArg;
                int intValue30 = ((Integer) changedArg).intValue();
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1933308626, intValue30, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$SafetyCheckScreenKt.lambda$1933308626.<anonymous> (SafetyCheckScreen.kt:118)");
                    }
                    // This uses the same icon, description resource and trailing ints as kind 3,
                    // so default renders the same way.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer30, 0), null, 0L, composer30, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // As in every branch, skipping leaves the arrow drawn by an earlier
                    // composition in place.
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
