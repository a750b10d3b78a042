/*
 * Imitates Play Services geofencing by listening to GPS fixes on the main looper and sending the
 * caller's PendingIntent with a transition extra when a fix crosses a registered circle.
 */
package com.google.android.gms.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.tasks.Task

/*
 * Stand-in for Play Services geofencing (com.google.android.gms:play-services-location, not on
 * Maven Central): the members the app calls. Like the real service, GeofencingClient watches the
 * device's position (here Android's LocationManager, GPS provider) and, when it crosses one of
 * the registered circles, sends the registered PendingIntent with the transition, which
 * GeofencingEvent.fromIntent reads back.
 */

object LocationServices {
    @JvmField val API = Api<Any>("LocationServices.API")
}

class Geofence private constructor(val requestId: String, val latitude: Double, val longitude: Double, val radius: Float, val transitionTypes: Int) {
    class Builder {
        private var id = ""
        private var lat = 0.0
        private var lng = 0.0
        private var radius = 0f
        private var types = 0
        fun setRequestId(requestId: String) = apply { id = requestId }
        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) = apply { lat = latitude; lng = longitude; this.radius = radius }
        /**
         * Ignores the duration, so fences here never expire, whereas Play Services drops a
         * geofence after its expiration duration.
         */
        fun setExpirationDuration(durationMillis: Long) = this
        fun setTransitionTypes(transitionTypes: Int) = apply { types = transitionTypes }
        /**
         * Builds even without a request id, region or transition types, where the Play Services
         * build() throws IllegalArgumentException.
         */
        fun build() = Geofence(id, lat, lng, radius, types)
    }

    companion object {
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val GEOFENCE_TRANSITION_DWELL = 4
        const val NEVER_EXPIRE = -1L
    }
}

class GeofencingRequest private constructor(val geofences: List<Geofence>, val initialTrigger: Int) {
    class Builder {
        private val fences = ArrayList<Geofence>()
        private var trigger = INITIAL_TRIGGER_ENTER
        fun setInitialTrigger(initialTrigger: Int) = apply { trigger = initialTrigger }
        fun addGeofence(geofence: Geofence) = apply { fences.add(geofence) }
        fun build() = GeofencingRequest(fences.toList(), trigger)
    }

    companion object {
        const val INITIAL_TRIGGER_ENTER = 1
        const val INITIAL_TRIGGER_EXIT = 2
    }
}

class GeofencingEvent private constructor(val errorCode: Int, val geofenceTransition: Int) {
    fun hasError() = errorCode != 0

    companion object {
        internal const val EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition"
        internal const val EXTRA_ERROR = "gms_error_code"

        @JvmStatic
        fun fromIntent(intent: Intent): GeofencingEvent? =
            if (!intent.hasExtra(EXTRA_TRANSITION) && !intent.hasExtra(EXTRA_ERROR)) null
            else GeofencingEvent(intent.getIntExtra(EXTRA_ERROR, 0), intent.getIntExtra(EXTRA_TRANSITION, -1))
    }
}

class GeofencingClient(context: Context) {
    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Fails (as Play Services does) without the fine-location permission. */
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void?> {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Task.failed(SecurityException("GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION"))
        }
        val watch = Watch(request, pendingIntent)
        watches.put(pendingIntent, watch)?.let { locationManager.removeUpdates(it) }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, watch, Looper.getMainLooper())
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { watch.onLocationChanged(it) }
        return Task.succeeded(null)
    }

    fun removeGeofences(pendingIntent: PendingIntent): Task<Void?> {
        watches.remove(pendingIntent)?.let { locationManager.removeUpdates(it) }
        return Task.succeeded(null)
    }

    private inner class Watch(val request: GeofencingRequest, val pendingIntent: PendingIntent) : LocationListener {
        private val inside = HashMap<String, Boolean>()

        override fun onLocationChanged(location: Location) {
            for (fence in request.geofences) {
                val distance = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, fence.latitude, fence.longitude, distance)
                val isInside = distance[0] <= fence.radius
                val was = inside.put(fence.requestId, isInside)
                // Only enter and exit are derived, so no dwell transition is ever sent, unlike
                // Play Services with a loitering delay.
                val transition = when {
                    was == null && isInside && request.initialTrigger and GeofencingRequest.INITIAL_TRIGGER_ENTER != 0 -> Geofence.GEOFENCE_TRANSITION_ENTER
                    was == null && !isInside && request.initialTrigger and GeofencingRequest.INITIAL_TRIGGER_EXIT != 0 -> Geofence.GEOFENCE_TRANSITION_EXIT
                    was == false && isInside -> Geofence.GEOFENCE_TRANSITION_ENTER
                    was == true && !isInside -> Geofence.GEOFENCE_TRANSITION_EXIT
                    else -> continue
                }
                if (fence.transitionTypes and transition != 0) {
                    pendingIntent.send(context, 0, Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, transition))
                }
            }
        }
    }

    private companion object {
        val watches = HashMap<PendingIntent, LocationListener>()
    }
}
