/*
 * Restart block for twelve screens that each take a single Function0. $id picks the screen, and
 * invoke calls it again with the captured action, the current Composer and refreshed change flags.
 * Ids 0 to 10 have their own branches, and every other id, including negative ones, falls to the
 * default branch.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentRouter implements Function2 {
    /**
     * Branch selector: 0 to 10 pick the named cases, and 11 or any other value reaches
     * TetheredDemoScreen.
     */
    public final int $id;
    /**
     * Handed unchanged to whichever screen is chosen, as its first argument. The router never
     * calls it itself.
     */
    public final Function0 onAction;
    /**
     * Flags recorded at the original call. invoke sets their lowest bit before passing them on.
     */
    public final int $$changed;

    /**
     * The argument order is changed, id, onAction, so the two ints sit side by side and must not
     * be swapped.
     */
    public ScreenContentRouter(int changed, int id, Function0 onAction) {
        this.$id = id;
        this.onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Composer $composer;
        int changed;
        switch (id) {
            case 0:
                // The Composer arrives as an Object and is cast. The change int is unboxed only as
                // a type check, because the recorded flags are used instead.
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // For recorded flags of 4, updateChangedFlags receives 4 | 1 = 5.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OtdrScreensKt.OtdrImportScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Unlike its neighbours, this screen is reached through OtdrScreens rather than
                // OtdrScreensKt.
                OtdrScreens.SimulatorScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 2:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PredictiveScreenKt.PredictiveScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 3:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PresentationScreenKt.PresentationScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 4:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RewardsStoreScreenKt.RewardsStoreScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 5:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RoadScreenKt.RoadScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 6:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SettingsScreenKt.SettingsScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 7:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SpliceCheckScreenKt.spliceCheckScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 8:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SplitViewScreenKt.SplitViewScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 9:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StpHistoryScreenKt.StpHistoryScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            case 10:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Reached through SwarmDemoComponents rather than a ...ScreenKt holder.
                SwarmDemoComponents.SwarmDemoScreen(this.onAction, $composer, changed);
                return Unit.INSTANCE;
            // Covers id 11 and any unexpected id, so an unknown id shows TetheredDemoScreen
            // instead of throwing.
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TetheredDemoScreenKt.TetheredDemoScreen(this.onAction, $composer, changed);
                // Each branch returns Unit.INSTANCE, the Kotlin no-value result that a Function2
                // has to return as an Object.
                return Unit.INSTANCE;
        }
    }
}
