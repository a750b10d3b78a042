/*
 * Builds the acoustic screen's top app bar as a composable lambda whose tag picks the body. Tag 0
 * draws a TopAppBar with the title content from ContextMenuLambdas, and for its navigation slot
 * remembers a new instance of this class with tag 1, which draws a back IconButton. Both bodies
 * share the view model and back callback passed in, wrap their work in optional trace events and
 * return Unit.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.field.AcousticDetector;

public final class AcousticAppBarLambda implements kotlin.jvm.functions.Function2 {
    public final AcousticDetector viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int tag;

    public AcousticAppBarLambda(AcousticDetector viewModel, kotlin.jvm.functions.Function0 onBack, int tag) {
        this.tag = tag;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // (changed & 3) != 2 tells the composer whether inputs may have changed. With
                // changed = 2 it is false and the low bit is 0, so the composer may skip to the
                // group end and keep the last output.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-155723425, changed, -1, "ru.prrsi.montazhnik.ui.screens.AcousticScreen.<anonymous> (AcousticScreen.kt:104)");
                }
                // The key 566390617 matches the trace key of the tag 1 branch. Remembering the
                // lambda keeps one instance across recompositions instead of building a new child
                // each time.
                AppBarKt.TopAppBar_GHTll3U(ContextMenuLambdas.titleContent, null, ComposableLambdaKt.rememberComposableLambda(566390617, true, new AcousticAppBarLambda(this.viewModel, this.onBack, 1), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(566390617, changed, -1, "ru.prrsi.montazhnik.ui.screens.AcousticScreen.<anonymous>.<anonymous> (AcousticScreen.kt:107)");
                }
                // The click handler is rebuilt only when the view model instance or the back
                // callback changes, or on first composition when the slot holds the empty marker.
                // Otherwise the remembered handler is reused, so IconButton sees a stable
                // callback.
                boolean invalid = composer.changedInstance(this.viewModel);
                invalid |= composer.changed(this.onBack);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = new androidx.compose.animation.core.b_2(14, this.viewModel, this.onBack);
                    composer.updateRememberedValue(onClick);
                }
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, ContextMenuLambdas.backIconContent, composer, 1572864, 62);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
