/*
 * Implements a one-argument function whose target is chosen by the integer `a`. It casts the
 * captured `b` and the argument to the types that target expects.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode



class z_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {
    /**
     * Variants 0 to 5 each have their own target.
     */
    override fun invoke(argument: Any?): Any? {
        return when (a) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(
                b as ClickableNode,
                argument as Offset
            )
            1 -> MarqueeModifierNode.b(
                b as ContentDrawScope,
                argument as DrawScope
            )
            2 -> MarqueeModifierNode.a(
                b as Placeable,
                argument as Placeable.PlacementScope
            )
            3 -> BasicTooltipKt.a(
                b as BasicTooltipState,
                argument as DisposableEffectScope
            )
            4 -> BorderModifierNode.b(
                b as BorderModifierNode,
                argument as CacheDrawScope
            )
            5 -> ClickableKt.a(
                b as kotlin.jvm.internal.g0_2,
                argument as TraversableNode
            )
            else -> ScrollState.e(
                b as ScrollState,
                argument as Float
            )
        }
    }
}
