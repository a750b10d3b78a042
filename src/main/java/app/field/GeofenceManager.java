/*
 * Registers one circular geofence, centred on the device's last known location, with Play Services
 * geofencing, and receives its transitions through a broadcast receiver registered on the
 * application context. startMonitoring builds the request, registers the receiver and a
 * PendingIntent, and sends synchronous or asynchronous failures to retry. retry schedules another
 * attempt on a main-thread handler. stopMonitoring cancels pending attempts, advances the session
 * counter so late results from earlier attempts are ignored, removes the geofence and unregisters
 * the receiver. isMonitoring, retryCount and session are shared by these methods and the task
 * listeners, and all of them run on the main thread.
 */
package app.field;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import app.screens.SafetyStateAction;
import kotlin.jvm.functions.Function0;
import ru.prrsi.montazhnik.security.GeofenceManager$geofenceReceiver$1;

/**
 * Holds geofence monitoring state, the location client and the callbacks
 * used when the device is inside or outside the area.
 * The work zone is a circle of {@link #ZONE_RADIUS_M} around the device's last fix when
 * monitoring starts. Entering it runs onInside; leaving it runs onOutside, then onExit (the hard
 * block).
 */
public final class GeofenceManager {
    public static final String ACTION_GEOFENCE = "ru.prrsi.montazhnik.action.GEOFENCE";
    public static final float ZONE_RADIUS_M = 200.0f;
    public static final int MAX_RETRIES = 3;
    public static final long RETRY_DELAY_MS = 30_000L;
    public final Context context;
    public final SafetyStateAction onInside;
    public final SafetyStateAction onOutside;
    public final Function0 onExit;
    public final GeofencingClient locationClient;
    public final Handler handler;
    public final GeofenceManager$geofenceReceiver$1 geofenceReceiver;
    public boolean isMonitoring;
    public int retryCount;
    private int session;
    public static final int $stable = 8;
    public static final GeofenceCompanion Companion = new GeofenceCompanion();

    public GeofenceManager(Context context, SafetyStateAction onInside, SafetyStateAction onOutside, Function0 onExit) {
        this.context = context.getApplicationContext();
        this.onInside = onInside;
        this.onOutside = onOutside;
        this.onExit = onExit;
        Api api = LocationServices.API;
        locationClient = new GeofencingClient(context);
        // Handler on the main looper, so delayed retries, and the startMonitoring calls they
        // trigger, run on the main thread.
        handler = new Handler(Looper.getMainLooper());
        geofenceReceiver = new GeofenceManager$geofenceReceiver$1(this);
    }

    /**
     * Registers the work zone around the last GPS (else network) fix. Without a fix or without
     * the location permission it tries again every {@link #RETRY_DELAY_MS}, at most
     * {@link #MAX_RETRIES} times.
     */
    public final void startMonitoring() {
        // isMonitoring becomes true only inside the success listener, so this guard does not cover
        // the time while an addGeofences call is still pending.
        if (this.isMonitoring) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            // Tries GPS first and falls back to the network provider. Either can return null if it
            // has no cached fix. Without the location permission this call throws
            // SecurityException, which the catch below turns into a retry.
            Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (fix == null) {
                // Thrown so that the missing-fix case takes the same catch-and-retry path as the
                // other synchronous failures.
                throw new IllegalStateException("no location fix");
            }
            Geofence zone = new Geofence.Builder().setRequestId("work_zone")
                    .setCircularRegion(fix.getLatitude(), fix.getLongitude(), ZONE_RADIUS_M)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();
            // INITIAL_TRIGGER_ENTER makes Play Services report an enter transition right away if
            // the device is already inside the zone when the geofence is added.
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).addGeofence(zone).build();
            IntentFilter filter = new IntentFilter(ACTION_GEOFENCE);
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
            // cannot send it broadcasts. Older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(this.geofenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(this.geofenceReceiver, filter);
            }
            // Mutable, so that Play Services can add the transition to the intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0,
                    new Intent(ACTION_GEOFENCE).setPackage(this.context.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // Captures the current session. stopMonitoring increments session, so a result that
            // arrives after a stop is dropped. For example: start in session 0, stop moves it to
            // 1, and a late success sees 0 != 1 and leaves isMonitoring false.
            final int started = this.session;
            this.locationClient.addGeofences(request, pendingIntent)
                    .addOnSuccessListener(result -> {
                        if (started != this.session) {
                            return;
                        }
                        this.isMonitoring = true;
                        // A successful registration resets the retry budget for later failures.
                        this.retryCount = 0;
                    })
                    .addOnFailureListener(e -> {
                        if (started == this.session) {
                            retry(e);
                        }
                    });
        } catch (Exception e) {
            // Catches synchronous failures such as no fix, a SecurityException or a null
            // LocationManager, and routes them to the same retry path as asynchronous ones.
            retry(e);
        }
    }

    /** Stops watching the work zone (the activity that started it is gone). */
    public final void stopMonitoring() {
        // A null token removes every pending callback on this handler, including retries scheduled
        // by retry.
        this.handler.removeCallbacksAndMessages(null);
        this.session++;
        this.isMonitoring = false;
        // Builds a PendingIntent with the same action, package and request code 0 as the one used
        // when registering. PendingIntent matching therefore finds the registered one, and
        // removeGeofences removes that geofence.
        this.locationClient.removeGeofences(PendingIntent.getBroadcast(this.context, 0,
                new Intent(ACTION_GEOFENCE).setPackage(this.context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after a failed start that already unregistered it, so the exception is
        // swallowed.
        try {
            this.context.unregisterReceiver(this.geofenceReceiver);
        } catch (IllegalArgumentException notRegistered) {
        }
    }

    /**
     * Logs the failure and unregisters the receiver from this attempt, so the next startMonitoring
     * can register it again. It then reschedules while retryCount < MAX_RETRIES. Counting from
     * zero, that is at most three retries after the first attempt, four attempts in all. Only a
     * successful registration resets retryCount.
     */
    private void retry(Exception e) {
        Log.w("GeofenceManager", "monitoring not started: " + e.getMessage());
        try {
            this.context.unregisterReceiver(this.geofenceReceiver);
        } catch (IllegalArgumentException notRegistered) {
        }
        if (this.retryCount < MAX_RETRIES) {
            this.retryCount++;
            this.handler.postDelayed(this::startMonitoring, RETRY_DELAY_MS);
        }
    }
}
