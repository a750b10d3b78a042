/*
 * Calls BiometricScreen or SafetyCheckScreen again with the arguments captured at construction,
 * acting as the two-argument function Compose calls to redraw that screen. The constructor that
 * was used sets kind, and invoke passes the stored flags rather than the ones it receives.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper2 implements Function2 {

    // 0 renders BiometricScreen, anything else SafetyCheckScreen.
    public final int kind;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 content;
    public final Function0 onConfirm;

    /**
     * Flags from the original call. Bit 0 is ORed in before each new call, so 6 becomes 7, and the
     * screen runs its body instead of skipping.
     */
    public final int changed;

    /**
     * The two constructors differ only in whether content or onDismiss comes second, and that
     * order alone sets kind to 0 or 1.
     */
    public ScreenContentWrapper2(boolean enabled, kotlin.jvm.functions.Function1 content, Function0 onDismiss, Function0 onConfirm, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    public ScreenContentWrapper2(boolean enabled, Function0 onDismiss, kotlin.jvm.functions.Function1 content, Function0 onConfirm, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                ((Integer) p2).intValue();
                BiometricScreenKt.BiometricScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) p1, this.onDismiss, this.onConfirm, this.content, this.enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).getClass();
                SafetyCheckKt.SafetyCheckScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) p1, this.onDismiss, this.onConfirm, this.content, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
