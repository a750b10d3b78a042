/*
 * Builds the error screen shown when one of four startup checks fails, as Compose content for a
 * Function2 slot: kind 0 covers the app signature, 1 integrity, 2 device binding, and any other
 * value the license. Each branch runs only when Composer.shouldExecute allows it and otherwise
 * skips its group. It makes a one-element message list, Russian by default or English when
 * useEnglish is set, ending with the exception's message. That list goes to IntegrityErrorScreen
 * with a remembered ValueSupplier as the action.
 */
package app.screens;

import androidx.compose.animation.core.ValueSupplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;


import app.screens2.IntegrityErrorScreenKt;

import kotlin.Unit;

public final class ErrorDialogContent implements Function2 {
    public final int kind;
    public final boolean useEnglish;
    /**
     * Only its message is read; a null error throws when the content first composes, while a null
     * message is appended as the text "null" by string concatenation.
     */
    public final Exception error;

    public ErrorDialogContent(boolean useEnglish, Exception error, int kind) {
        this.kind = kind;
        this.useEnglish = useEnglish;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Exception error = this.error;
        boolean useEnglish = this.useEnglish;
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                // The group runs when the low two bits of changed are not 2 or bit 1 is set; for
                // changed = 2 with skipping allowed, nothing below executes and skipToGroupEnd
                // keeps the prior screen.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2128258586, changed, -1, "ru.prrsi.montazhnik.MainActivity.onCreate.<anonymous> (MainActivity.kt:112)");
                    }
                    // For example, an exception with message "x" and useEnglish true gives the
                    // single entry "Failed to verify app signature: x".
                    List signatureMessages = CollectionsKt.listOf((useEnglish ? "Failed to verify app signature: " : "Не удалось проверить подпись приложения: ") + error.getMessage());
                    // rememberedValue returns the Empty sentinel on first composition, so the
                    // action is created and stored only then; later recompositions pass the same
                    // instance and the screen sees no argument change.
                    Object signatureAction = composer.rememberedValue();
                    if (signatureAction == Composer.Companion.getEmpty()) {
                        // ValueSupplier must implement Function0 or the cast below throws
                        // ClassCastException; each branch passes its own constructor argument (24,
                        // 23, 20, 22), which is not interpreted here.
                        signatureAction = new ValueSupplier(24);
                        composer.updateRememberedValue(signatureAction);
                    }
                    IntegrityErrorScreenKt.IntegrityErrorScreen(signatureMessages, (Function0) signatureAction, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1954187033, changed, -1, "ru.prrsi.montazhnik.MainActivity.onCreate.<anonymous> (MainActivity.kt:131)");
                    }
                    // Same steps as the signature branch, differing only in prefix, trace key and
                    // the ValueSupplier argument.
                    List integrityMessages = CollectionsKt.listOf((useEnglish ? "Integrity check error: " : "Ошибка проверки целостности: ") + error.getMessage());
                    Object integrityAction = composer.rememberedValue();
                    if (integrityAction == Composer.Companion.getEmpty()) {
                        integrityAction = new ValueSupplier(23);
                        composer.updateRememberedValue(integrityAction);
                    }
                    IntegrityErrorScreenKt.IntegrityErrorScreen(integrityMessages, (Function0) integrityAction, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-434358910, changed, -1, "ru.prrsi.montazhnik.MainActivity.onCreate.<anonymous> (MainActivity.kt:154)");
                    }
                    List bindingMessages = CollectionsKt.listOf((useEnglish ? "Device binding error: " : "Ошибка привязки к устройству: ") + error.getMessage());
                    Object bindingAction = composer.rememberedValue();
                    if (bindingAction == Composer.Companion.getEmpty()) {
                        bindingAction = new ValueSupplier(20);
                        composer.updateRememberedValue(bindingAction);
                    }
                    IntegrityErrorScreenKt.IntegrityErrorScreen(bindingMessages, (Function0) bindingAction, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches every kind other than 0, 1 and 2, so an unknown kind shows the license error
            // text.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(504172705, changed, -1, "ru.prrsi.montazhnik.MainActivity.onCreate.<anonymous> (MainActivity.kt:173)");
                    }
                    List licenseMessages = CollectionsKt.listOf((useEnglish ? "License check error: " : "Ошибка проверки лицензии: ") + error.getMessage());
                    Object licenseAction = composer.rememberedValue();
                    if (licenseAction == Composer.Companion.getEmpty()) {
                        licenseAction = new ValueSupplier(22);
                        composer.updateRememberedValue(licenseAction);
                    }
                    IntegrityErrorScreenKt.IntegrityErrorScreen(licenseMessages, (Function0) licenseAction, composer, 48);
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
