/*
 * Replays a Compose screen call when recomposition is requested. invoke casts the Composer, sets
 * the lowest bit of the flags recorded at creation, runs them through updateChangedFlags and calls
 * the screen picked by $id. Which constructor built the router decides whether content or modifier
 * is filled, and the other field stays null. Ids 0 to 28 each have a branch, and every other id
 * falls to OfflineQueueScreen.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block that recomposes one of thirty screens or components, chosen by $id. Each receives
 * the captured Function0 (ids 4 and 5: the road sign's Modifier) as its only argument.
 */
public final class ScreenRouter implements Function2 {
    /**
     * Must match the constructor that was used: ids 4 and 5 need the Modifier constructor and
     * every other id the Function0 one, or the screen receives null.
     */
    public final int $id;
    /**
     * Null when the Modifier constructor was used.
     */
    public final Function0 content;
    /**
     * Flags from the original call. They never change after construction, so each replay starts
     * from the same value.
     */
    public final int $$changed;
    // Ids 4 and 5 (the road signs) capture the sign's Modifier instead of an action.
    public final Modifier modifier;

    /**
     * Leaves modifier null, so this constructor suits only ids other than 4 and 5.
     */
    public ScreenRouter(int changed, int id, Function0 content) {
        this.$id = id;
        this.content = content;
        this.$$changed = changed;
        this.modifier = null;
    }

    /**
     * Leaves content null, so it fits only ids 4 and 5, whose branches read modifier.
     */
    public ScreenRouter(int changed, int id, Modifier modifier) {
        this.$id = id;
        this.content = null;
        this.$$changed = changed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Composer $composer;
        int changed;
        switch (id) {
            case 0:
                // Every branch repeats the same three steps: it casts the Composer, unboxes the
                // incoming int only to check its type, and refreshes the recorded flags.
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // With recorded flags of 0 this passes 0 | 1 = 1, and with 2 it passes 3.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The captured Function0 is passed as it is. If the Modifier constructor built
                // this router, it is null here.
                AgentRulesScreenKt.AgentRulesScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The switch compares ids directly, so adding a screen means adding a new case
                // without renumbering the others.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ArAssistantScreenKt.ArAssistantScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 2:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BiDashboardScreenKt.biDashboardScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 3:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Ids are plain constants shared with the code that constructs the router, so
                // renumbering a case changes which screen that caller gets.
                BimSlamDemoScreenKt.BimSlamDemoScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 4:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Flag handling for the road signs is the same as for the screens, and only the
                // first argument differs.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Reads modifier, not content, so a router built with the Function0 constructor
                // passes null here.
                BiometricScreenKt.FingerprintRoadSign(this.modifier, $composer, changed);
                return Unit.INSTANCE;
            case 5:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Shares BiometricScreenKt with id 4, and the two ids differ only in which sign
                // function they call.
                BiometricScreenKt.FaceRoadSign(this.modifier, $composer, changed);
                return Unit.INSTANCE;
            case 6:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // From id 6 onward, every branch reads content again.
                BookScreenKt.BookScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 7:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Since the field is final, each replay passes the same content object.
                BrigadeScreenKt.BrigadeScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 8:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Like every branch here, this call gets the Composer second and the refreshed
                // flags third.
                CalcHelpScreenKt.CalcHelpScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 9:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The Composer cast throws ClassCastException if invoke is handed anything other
                // than a Composer.
                ClientCardScreenKt.ClientCardScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 10:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                D2DScreenKt.D2DScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 11:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Reached through DailyLogScreens rather than a ...ScreenKt holder, as are ids 20,
                // 24 and 25.
                DailyLogScreens.DailyLogScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 12:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // DashboardScreenKt also holds StatCard, which ImageVectorContent replays
                // separately.
                DashboardScreenKt.DashboardScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 13:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DataProtectionScreenKt.DataProtectionScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 14:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The incoming int is unboxed and its value discarded, so a null there would throw
                // NullPointerException before the screen is called.
                DegradationScreenKt.DegradationScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 15:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Every branch except 4 and 5 passes content as the first argument.
                DocumentScreenKt.DocumentScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 16:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ElectricalScreenKt.ElectricalScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 17:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // updateChangedFlags runs on every replay, so the screen never receives the raw
                // recorded flags.
                FieldToolsScreenKt.FieldToolsScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 18:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FuelScreenKt.FuelScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 19:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Nothing runs after the screen returns except returning Unit.
                GisScreenKt.GisScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 20:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GlossaryScreens.GlossaryScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 21:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The cases are ordered alphabetically by holder class, which helps when placing a
                // new case, but the switch does not depend on it.
                GponWavelengthsScreenKt.GponWavelengthsScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 22:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // HardwareRouterScreen at id 22 and HardwareScreen at id 23 live in separate
                // holder classes.
                HardwareRouterScreenKt.HardwareRouterScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 23:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HardwareScreenKt.HardwareScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 24:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // This branch replays HomeScreen.LanguageSwitchButton rather than a ...Screen
                // function, still with the captured Function0.
                HomeScreen.LanguageSwitchButton(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 25:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HybridScreens.HybridArchitectureScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 26:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // No branch reads both content and modifier.
                JobStackScreenKt.JobStackScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 27:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MeshPowerScreenKt.MeshPowerScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            case 28:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Called through showOcrScreen, with the same three-argument shape as the other
                // branches.
                OcrScreenKt.showOcrScreen(this.content, $composer, changed);
                return Unit.INSTANCE;
            // Takes id 29 and anything outside 0 to 28, including negative values, so an unknown
            // id shows OfflineQueueScreen instead of failing.
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OfflineQueueScreenKt.OfflineQueueScreen(this.content, $composer, changed);
                // Every branch returns Unit.INSTANCE, because the Function2 contract needs an
                // Object result.
                return Unit.INSTANCE;
        }
    }
}
