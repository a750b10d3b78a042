/*
 * Acts as a single-argument function whose behaviour is one fixed conversion chosen by caseIndex.
 * Some kinds return an identifier or an identity hash of the argument, and some only check its
 * type and return Unit. Two kinds return 700 ms fade transitions, and one tests for null.
 */
package app.screens2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.fieldwork.ReferenceSection
import app.fieldwork.SpliceNode
import app.fieldwork.WarehouseItem

/**
 * caseIndex picks one conversion of p1. A p1 of another type throws ClassCastException at the
 * cast. Kinds 9, 11, 13 and 15 up (navigation and text-toolbar internals) are dropped: no app code
 * selects them, and they throw IllegalArgumentException (README).
 */
internal class MixedUnaryFunction(
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * The selector is read on every call, and each branch casts p1 before using it, so a
     * mismatched argument fails before any callback runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val message = p1 as ChatMessage
                // The result comes from object identity, not equals, so two equal messages that
                // are distinct objects usually give different values.
                System.identityHashCode(message)
            }
            1 -> {
                val section = p1 as ReferenceSection
                section.id
            }
            2 -> {
                // The callback is invoked once and its result is discarded, so this kind always
                // returns Unit.
                @Suppress("UNCHECKED_CAST")
                val callback = p1 as (String) -> Any?
                callback.invoke("")
                Unit
            }
            3 -> {
                val warehouseItem = p1 as WarehouseItem
                warehouseItem.id
            }
            4 -> {
                val node = p1 as SpliceNode
                node.id
            }
            // Kinds 5 to 8 return Unit after a successful cast, so their only effect is the type
            // check. In kind 8, List<*> checks only that p1 is a List, not what its elements are.
            5 -> {
                p1 as String
                Unit
            }
            6 -> {
                p1 as String
                Unit
            }
            7 -> {
                p1 as String
                Unit
            }
            8 -> {
                p1 as List<*>
                Unit
            }
            // Kinds 10 and 12 use the scope only for the cast and return a fade in or fade out of
            // the same 700 ms length.
            10 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            12 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            // Returns true only for a null argument and never throws.
            14 -> {
                p1 == null
            }
            else -> throw IllegalArgumentException("kind $caseIndex")
        }
    }
}
