/*
 * Forwards each AnimationScope, together with b and the TransformScope, to the rotation body when
 * a is 0, and to the zoom body for any other a.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.h0_2

/** Animation callback for rotation (0) or zoom (otherwise) of a transform. */
class y(
    @JvmField val b: h0_2,
    @JvmField val c: TransformScope,
    @JvmField val a: Int
) : (Any?) -> Any? {

    /**
     * Only p1 needs a cast; b and c already have fixed types.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> `TransformableStateKt$animateRotateBy$2`.a(
                b,
                c,
                p1 as AnimationScope<*, *>
            )

            else -> `TransformableStateKt$animateZoomBy$3`.a(
                b,
                c,
                p1 as AnimationScope<*, *>
            )
        }
    }
}
