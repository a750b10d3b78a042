/*
 * Passes only AlertEvent values on to the wrapped downstream collector and silently drops every
 * other value, including null.
 */
package app.alerts

import app.events.AlertEvent
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    val downstream: FlowCollector<Any?>

    init {
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        if (value !is AlertEvent) return
        downstream.emit(value)
    }
}
