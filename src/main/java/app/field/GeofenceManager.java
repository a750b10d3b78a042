package app.field;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.parcel.creator.g;
import androidx.compose.animation.core.b_2;
import app.screens.SafetyStateAction;
import o5.c_2;
import ru.prrsi.montazhnik.security.GeofenceManager$geofenceReceiver$1;
import t5.e_2;

/**
 * Holds geofence monitoring state, the location client and the callbacks
 * used when the device is inside or outside the area.
 */
public final class GeofenceManager {
    public final SafetyStateAction onInside;
    public final SafetyStateAction onOutside;
    public final b_2 animator;
    public final c_2 locationClient;
    public final Handler handler;
    public boolean isMonitoring;
    public int retryCount;
    public static final int $stable = 8;
    public static final GeofenceCompanion Companion = new GeofenceCompanion();

    /**
     * The monitoring flag starts false and the retry count starts at zero.
     */
    public GeofenceManager(Context context, SafetyStateAction onInside, SafetyStateAction onOutside, b_2 animator) {
        this.onInside = onInside;
        this.onOutside = onOutside;
        this.animator = animator;
        g api = e_2.API;
        locationClient = new c_2(context);
        // Bound to the main looper, so anything posted through this handler runs on the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
        new GeofenceManager$geofenceReceiver$1(this);
    }
}
