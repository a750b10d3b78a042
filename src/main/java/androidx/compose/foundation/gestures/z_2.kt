/*
 * One-argument adapter that carries a Float b alongside two other values, with the branch chosen
 * by a. Tag 0 feeds a Long, together with b, to the updatable animation state. Tag 1 feeds an
 * AnimationScope to the lazy layout scroll body. Any other tag draws the cursor handle bitmap with
 * a ColorFilter in a ContentDrawScope. The secondary constructor always sets tag 0.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.h0_2

/** Single-argument callback carrying a float value, forwarding to a lambda body selected by [a]. */
class z_2(
    @JvmField val b: Float,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {

    /**
     * Takes the animation state first and the Float second, then reorders them so the Float lands
     * in b as the primary constructor expects.
     */
    constructor(
        c: UpdatableAnimationState,
        b: Float,
        d: (Any?) -> Any?
    ) : this(
        b,
        c,
        d,
        0
    )

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> UpdatableAnimationState.b(
                c as UpdatableAnimationState,
                b,
                d as (Any?) -> Any?,
                p1 as Long
            )

            // Here c is cast to h0_2 and d to a LazyLayoutScrollScope, whereas branch 0 reads c as
            // the state and d as a lambda, so c and d must match the tag.
            1 -> LazyLayoutScrollScopeKt.b(
                b,
                c as h0_2,
                d as LazyLayoutScrollScope,
                p1 as AnimationScope<*, *>
            )

            else -> AndroidCursorHandle_androidKt.a(
                b,
                c as ImageBitmap,
                d as ColorFilter,
                p1 as ContentDrawScope
            )
        }
    }
}
