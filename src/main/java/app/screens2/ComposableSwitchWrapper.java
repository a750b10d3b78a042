/*
 * Restart callback shared by eight composables that each take two strings. invoke casts its
 * arguments to a composer and an Integer, picks a target by variant, and re-runs it with
 * gameScript, label, the composer, and flags from updateChangedFlags(updateChangedFlags | 1).
 * Variants 0 to 6 go to HeaderRow, InfoRow, LabelValueRow, DetailLine, TitleBlock, TextPair and
 * CaptionRow in that order. Any other value, such as 7 or -1, goes to SummaryLine.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableSwitchWrapper implements kotlin.jvm.functions.Function2 {
    public final String gameScript;
    public final String label;
    // Selects which composable is restarted.
    public final int variant;
    /**
     * Holds the saved changed mask before adjustment. invoke sets its 1 bit and passes it through
     * updateChangedFlags on every call.
     */
    public final int updateChangedFlags;

    /**
     * The parameter order is the two strings, then the mask, then variant, which differs from the
     * field order.
     */
    public ComposableSwitchWrapper(String gameScript, String label, int updateChangedFlags, int variant) {
        this.variant = variant;
        this.gameScript = gameScript;
        this.label = label;
        this.updateChangedFlags = updateChangedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        Integer changed = (Integer) p2;
        switch (variant) {
            case 0 : {
                // The incoming value is only dereferenced and its result is discarded. A null
                // Integer throws NullPointerException here.
                changed.intValue();
                // The 1 bit marks the re-run as forced. For example, a saved mask of 6 becomes 7
                // before adjustment.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                // Every target receives gameScript first and label second, so swapping the fields
                // swaps the strings in all eight targets.
                HeaderRowKt.HeaderRow(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1 : {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                InfoRowKt.InfoRow(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2 : {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                LabelValueRowKt.LabelValueRow(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3 : {
                // getClass does the same job as intValue in the other branches: it throws on null
                // and otherwise has no effect.
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                DetailLineKt.DetailLine(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 4 : {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                TitleBlockKt.TitleBlock(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 5 : {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                TextPairKt.TextPair(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 6 : {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                CaptionRowKt.CaptionRow(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default : {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                SummaryLineKt.SummaryLine(this.gameScript, this.label, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
