/*
 * Renders the lock-screen destination. It reads the target route from the back-stack entry's
 * arguments, and when a PinManager is present it remembers four callbacks and shows LockScreen.
 * The PinManager, controller and back action are fixed at construction, while invoke receives the
 * animated scope, entry, Composer and flags from the navigation host. Without a PinManager the
 * destination emits an empty group and nothing appears.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.core.b_2;
import androidx.compose.foundation.text.modifiers.PinManagerLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryArguments;
import androidx.navigation.NavHostController;
import app.screens2.LockScreenKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import storage.PinManager;

public final class TargetNavContent implements Function4 {
    /**
     * May be null, and a null value skips LockScreen entirely.
     */
    public final PinManager entry;
    public final NavHostController navController;
    public final Function0 onBack;

    public TargetNavContent(PinManager pinManager, NavHostController navController2, Function0 clickAction) {
        this.entry = pinManager;
        this.navController = navController2;
        this.onBack = clickAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
        NavBackStackEntry entry2 = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        // The returned flags are used only for the trace event.
        int $dirty = ShapeHelpers.requireScopedValue((Integer) p4, animatedContentScope, "$this$composable", entry2, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(555202319, $dirty, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:406)");
        }
        BaseBundle it = NavBackStackEntryArguments.getArguments(entry2);
        // A missing bundle and a missing "target" key both end as null, then "home"; a bundle with
        // target "fuel" keeps "fuel".
        String safeNavigate = it != null ? it.getString("target") : null;
        if (safeNavigate == null) {
            safeNavigate = "home";
        }
        PinManager pinManager = this.entry;
        if (pinManager != null) {
            // The two branches use distinct group keys, so their slots stay apart when the
            // PinManager flips between null and set.
            $composer.startReplaceGroup(113385698);
            boolean invalid$iv = $composer.changedInstance(pinManager);
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                // PinEntryHandler kinds 0 and 1 wrap the same PinManager and become onSuccess and
                // onForgotPin, each rebuilt only for a new PinManager instance.
                PinEntryHandler successHandler = new PinEntryHandler(pinManager, 0);
                $composer.updateRememberedValue(successHandler);
                value$iv = successHandler;
            }
            Function1 onSuccess = (Function1) value$iv;
            NavHostController navController2 = this.navController;
            // The target string is part of the key and is compared by equality, so navigating here
            // with a different target rebuilds the navigation callback.
            boolean invalid$iv2 = $composer.changedInstance(navController2) | $composer.changed(safeNavigate);
            Object value$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                // b_2 kind 12 is built from the controller and the resolved target, and it is
                // passed as the Function0 onNavigateToTarget.
                b_2 runnable = new b_2(12, navController2, safeNavigate);
                $composer.updateRememberedValue(runnable);
                value$iv2 = runnable;
            }
            Function0 onNavigateToTarget = (Function0) value$iv2;
            PinManager pinManager2 = this.entry;
            boolean invalid$iv3 = $composer.changedInstance(pinManager2);
            Object value$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                PinEntryHandler forgotPinHandler = new PinEntryHandler(pinManager2, 1);
                $composer.updateRememberedValue(forgotPinHandler);
                value$iv3 = forgotPinHandler;
            }
            Function1 onForgotPin = (Function1) value$iv3;
            PinManager pinManager3 = this.entry;
            boolean invalid$iv4 = $composer.changedInstance(pinManager3);
            Object value$iv4 = $composer.rememberedValue();
            if (invalid$iv4 || value$iv4 == Composer.Companion.getEmpty()) {
                // PinManagerLambda kind 13 becomes LockScreen's last callback, passed after
                // onBack.
                PinManagerLambda pinAction = new PinManagerLambda(pinManager3, 13);
                $composer.updateRememberedValue(pinAction);
                value$iv4 = pinAction;
            }
            // The fourth argument is left to its default (the PIN check), default mask bit 3.
            LockScreenKt.LockScreen(onSuccess, onNavigateToTarget, onForgotPin, null, this.onBack, (Function0) value$iv4, $composer, 0, 8);
            $composer.endReplaceGroup();
        } else {
            // Empty group for the null case, so nothing renders.
            $composer.startReplaceGroup(95708723);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
