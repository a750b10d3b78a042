/*
 * Invoking the object calls AppNavHost with the stored arguments in constructor order, the
 * Composer taken from p1, two recomputed flag words and a zero default mask; p2 is ignored.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.license.LicenseManager;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import storage.PinManager;
import storage.UserProfileStore;
import storage.WorkMode;

/**
 * Restart block for AppNavHost. It holds every argument of the original call so it can run the
 * call again when its recompose scope is invalidated; the last 0 is the default mask (all given).
 */
public final class ScreenInvoker implements Function2 {
    public final NavHostController navController;
    public final Function0 onBack;
    public final String route;
    public final LicenseManager firstCapture;
    public final WorkMode secondCapture;
    public final Function1 thirdCapture;
    public final Function0 fourthCapture;
    public final Function0 fifthCapture;
    public final boolean enabled;
    public final UserProfileStore sixthCapture;
    public final boolean visible;
    public final String label;
    public final Function0 seventhCapture;
    public final Function1 eighthCapture;
    /**
     * Holds the PinManager argument despite its name, and it is passed to AppNavHost in that
     * position.
     */
    public final PinManager entry;
    /**
     * Holds the first word of the caller's changed flags, and invoke sets its low bit before
     * passing it on.
     */
    public final int changedFlags;
    /**
     * Fifteen parameters at three bits each need 45 bits, more than one int holds, so the flags
     * span two words.
     */
    public final int changedFlags1;

    /**
     * Arguments are stored as given, in the order invoke passes them back to AppNavHost, so that
     * order must match AppNavHost's parameter list.
     */
    public ScreenInvoker(NavHostController navController2, Function0 clickAction, String str, LicenseManager licenseManager, WorkMode workMode, Function1 valueCallback, Function0 clickAction2, Function0 clickAction3, boolean z, UserProfileStore userProfileStore, boolean z2, String str2, Function0 clickAction4, Function1 valueCallback2, PinManager pinManager, int i, int i2) {
        this.navController = navController2;
        this.onBack = clickAction;
        this.route = str;
        this.firstCapture = licenseManager;
        this.secondCapture = workMode;
        this.thirdCapture = valueCallback;
        this.fourthCapture = clickAction2;
        this.fifthCapture = clickAction3;
        this.enabled = z;
        this.sixthCapture = userProfileStore;
        this.visible = z2;
        this.label = str2;
        this.seventhCapture = clickAction4;
        this.eighthCapture = valueCallback2;
        this.entry = pinManager;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the first word gets | 1, which forces the rerun to execute even when all arguments
        // compare equal; updateChangedFlags adjusts both words before the call.
        AppNavHost.AppNavHost(this.navController, this.onBack, this.route, this.firstCapture, this.secondCapture, this.thirdCapture, this.fourthCapture, this.fifthCapture, this.enabled, this.sixthCapture, this.visible, this.label, this.seventhCapture, this.eighthCapture, this.entry, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), 0);
        return Unit.INSTANCE;
    }
}
