/*
 * Holds one of three one-argument calls chosen by a. Each casts c, d, e and p0 to the types its
 * target takes and passes the Long b through unchanged. The secondary constructor fixes a at 2,
 * which runs the else arm. It takes its parameters in the order b, c, d, e, while the primary
 * takes c, d, b, e, a.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.k0_2

// Merged lambda bodies; [a] selects which one runs.
class s_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val b: Long,
    @JvmField val e: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    /**
     * The arguments here are already typed, so for instances built this way only p0 must match, as
     * a ParagraphInfo.
     */
    constructor(
        b: Long,
        c: FloatArray,
        d: i0_2,
        e: h0_2,
    ) : this(
        c,
        d,
        b,
        e,
        2,
    )

    override fun invoke(p0: Any?): Any? {
        return when (a) {
            0 -> {
                val rect = c as Rect
                val ref = d as k0_2
                // e is cast as nullable, so a null ColorFilter passes. A null c or d throws at its
                // cast.
                val colorFilter = e as ColorFilter?
                val contentDrawScope = p0 as ContentDrawScope
                BorderModifierNode.c(rect, ref, b, colorFilter, contentDrawScope)
            }
            1 -> {
                val state = c as FloatProducer
                val indicatorColor = d as State<*>
                val background = e as Path
                val drawScope = p0 as DrawScope
                PullToRefreshKt.f(state, indicatorColor, b, background, drawScope)
            }
            else -> {
                val array = c as FloatArray
                val indices = d as i0_2
                val heights = e as h0_2
                val paragraphInfo = p0 as ParagraphInfo
                MultiParagraph.b(b, array, indices, heights, paragraphInfo)
            }
        }
    }
}
