package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.fieldwork.WorkOrder as OrderItem
import app.fieldwork.WorkOrderStore
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content; [kind] 0 draws one order list item. The other kind (navigation's NavHost
 * entry content) is dropped (README) and refused.
 */
class ContentLambda(
    val source: Any?,
    val key: Any?,
    val holder: Any?,
    val trackedState: MutableState<*>,
    val observedState: State<*>,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, itemArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val scope = scopeArg as LazyItemScope
                val index = (itemArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the low two bits of changed are 0, the caller left the scope's state open,
                // so the composer compares the scope itself and records 4 if it differs or 2 if it
                // is the same; otherwise the caller's bits are kept as they are. For example,
                // changed = 0 with an equal scope gives dirty = 2.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x30 play the same role for index, adding 32 when it differs from the last
                // composition and 16 when it is equal, so changed = 0 with both arguments equal
                // gives dirty = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The body is skipped only when dirty masked with 0x93 equals 146. That means both
                // arguments are flagged unchanged (2 and 16), along with the 128 bit, and the
                // composer is skipping.
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                        )
                    }
                    // source must be a List whose element at index is an OrderItem; an index
                    // outside the list throws here.
                    val order = (source as List<*>)[index] as OrderItem
                    composer.startReplaceGroup(-1939196725)
                    // The card counts as selected when this order's address equals the String held
                    // in trackedState, so a null state value matches only a null address.
                    val isSelectedOrder = order.address == (trackedState.value as String?)
                    val createdAt = order.createdAtMs
                    val locale = Locale.getDefault()
                    // The date text is rebuilt on each run of the body with the default locale,
                    // for example dd.MM.yyyy HH:mm giving 01.01.1970 00:00 for createdAtMs 0 in a
                    // UTC zone.
                    val dateText = SimpleDateFormat("dd.MM.yyyy HH:mm", locale).format(Date(createdAt))
                    // The non-short-circuit or makes all three changedInstance calls run, which
                    // keeps the composer's slot comparisons in step even when the first one
                    // reports a change.
                    val invalid = composer.changedInstance(order) or
                            composer.changedInstance(key as CoroutineScope) or
                            composer.changedInstance(holder as WorkOrderStore)
                    // The accept action is cached in the composition; it is rebuilt only when the
                    // order, scope or store instance changed or nothing has been stored yet.
                    var onAccept = composer.rememberedValue()
                    if (invalid || onAccept == Composer.Empty) {
                        val coroutineScope = key as CoroutineScope
                        val store = holder as WorkOrderStore
                        // ConnectAction takes both states as mutable, so observedState must really
                        // be a MutableState or this cast throws.
                        val extraState = observedState as MutableState<*>
                        val selectedState = trackedState
                        val action = ConnectAction(order, coroutineScope, selectedState as MutableState<String>, store, extraState as MutableState<Int>)
                        composer.updateRememberedValue(action)
                        onAccept = action
                    }
                    val card: @Composable () -> Unit = { OrderCard(order, isSelectedOrder, dateText, onAccept as () -> Unit) }
                    (card as (Composer, Int) -> Any?).invoke(composer, 0)
                    // This closes the replace group opened before the card, and the two calls must
                    // stay paired.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On a skipped run, the group's earlier output is kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
