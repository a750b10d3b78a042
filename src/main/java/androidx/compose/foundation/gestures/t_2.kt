/*
 * Tag 0 forwards a Float, with five held values, to the mouse-wheel dispatch body. Any other tag
 * passes p1 uncast, together with a lambda, a no-argument lambda, an AnimationSpec, a
 * DecayAnimationSpec and another lambda, to the AnchoredDraggableState companion.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.k0_2

/** Single-argument callback that forwards to one of several lambda bodies, selected by [a]. */
class t_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {

    /**
     * p1 is cast to Float only in branch 0; the else branch hands it on as is, so it accepts any
     * value there, null included.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.a(
                b as MouseWheelScrollingLogic,
                c as k0_2,
                d as h0_2,
                e as ScrollingLogic,
                f as g0_2,
                p1 as Float
            )

            else -> AnchoredDraggableState.Companion.h(
                b as (Any?) -> Any?,
                c as () -> Any?,
                d as AnimationSpec<*>,
                e as DecayAnimationSpec<*>,
                f as (Any?) -> Any?,
                p1
            )
        }
    }
}
