/*
 * Holds one of three zero-argument calls chosen by a, with b and c cast to the types that call
 * takes. The values 0 and 1 pick explicit arms, and every other value runs the else arm. A wrong b
 * or c type throws ClassCastException on invoke.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.k0_2

// Merged lambda bodies; [a] selects which one runs.
class g(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (a) {
            0 -> {
                val backgroundNode = b as BackgroundNode
                val contentDrawScope = c as ContentDrawScope
                BackgroundNode.a(backgroundNode, contentDrawScope)
            }
            1 -> {
                val marqueeSpacing = b as MarqueeSpacing
                val marquee = c as MarqueeModifierNode
                MarqueeModifierNode.c(marqueeSpacing, marquee)
            }
            else -> {
                val req = b as k0_2
                val focusableNode = c as FocusableNode
                FocusableNode.b(req, focusableNode)
            }
        }
    }
}
