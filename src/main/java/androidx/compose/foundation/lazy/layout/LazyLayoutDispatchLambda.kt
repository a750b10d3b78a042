/*
 * Routes one-argument calls to one of five static handlers chosen by caseIndex, casting the stored
 * receiver and the argument to each handler's parameter types.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode

import kotlin.jvm.internal.k0_2

class LazyLayoutDispatchLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Any index outside 0 to 3, negatives included, reaches the else branch; a mismatched receiver
     * or argument fails the cast with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> LazyLayoutItemContentFactory.CachedItemContent.b(receiver as LazyLayoutItemContentFactory.CachedItemContent, arg as DisposableEffectScope)
        1 -> LazyLayoutPinnableItemKt.a(receiver as LazyLayoutPinnableItem, arg as DisposableEffectScope)
        2 -> LazySaveableStateHolder.a(receiver as SaveableStateRegistry, arg)
        3 -> PrefetchHandleProvider.HandleAndRequestImpl.a(receiver as k0_2, arg as TraversableNode)
        else -> LazyLayoutBeyondBoundsProviderModifierNode.a(receiver as Placeable, arg as Placeable.PlacementScope)
    }
}
