package app.screens2

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import app.fieldwork.ReferenceSection
import app.fieldwork.SpliceNode
import app.fieldwork.WarehouseItem

/**
 * caseIndex picks one conversion of p1. A p1 of another type throws ClassCastException at the
 * cast.
 */
internal class MixedUnaryFunction(
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val message = p1 as ChatMessage
                // The key is object identity, so equal messages held in distinct objects get
                // different keys.
                System.identityHashCode(message)
            }
            1 -> {
                val section = p1 as ReferenceSection
                section.id
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = p1 as (String) -> Any?
                callback.invoke("")
                // Returns Unit whatever the callback returns.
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
            5 -> {
                // Cases 5 to 8 only check the type of p1 and return Unit.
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
            9 -> {
                val extras = p1 as p2.d_2
                u2.a_2(androidx.lifecycle.y0.a(extras))
            }
            10 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Matches the 700 ms fade-out in case 12, so both directions take the same time.
                fadeIn(animationSpec = tween(durationMillis = 700))
            }
            11 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val destination = (scope.targetState as androidx.navigation.NavBackStackEntry).b as u2.i_2
                // Walks the destination hierarchy; no size transform is produced.
                for (ancestor in t2.z_2.b(destination)) {
                }
                null
            }
            12 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(durationMillis = 700))
            }
            13 -> {
                val entry = p1 as androidx.navigation.NavBackStackEntry
                entry.f
            }
            14 -> {
                // True only for null.
                p1 == null
            }
            15 -> {
                val context = p1 as Context
                ProcessTextApi23Impl.a(context)
            }
            16 -> {
                val extras = p1 as p2.d_2
                w2.d_2(androidx.lifecycle.y0.a(extras))
            }
            17 -> {
                val options = p1 as t2.n0_2
                // Changes options in place. The result is Unit.
                options.c = true
                Unit
            }
            18 -> {
                val destination = p1 as t2.b0_2
                val parent = destination.c
                // Returns the parent only when parent.e.a_3 equals destination.b.a. Otherwise, or
                // with no parent, it returns null.
                if (parent == null || parent.e.a_3 != destination.b.a) null else parent
            }
            19 -> {
                val destination = p1 as t2.b0_2
                val parent = destination.c
                if (parent == null || parent.e.a_3 != destination.b.a) null else parent
            }
            else -> {
                val destination = p1 as t2.b0_2
                destination.b.a
            }
        }
    }
}
