/*
 * Two-argument adapter chosen by a. Tag 0 passes a PointerInputChange and an Offset, together with
 * the drag node, a j0_2 and a VelocityTracker, into the drag node's pointer-input body. Any other
 * tag passes two Floats, together with the scrolling logic and the nested scroll scope, into the
 * semantics scroll-by body.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.j0_2

/** Two-argument callback that forwards to one of several lambda bodies, selected by [a]. */
class q_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : (Any?, Any?) -> Any? {

    /**
     * Only tag 0 is matched explicitly; every other value, negatives included, takes the semantics
     * scroll branch, so p1 and p2 must then be Floats.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> `DragGestureNode$initializePointerInputNode$1`.c(
                b as DragGestureNode,
                c as j0_2,
                d as VelocityTracker,
                p1 as PointerInputChange,
                p2 as Offset
            )

            else -> `ScrollableKt$semanticsScrollBy$2`.a(
                b as h0_2,
                c as ScrollingLogic,
                d as NestedScrollScope,
                p1 as Float,
                p2 as Float
            )
        }
    }
}
