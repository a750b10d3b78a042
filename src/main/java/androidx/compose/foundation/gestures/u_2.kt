/*
 * Two-argument adapter for scroll steps. Tags 0 and 3 take two Floats, while tags 1 and 2 take two
 * Offsets. Each branch pairs those values with a scope held in c and a value held in b. The
 * secondary constructor always selects tag 3, the anchored-drag branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.j0_2

/** Two-argument scroll callback that forwards to one of several lambda bodies, selected by [a]. */
class u_2(
    serializable: Serializable?,
    o: Any?,
    i: Int
) : (Any?, Any?) -> Any? {

    /**
     * a, b and c are assigned only in init from the primary parameters, so every constructor path
     * goes through it.
     */
    @JvmField
    val a: Int
    @JvmField
    val c: Any?
    @JvmField
    val b: Serializable?

    constructor(c: AnchoredDragScope, b: h0_2) : this(
        b,
        c,
        3
    )

    /**
     * Runs for both constructors; the secondary one passes its h0_2 as the Serializable b and the
     * AnchoredDragScope as c, with tag 3.
     */
    init {
        this.a = i
        this.b = serializable
        this.c = o
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> `ScrollExtensionsKt$animateScrollBy$2`.a(
                b as h0_2,
                c as ScrollScope,
                p1 as Float,
                p2 as Float
            )
            1 -> `ScrollExtensionsKt$animateScrollBy$4`.a(
                b as j0_2,
                c as Scroll2DScope,
                p1 as Offset,
                p2 as Offset
            )

            // Tag 2 reads c as a NestedScrollScope rather than a scroll scope; every tag above 2
            // goes to the anchored-drag body, which takes c first and b second.
            2 -> {
                `Scrollable2DKt$semanticsScrollBy$2`.a(
                    b as j0_2,
                    c as NestedScrollScope,
                    p1 as Offset,
                    p2 as Offset
                )
            }

            else -> AnchoredDraggableKt.f(c as AnchoredDragScope, b as h0_2, p1 as Float, p2 as Float)
        }
    }
}
