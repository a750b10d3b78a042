/*
 * Adapts a fixed set of composable calls to the two-argument Function2 shape that Compose uses for
 * restartable content. kind picks the target, and invoke receives the Composer and an Int change
 * mask. Most cases just re-enter a named composable, passing the stored flags with bit 1 set. Case
 * 7 and the default case draw a Text themselves, gated by Composer.shouldExecute, and there the
 * flags field is used as data: padded badge text, or a format argument for the dialog title.
 */
package app.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import ru.prrsi.montazhnik.R;

import text.ComposeStateHelper;

import app.screens2.BrigadeScreenKt;
import app.screens2.CalcScreenKt;
import app.screens2.HomeScreen;
import app.screens2.JobStackScreenKt;
import app.screens2.RoadScreenKt;

import kotlin.Unit;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 9 falls to the dialog-title branch.
     */
    public final int kind;
    /**
     * Either the caller's change flags, forwarded to a restarted composable, or, for kind 7 and
     * the default, the value shown in the text.
     */
    public final int flags;

    /**
     * Arguments arrive as flags then kind, the reverse of the field order, so a swapped call still
     * compiles but picks another branch.
     */
    public ComposeLambda2(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer Content = (Composer) p0;
                ((Integer) p1).intValue();
                // OR-ing in 1 before updateChangedFlags marks the restarted call as forced, so it
                // is not skipped as unchanged.
                LiteUi.LiteScreen(Content, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer Row = (Composer) p0;
                ((Integer) p1).intValue();
                BrigadeScreenKt.OfflineBanner(Row, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer Column = (Composer) p0;
                ((Integer) p1).intValue();
                CalcScreenKt.NormsCard(Column, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer Column2 = (Composer) p0;
                ((Integer) p1).intValue();
                CalcScreenKt.BudgetCard(Column2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer Column3 = (Composer) p0;
                ((Integer) p1).intValue();
                CalcScreenKt.HalfDivisionCard(Column3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer Column4 = (Composer) p0;
                ((Integer) p1).intValue();
                CalcScreenKt.GponWavelengthsCard(Column4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer Column5 = (Composer) p0;
                ((Integer) p1).intValue();
                HomeScreen.DeviceVerifiedBadge(Column5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer Row2 = (Composer) p0;
                int rowChanged = (Integer) p1;
                // The body runs when the low two bits are not exactly 2 or when bit 1 forces it;
                // with rowChanged = 2 the first argument is false and the Text may be skipped.
                if (Row2.shouldExecute((rowChanged & 3) != 2, rowChanged & 1)) {
                    // The trace event brackets only the Text call and is recorded only while a
                    // trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(216881780, rowChanged, -1, "ru.prrsi.montazhnik.ui.screens.BadgedCounter.<anonymous> (HomeScreen.kt:1109)");
                    }
                    // pad gets the flags value and a non-breaking space as both other arguments;
                    // the result is drawn bold in labelSmall, onError color, padded 4 dp across
                    // and 1 dp down.
                    TextKt.Text_Nvy7gAk(ComposeStateHelper.pad(this.flags, "\u00a0", "\u00a0"), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(4), Dp.constructor_impl(1)), MaterialTheme.INSTANCE.getColorScheme(Row2, MaterialTheme.$stable).getOnError_0d7_KjU(), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(Row2, MaterialTheme.$stable).getLabelSmall(), Row2, 1572912, 0, 131000);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer jumps past this group and the earlier output
                    // stays in place.
                    Row2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer Row3 = (Composer) p0;
                ((Integer) p1).intValue();
                JobStackScreenKt.emptyStackCard(Row3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer content = (Composer) p0;
                ((Integer) p1).intValue();
                RoadScreenKt.OfflineBanner(content, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Every kind not matched above lands here; flags becomes the single format argument of
            // the splice_node_dialog_title string.
            default:
                Composer AlertDialog = (Composer) p0;
                int dialogChanged = (Integer) p1;
                if (AlertDialog.shouldExecute((dialogChanged & 3) != 2, dialogChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1423496658, dialogChanged, -1, "ru.prrsi.montazhnik.ui.screens.AddSpliceNodeDialog.<anonymous> (SpliceGraphScreen.kt:318)");
                    }
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.splice_node_dialog_title, new Object[]{this.flags}, AlertDialog, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, AlertDialog, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    AlertDialog.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
