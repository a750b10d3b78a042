package app.callbacks

import consumers.ConsumerWrapper
import results.EventResult
import results.ListenerRegistry
import scheduling.ScheduleListener

/**
 * [ConsumerWrapper] whose behaviour depends on [mode]:
 * 0 forwards to the consumer held in [target],
 * 1 hands the result (or a failure result for null) to the [ScheduleListener] in [target],
 * any other value delivers the result to all consumers pending under the key in [target].
 */
class ListenerCallback(var target: Any? = null, val mode: Int = 0) : ConsumerWrapper {

    override fun accept(data: Any?) {
        when (mode) {
            0 -> {
                // With mode 0 and no target set, this throws NullPointerException instead of
                // silently dropping the data.
                val l = target as ConsumerWrapper?
                    ?: throw NullPointerException("Listener is not set.")
                l.accept(data)
            }

            1 -> {
                // A null result becomes EventResult(-3), so the ScheduleListener never receives
                // null.
                val safe = (data as EventResult?) ?: EventResult(-3)
                (target as ScheduleListener).onResult(safe)
            }

            else -> {
                val r = data as EventResult?
                val k = target as String
                // The list is looked up and removed under the registry lock, so only one caller
                // gets it; consumers then run outside the lock.
                val list = synchronized(ListenerRegistry.lock) {
                    val m = ListenerRegistry.pending
                    // With no pending entry for the key there is nothing to deliver.
                    val l = m[k] as ArrayList<*>? ?: return
                    m.remove(k)
                    l
                }
                for (it in list) {
                    (it as ConsumerWrapper).accept(r)
                }
            }
        }
    }
}
