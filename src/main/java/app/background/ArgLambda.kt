/*
 * Casts the two stored arguments to the types that kind needs and runs one step. Kind 0 queues a
 * database task for a session and id, then reschedules work. Kind 1 unregisters a network
 * callback. Any other kind detaches an entry from a tracker.
 */
package app.background

import java.util.UUID

import app.adapter.IndexedTask
import constraints.ChannelEntry
import constraints.ChannelFilter
import network.NetworkCallback
import network.NetworkCallbackController
import network.NetworkHolder
import worklog.LogRegistry
import workruntime.SessionKey
import workruntime.WorkScheduler

// Runs one of three deferred actions, chosen by kind, on the two stored arguments.
class ArgLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val sessionKey = first as SessionKey
            val id = second as UUID
            sessionKey.workDatabase.execute(IndexedTask(4, sessionKey, id))
            // Scheduling starts only after the task has been passed to execute, and it uses the
            // same session's settings, database and schedulers.
            WorkScheduler.schedule(sessionKey.settings, sessionKey.workDatabase, sessionKey.schedulers)
            Unit
        }
        1 -> {
            LogRegistry.get().log(NetworkCallbackController.TAG, "NetworkRequestConstraintController unregister callback")
            (first as NetworkHolder).connectivityManager.unregisterNetworkCallback(second as NetworkCallback)
            Unit
        }
        else -> {
            val filter = first as ChannelFilter
            val entry = second as ChannelEntry
            val batteryTracker = filter.tracker
            val lock = batteryTracker.lock
            synchronized(lock) {
                val set = batteryTracker.listeners
                // Tracking stops only when this call removed the entry and left the set empty, so
                // an unknown entry never stops it; the lock keeps the check and the stop together.
                if (set.remove(entry) && set.isEmpty()) {
                    batteryTracker.stopTracking()
                }
            }
            Unit
        }
    }
}
