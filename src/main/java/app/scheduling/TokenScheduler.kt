/*
 * Keeps at most one delayed timeout per ConfigUpdate token on the scheduler's Handler; schedule
 * replaces any earlier one and cancel removes it.
 */
package app.scheduling

import android.os.Handler
import app.adapter.DispatchRunnable
import handlers.HandlerScheduler
import listener.ScheduleListener
import tokens.ConfigUpdate
import java.util.concurrent.TimeUnit

//логика для токенов
class TokenScheduler(private val scheduler: HandlerScheduler, private val listener: ScheduleListener) {
    private val pending = LinkedHashMap<ConfigUpdate, Runnable>()
    private val lock = Any()
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)

    fun schedule(token: ConfigUpdate) {
        val timeoutHandler = DispatchRunnable(27, this, token)
        synchronized(lock) {
            // Re-scheduling a token pulls its old runnable, so only the newest 90-minute timeout
            // stays posted.
            val previous = pending.put(token, timeoutHandler)
            if (previous != null) {
                (scheduler.handler as Handler).removeCallbacks(previous)
            }
            (scheduler.handler as Handler).postDelayed(timeoutHandler, timeoutMillis)
        }
    }

    fun cancel(token: ConfigUpdate) {
        val timeoutHandler = synchronized(lock) {
            pending.remove(token)
        }
        // A second cancel, or one for an unknown token, finds nothing in the map and does nothing.
        if (timeoutHandler != null) {
            (scheduler.handler as Handler).removeCallbacks(timeoutHandler)
        }
    }
}
