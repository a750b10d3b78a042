/*
 * Adapts a one-argument call to one of three lambda bodies, chosen by the tag a. Tag 0 forwards a
 * Float to the content-in-view animation step. Tag 1 forwards an AnimationScope to the default
 * fling step. Any other tag forwards an AnimationScope to the mouse-wheel scroll step. The four
 * held fields are cast back to the types each branch expects, so the tag and the field contents
 * must be set together.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.h0_2
import kotlinx.coroutines.Job

/** Single-argument callback that forwards to one of several lambda bodies, selected by [a]. */
class g(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {

    /**
     * Takes the NestedScrollScope before the lambda, the reverse of the primary order, and always
     * sets tag 2, so the else branch of invoke reads e as the scope and d as the lambda.
     */
    constructor(
        b: h0_2,
        c: MouseWheelScrollingLogic,
        e: NestedScrollScope,
        d: (Any?) -> Any?
    ) : this(b, c, d, e, 2)

    /**
     * The casts run only inside the chosen branch, so a tag paired with the wrong field types
     * fails with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> `ContentInViewNode$launchAnimation$2$1`.b(
                b as ContentInViewNode,
                c as UpdatableAnimationState,
                d as Job,
                e as NestedScrollScope,
                p1 as Float
            )
            1 -> `DefaultFlingBehavior$performFling$2`.a(
                b as h0_2,
                c as ScrollScope,
                d as h0_2,
                e as DefaultFlingBehavior,
                p1 as AnimationScope<*, *>
            )
            else -> MouseWheelScrollingLogic.a(
                b as h0_2,
                c as MouseWheelScrollingLogic,
                e as NestedScrollScope,
                d as (Any?) -> Any?,
                p1 as AnimationScope<*, *>
            )
        }
    }
}
