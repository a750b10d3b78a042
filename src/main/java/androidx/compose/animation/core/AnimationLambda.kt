/*
 * Turns one of two five-argument calls into a one-argument function: four captured values plus the
 * incoming value are cast to fixed types and passed on, with kind choosing the call.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.h0_2

import kotlinx.coroutines.CoroutineScope

class a_2(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 0 takes the second call, and a wrongly typed value throws
     * ClassCastException at its cast.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> `Animatable$runAnimation$2`.a(
            first as Animatable<Any?, AnimationVector>,
            second as AnimationState<Any?, AnimationVector>,
            third as ((Any?) -> Any?)?,
            fourth as g0_2,
            value as AnimationScope<Any?, AnimationVector>
        )
        else -> `InfiniteTransition$run$1$1`.a(
            first as MutableState<*>,
            second as InfiniteTransition,
            third as h0_2,
            fourth as CoroutineScope,
            value as Long
        )
    }
}
