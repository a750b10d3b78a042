/*
 * Draws either the biometric screen or the launch screen, chosen by a kind that the constructor in
 * use fixes to 0 or 1. Both branches ignore the first two invoke arguments and take the Composer
 * and changed bits from the last two. They remember navigation callbacks keyed on the
 * NavHostController before calling the screen. The biometric branch also keys its first callback
 * on the Function1 in onClick, wrapping it with the controller in a NavigateAction. The launch
 * branch passes onBack and onClick straight through and adds four remembered NavClickAction
 * callbacks.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.screens2.BiometricScreenKt;
import app.screens2.LaunchScreenKt;

/**
 * Lambda implementation for navigation Compose content lambdas.
 */
public final class AnimatedTransitionLambda implements Function4 {
    /**
     * Two constructors fix the kind: 0 for the biometric screen and 1 for the launch screen.
     * onClick holds a Function1 for kind 0 and a Function0 for kind 1. invoke casts it back
     * by kind, so the constructor and the kind must match or the cast throws.
     */
    public final int kind;
    /**
     * Passed as the first argument to the screen in both branches.
     */
    public final boolean screenFlag;
    /**
     * Handed straight to the screen without being remembered. It is the biometric screen's last
     * callback and the launch screen's second argument.
     */
    public final Function0 onBack;
    public final androidx.navigation.NavHostController navigator;
    public final kotlin.Function onClick;

    /**
     * Kind 0 constructor: the Function1 goes into onClick and the Function0 into onBack.
     */
    public AnimatedTransitionLambda(boolean z, Function1 valueCallback, androidx.navigation.NavHostController navController, Function0 clickAction) {
        this.kind = 0;
        this.screenFlag = z;
        this.onClick = valueCallback;
        this.navigator = navController;
        this.onBack = clickAction;
    }

    /**
     * Kind 1 constructor: the first Function0 becomes onBack and the last becomes onClick, the
     * reverse of their positions in the kind 0 constructor.
     */
    public AnimatedTransitionLambda(boolean z, Function0 clickAction, androidx.navigation.NavHostController navController, Function0 clickAction2) {
        this.kind = 1;
        this.screenFlag = z;
        this.onBack = clickAction;
        this.navigator = navController;
        this.onClick = clickAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only 0 and 1 can occur, since both constructors set the kind. The default branch
        // therefore serves kind 1 alone.
        switch (this.kind) {
            case 0: {
                Function1 onSelectAction = (Function1) this.onClick;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1855277393, intValue, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:379)");
                }
                // The NavigateAction is rebuilt when either the callback or the controller
                // changes. The non-short-circuit | makes both change checks run, so both slots are
                // consumed on every composition.
                boolean changed = composer.changed((Object) onSelectAction);
                androidx.navigation.NavHostController navController = this.navigator;
                boolean changed2 = changed | composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(onSelectAction, navController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                androidx.navigation.NavHostController navController2 = this.navigator;
                boolean changed3 = composer.changedInstance(navController2);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // This callback has its own slot keyed only on the controller, so a new
                    // onClick callback does not rebuild it.
                    rememberedValue2 = new NavActionCallback(navController2, 10);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 clickAction = this.onBack;
                boolean screenFlag = this.screenFlag;
                // The remembered NavigateAction is the biometric prompt callback, NavActionCallback
                // kind 10 (the gate) the sign-in without biometrics, onBack the exit.
                BiometricScreenKt.BiometricScreen(screenFlag, (Function1) rememberedValue, (Function0) rememberedValue2, clickAction, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Cast to Function0 here, matching what the kind 1 constructor stored.
                Function0 onSettingsClick = (Function0) this.onClick;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1493746699, intValue2, -1, "ru.prrsi.montazhnik.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:327)");
                }
                androidx.navigation.NavHostController navController3 = this.navigator;
                boolean changed4 = composer2.changedInstance(navController3);
                Object rememberedValue3 = composer2.rememberedValue();
                if (changed4 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // Four remembered actions follow, built with NavClickAction kinds 24 to 27,
                    // each in its own slot in this order.
                    rememberedValue3 = new NavClickAction(navController3, 24);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                androidx.navigation.NavHostController navController4 = this.navigator;
                boolean changed5 = composer2.changedInstance(navController4);
                Object rememberedValue4 = composer2.rememberedValue();
                if (changed5 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavClickAction(navController4, 25);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                androidx.navigation.NavHostController navController5 = this.navigator;
                boolean changed6 = composer2.changedInstance(navController5);
                Object rememberedValue5 = composer2.rememberedValue();
                if (changed6 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavClickAction(navController5, 26);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                androidx.navigation.NavHostController navController6 = this.navigator;
                boolean changed7 = composer2.changedInstance(navController6);
                Object rememberedValue6 = composer2.rememberedValue();
                if (changed7 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavClickAction(navController6, 27);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                // LaunchScreen argument order is flag, onBack, kind 24 action, onClick, then kinds
                // 25, 26 and 27. The trailing 0 is the changed-bits argument.
                LaunchScreenKt.LaunchScreen(this.screenFlag, this.onBack, (Function0) rememberedValue3, onSettingsClick, (Function0) rememberedValue4, (Function0) rememberedValue5, (Function0) rememberedValue6, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
