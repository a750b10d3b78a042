/*
 * Replays one of four screens, picked by $id, when recomposition is requested. It passes the
 * captured Function0 and Function1 with the current Composer. The recorded flags are passed too,
 * after their lowest bit is set and updateChangedFlags runs.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Restart block for four screens that each take a Function0 and then a Function1, in that
 * order.
 */
public final class TwoSlotContent implements Function2 {
    /**
     * 0 selects the barcode scanner, 1 the camera and 2 the field protocol. Any other id,
     * including negative ones, reaches SpliceGraphScreen.
     */
    public final int $id;
    public final Function0 leading;
    public final Function1 trailing;
    public final int $$changed;

    /**
     * The argument order is leading, trailing, changed, id, unlike ScreenRouter, which takes the
     * flags first.
     */
    public TwoSlotContent(Function0 leading, Function1 trailing, int changed, int id) {
        this.$id = id;
        this.leading = leading;
        this.trailing = trailing;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Composer $composer;
        int changed;
        switch (id) {
            case 0:
                // The cast throws ClassCastException if the first argument is not a Composer. The
                // int is unboxed and its value dropped.
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // For recorded flags of 2, updateChangedFlags receives 3.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Called through BarcodeScannerScreen directly, not through a ...ScreenKt holder
                // like the other three.
                BarcodeScannerScreen.showBarcodeScannerScreen(this.leading, this.trailing, $composer, changed);
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CameraScreenKt.CameraScreen(this.leading, this.trailing, $composer, changed);
                return Unit.INSTANCE;
            case 2:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FieldProtocolScreenKt.FieldProtocolScreen(this.leading, this.trailing, $composer, changed);
                return Unit.INSTANCE;
            // Covers id 3 and any other value outside 0 to 2.
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SpliceGraphScreenKt.SpliceGraphScreen(this.leading, this.trailing, $composer, changed);
                return Unit.INSTANCE;
        }
    }
}
