package app.screens2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.fieldwork.OrderItem
import app.fieldwork.WorkOrderStore
import app.navigation.NavEntryContent
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content; [kind] 0 draws one order list item, any other value
 * draws the content of a navigation back stack entry.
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
                // The low bits (mask 6) of changed describe the scope argument. If neither is set,
                // composer.changed decides: 4 means changed and 2 means unchanged.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x30 do the same for index, where 32 means changed and 16 means unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The body is skipped only when dirty masked with 0x93 equals 146. That means both
                // arguments are flagged unchanged (2 and 16), along with the 128 bit. The low bit
                // is passed to shouldExecute as its second argument.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                        )
                    }
                    // index must be within source; an out-of-range index throws.
                    val order = (source as List<*>)[index] as OrderItem
                    composer.startReplaceGroup(-1939196725)
                    // Selection compares addresses, so orders that share an address are all shown
                    // as selected.
                    val isSelectedOrder = order.address == (trackedState.value as String?)
                    val createdAt = order.createdAtMs
                    val locale = Locale.getDefault()
                    val dateText = SimpleDateFormat("dd.MM.yyyy HH:mm", locale).format(Date(createdAt))
                    // The click action is rebuilt only when the order, scope or store instance
                    // changes. trackedState and observedState are not part of this check.
                    val invalid = composer.changedInstance(order) or
                            composer.changedInstance(key as CoroutineScope) or
                            composer.changedInstance(holder as WorkOrderStore)
                    var onAccept = composer.rememberedValue()
                    if (invalid || onAccept == Composer.Empty) {
                        val coroutineScope = key as CoroutineScope
                        val store = holder as WorkOrderStore
                        val extraState = observedState as MutableState<*>
                        val selectedState = trackedState
                        val action = SelectOrderAction(order, coroutineScope, selectedState, store, extraState)
                        composer.updateRememberedValue(action)
                        onAccept = action
                    }
                    OrderCard(
                        order,
                        isSelectedOrder,
                        dateText,
                        onAccept as () -> Unit,
                        composer,
                        OrderItem.`$stable` or 0x6000
                    )
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val animatedContentScope = scopeArg as AnimatedContentScope
                var navBackStackEntry = itemArg as NavBackStackEntry?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        820763100,
                        changed,
                        -1,
                        "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:688)"
                    )
                }
                val isCurrentState =
                    (source as SeekableTransitionState<*>).currentState == (key as NavBackStackEntry?)
                // When the transition is not at key and trackedState is false, the entry is looked
                // up again in the back stack. If the entry has left the back stack, nothing is
                // drawn.
                if (!(trackedState.value as Boolean) && !isCurrentState) {
                    // Use the matching entry still present in the back stack, or none.
                    val backStack = observedState.value as List<*>
                    navBackStackEntry = backStack.lastOrNull { navBackStackEntry == it } as NavBackStackEntry?
                }
                // Both paths open a replace group, so the single endReplaceGroup below always has
                // a match.
                if (navBackStackEntry == null) {
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    navBackStackEntry.LocalOwnersProvider(
                        holder as SaveableStateHolder,
                        rememberComposableLambda(
                            -1263531443,
                            true,
                            NavEntryContent(navBackStackEntry, animatedContentScope),
                            composer,
                            54
                        ),
                        composer,
                        384
                    )
                }
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
