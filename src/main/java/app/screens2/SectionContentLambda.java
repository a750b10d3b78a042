/*
 * Repeats a full-screen composable call from stored arguments. Kind 0 calls
 * LaunchScreenKt.LaunchScreen and any other kind calls NewFeaturesComposables.NewFeaturesScreen,
 * each with the enabled flag and six Function0 callbacks in the same order. The composer comes
 * from the first invoke argument, and the second is ignored.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {

    public final int kind;
    public final boolean enabled;
    /**
     * The six callbacks are passed by position as slotC through slotH, so the constructor order
     * must match the target screen's parameter order; nothing here checks which callback goes
     * where.
     */
    public final Function0 slotC;
    public final Function0 slotD;
    public final Function0 slotE;
    public final Function0 slotF;
    public final Function0 slotG;
    public final Function0 slotH;
    public final int flags;

    public SectionContentLambda(
            boolean enabled,
            Function0 slotC,
            Function0 slotD,
            Function0 slotE,
            Function0 slotF,
            Function0 slotG,
            Function0 slotH,
            int flags,
            int kind
    ) {
        this.kind = kind;
        this.enabled = enabled;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Computed once before the switch and shared by both branches; bit 0 of flags is forced
        // on, so flags 8 becomes 9, before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        switch (kind) {
            case 0:
                // Kind 0 copies the fields to locals first while the default branch reads them
                // directly; the values passed are the same either way.
                Function0 actionC = slotC;
                Function0 actionD = slotD;
                Function0 actionE = slotE;
                Function0 actionF = slotF;
                Function0 actionG = slotG;
                Function0 actionH = slotH;
                Composer composer = (Composer) composerArg;
                LaunchScreenKt.LaunchScreen(
                        enabled,
                        actionC,
                        actionD,
                        actionE,
                        actionF,
                        actionG,
                        actionH,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            default:
                NewFeaturesComposables.NewFeaturesScreen(
                        this.enabled,
                        this.slotC,
                        this.slotD,
                        this.slotE,
                        this.slotF,
                        this.slotG,
                        this.slotH,
                        (Composer) composerArg,
                        changedFlags
                );

                return Unit.INSTANCE;
        }

    }
}
