/*
 * Supplies the content of three navigation destinations as a Function4 that takes the
 * AnimatedContentScope, the NavBackStackEntry, the Composer and the changed flags. Kind 0 shows
 * MentorScreen, kind 1 shows GateScreen when a LicenseManager is present, and kind 2 shows
 * BarcodeScannerScreen. Each constructor fixes the kind and packs its values into three untyped
 * capture fields, which invoke casts back to the types that kind expects. Within a branch,
 * callbacks are remembered in the composer in a fixed order and rebuilt only when the values they
 * capture change.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.compose.layout.ShapeHelpers;
import app.license.LicenseManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.lazy.layout.LazyLayoutMultiActionLambda;
import app.screens2.BarcodeScannerScreenKt;
import app.screens2.GateScreenKt;
import app.screens2.MentorScreenComponents;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import storage.UserProfileStore;

public final class NavComposable implements Function4 {
    // Selects which destination body invoke renders.
    public final int kind;
    /**
     * Holds the LicenseManager for kind 1, which may be null, a String for kind 0 and the
     * CoroutineScope for kind 2.
     */
    public final Object firstCapture;
    public final NavHostController navController;
    /**
     * Holds a String for kind 0, the Function1 for kind 1 and the UserProfileStore for kind 2.
     */
    public final Object secondCapture;
    /**
     * Holds the Function0 for kinds 0 and 1 and the Context for kind 2.
     */
    public final Object thirdCapture;

    /**
     * The three constructors take different parameter types, so the overload chosen at the call
     * site also decides the kind.
     */
    public NavComposable(LicenseManager licenseManager, NavHostController navController2, Function1 valueCallback, Function0 clickAction) {
        this.kind = 1;
        this.firstCapture = licenseManager;
        this.navController = navController2;
        this.secondCapture = valueCallback;
        this.thirdCapture = clickAction;
    }

    /**
     * str goes to firstCapture and str2 to secondCapture, and they become MentorScreen's second
     * and fourth arguments.
     */
    public NavComposable(NavHostController navController2, String str, Function0 clickAction, String str2) {
        this.kind = 0;
        this.navController = navController2;
        this.firstCapture = str;
        this.thirdCapture = clickAction;
        this.secondCapture = str2;
    }

    public NavComposable(NavHostController navController2, CoroutineScope coroutineScope, UserProfileStore userProfileStore, Context context) {
        this.kind = 2;
        this.navController = navController2;
        this.firstCapture = coroutineScope;
        this.secondCapture = userProfileStore;
        this.thirdCapture = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The captures are read once and then cast per branch. A capture of the wrong type throws
        // ClassCastException, so kind and constructor must stay matched.
        Object obj = this.firstCapture;
        Object obj2 = this.secondCapture;
        Object obj3 = this.thirdCapture;
        switch (kind) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer $composer = (Composer) p3;
                // The returned flags are used only as the trace event's flags, not to decide
                // skipping.
                int $dirty = ShapeHelpers.requireScopedValue((Integer) p4, animatedContentScope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(563578461, $dirty, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:772)");
                }
                NavHostController navController2 = this.navController;
                // The back action is rebuilt only when the NavHostController instance changes or the
                // slot is still empty. Otherwise recompositions reuse the same instance, so
                // MentorScreen sees a stable argument.
                boolean invalid$iv = $composer.changedInstance(navController2);
                Object value$iv = $composer.rememberedValue();
                if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                    NavActionCallback onBackAction = new NavActionCallback(navController2, 3);
                    $composer.updateRememberedValue(onBackAction);
                    value$iv = onBackAction;
                }
                // The remembered back action comes first, followed by the two strings and the
                // click action stored by the kind 0 constructor.
                MentorScreenComponents.MentorScreen((Function0) value$iv, (String) obj, (Function0) obj3, (String) obj2, $composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) p1;
                NavBackStackEntry entry2 = (NavBackStackEntry) p2;
                Composer $composer2 = (Composer) p3;
                int $dirty2 = ShapeHelpers.requireScopedValue((Integer) p4, animatedContentScope2, "$this$composable", entry2, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942243792, $dirty2, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:387)");
                }
                LicenseManager licenseManager = (LicenseManager) obj;
                // When the LicenseManager is null nothing renders; the empty group with its own
                // key still keeps the slot table consistent.
                if (licenseManager != null) {
                    // The two branches use different group keys, so switching between a null and a
                    // non-null LicenseManager never reuses the other branch's remembered slots.
                    $composer2.startReplaceGroup(1521496536);
                    NavHostController navController3 = this.navController;
                    boolean invalid$iv2 = $composer2.changedInstance(navController3);
                    Object value$iv2 = $composer2.rememberedValue();
                    if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                        // NavigateAction2 kind 11 becomes onCreateReport and is rebuilt only for a
                        // new NavHostController instance.
                        NavigateAction2 reportAction = new NavigateAction2(navController3, 11);
                        $composer2.updateRememberedValue(reportAction);
                        value$iv2 = reportAction;
                    }
                    Function0 onCreateReport = (Function0) value$iv2;
                    Function1 valueCallback = (Function1) obj2;
                    NavHostController navController4 = this.navController;
                    // changed compares the callback by equality and changedInstance compares the
                    // controller by identity. The non-short-circuit | makes both calls run, since
                    // each consumes its own slot and skipping one would shift the slots after it.
                    boolean invalid$iv3 = $composer2.changed(valueCallback) | $composer2.changedInstance(navController4);
                    Object value$iv3 = $composer2.rememberedValue();
                    if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                        // NavigateAction captures both the callback and the controller, which is
                        // why both feed the check above.
                        value$iv3 = new NavigateAction(valueCallback, navController4, 1);
                        $composer2.updateRememberedValue(value$iv3);
                    }
                    // The flags word carries LicenseManager.$stable for the first argument, and
                    // the replace group is closed right after the call.
                    GateScreenKt.GateScreen(licenseManager, onCreateReport, (Function1) value$iv3, (Function0) obj3, $composer2, LicenseManager.$stable);
                    $composer2.endReplaceGroup();
                } else {
                    $composer2.startReplaceGroup(1504677362);
                    $composer2.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) p1;
                NavBackStackEntry entry3 = (NavBackStackEntry) p2;
                Composer $composer3 = (Composer) p3;
                int $dirty3 = ShapeHelpers.requireScopedValue((Integer) p4, animatedContentScope3, "$this$composable", entry3, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1955049502, $dirty3, -1, "com.example.fieldapp.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:807)");
                }
                NavHostController navController5 = this.navController;
                // The back action is a NavActionCallback of kind 2, keyed only on the controller
                // instance.
                boolean invalid$iv4 = $composer3.changedInstance(navController5);
                Object value$iv4 = $composer3.rememberedValue();
                if (invalid$iv4 || value$iv4 == Composer.Companion.getEmpty()) {
                    NavActionCallback backAction = new NavActionCallback(navController5, 2);
                    $composer3.updateRememberedValue(backAction);
                    value$iv4 = backAction;
                }
                Function0 onBack = (Function0) value$iv4;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                UserProfileStore userProfileStore = (UserProfileStore) obj2;
                Context context = (Context) obj3;
                NavHostController navController6 = this.navController;
                // All four instances are checked with | so that each records its slot. Any of them
                // changing, e.g. a different Context instance, rebuilds the result handler.
                boolean invalid$iv5 = $composer3.changedInstance(coroutineScope) | $composer3.changedInstance(userProfileStore) | $composer3.changedInstance(context) | $composer3.changedInstance(navController6);
                Object value$iv5 = $composer3.rememberedValue();
                if (invalid$iv5 || value$iv5 == Composer.Companion.getEmpty()) {
                    // LazyLayoutMultiActionLambda kind 5 receives the scope, store, context and
                    // controller, and it becomes BarcodeScannerScreen's Function1 callback.
                    LazyLayoutMultiActionLambda onResult = new LazyLayoutMultiActionLambda(coroutineScope, userProfileStore, context, navController6, 5);
                    $composer3.updateRememberedValue(onResult);
                    value$iv5 = onResult;
                }
                BarcodeScannerScreenKt.BarcodeScannerScreen(onBack, (Function1) value$iv5, $composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
