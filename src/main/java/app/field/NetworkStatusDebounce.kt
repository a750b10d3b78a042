package app.field

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Delivers the network status that [ConnectivityCallback] kind 0 leaves in [pending] to [deliver]
 * after a short wait, until [done] is set (ForegroundNotificationCoroutine kind 4, moved here; the
 * connectivity monitor of ListContentDispatcher kind 7 launches it).
 */
class NetworkStatusDebounce(
    private val done: Ref.BooleanRef,
    private val pending: Ref.ObjectRef<Any?>,
    private val deliver: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Delivers a pending value after a short wait unless stopped meanwhile.
        while (true) {
            // Polled every 200 ms, so stopping takes effect within one poll interval.
            if (done.element) {
                return
            }
            val value = pending.element as Boolean?
            if (value != null) {
                // Waits 400 ms, then rechecks done, so a stop during the wait suppresses
                // delivery.
                delay(400L)
                val latest = pending.element as Boolean? ?: value
                if (!done.element) {
                    deliver(latest)
                }
                // Cleared even when delivery was skipped, so a stale value is never
                // delivered later.
                if (pending.element == latest) {
                    pending.element = null
                }
            }
            delay(200L)
        }
    }
}
