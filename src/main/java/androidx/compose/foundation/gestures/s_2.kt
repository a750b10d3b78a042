/*
 * Single-argument adapter with seven branches keyed by a, each reading only b and c. Tags 0 to 2
 * apply a DragDelta to a two-axis drag, a one-axis drag or a scrollable's nested scroll. Tags 3
 * and 4 step transform animations from an AnimationScope. Tag 5 reports a Throwable to the
 * bring-into-view queue for one request. Any other tag feeds a Long to the updatable animation
 * state.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.j0_2
import kotlin.jvm.internal.k0_2

/** Single-argument callback that forwards to one of several lambda bodies, selected by [a]. */
class s_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The tag is the first constructor argument here, unlike g, q_2 and t_2, where it comes
        // last, so positional construction must follow this order.
        return when (a) {
            0 -> `Draggable2DNode$drag$2`.a(
                b as Drag2DScope,
                c as Draggable2DNode,
                p1 as DragEvent.DragDelta
            )

            1 -> `DraggableNode$drag$2`.a(
                b as DragScope,
                c as DraggableNode,
                p1 as DragEvent.DragDelta
            )

            2 -> `ScrollableNode$drag$2$1`.a(
                b as NestedScrollScope,
                c as ScrollingLogic,
                p1 as DragEvent.DragDelta
            )

            3 -> `TransformableStateKt$animateBy$3`.a(
                b as k0_2,
                c as TransformScope,
                p1 as AnimationScope<*, *>
            )

            4 -> `TransformableStateKt$animatePanBy$2`.a(
                b as j0_2,
                c as TransformScope,
                p1 as AnimationScope<*, *>
            )

            // Tag 5 is the only branch whose argument is a Throwable rather than a delta, frame
            // time or animation scope.
            5 -> BringIntoViewRequestPriorityQueue.a(
                b as BringIntoViewRequestPriorityQueue,
                c as ContentInViewNode.Request,
                p1 as Throwable
            )

            else -> UpdatableAnimationState.a(
                b as UpdatableAnimationState,
                c as (Any?) -> Any?,
                p1 as Long
            )
        }
    }
}
