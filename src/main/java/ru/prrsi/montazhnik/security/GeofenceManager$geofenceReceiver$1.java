/*
 * Turns each geofencing broadcast into calls on the owning GeofenceManager's callbacks: the event
 * is parsed from the intent, bad events are logged and dropped, and the transition type picks
 * which callbacks run.
 */
package ru.prrsi.montazhnik.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.field.GeofenceManager;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

/**
 * GeofenceManager's receiver of the work-zone transitions: entering resumes the task; leaving
 * pauses it and raises the hard block.
 */
public final class GeofenceManager$geofenceReceiver$1 extends BroadcastReceiver {
    public final GeofenceManager manager;

    public GeofenceManager$geofenceReceiver$1(GeofenceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A missing or failed event is only logged, with its error code or "none", so no callback
        // fires for it.
        if (event == null || event.hasError()) {
            Log.w("GeofenceManager", "geofence event error: " + (event == null ? "none" : event.getErrorCode()));
            return;
        }
        switch (event.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
            // DWELL falls through to ENTER, so staying inside the zone also counts as being
            // inside.
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                this.manager.onInside.invoke();
                return;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                this.manager.onOutside.invoke();
                this.manager.onExit.invoke();
                return;
            default:
                return;
        }
    }
}
