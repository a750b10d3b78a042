/*
 * Receives each drag change and its Float amount and passes them with b to the horizontal drag
 * body when a is 0, or to the vertical body for any other value.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.h0_2

/** Drag callback for the horizontal (0) or vertical (otherwise) drag detector. */
class m_2(
    @JvmField val b: h0_2,
    @JvmField val a: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Both arguments are cast before the branch, so a wrong argument type fails the same way
        // on either axis.
        val change = p1 as PointerInputChange
        val floatValue = p2 as Float
        return when (a) {
            0 -> {
                `DragGestureDetectorKt$detectHorizontalDragGestures$5`.a(
                    b,
                    change,
                    floatValue
                )
            }
            else -> {
                `DragGestureDetectorKt$detectVerticalDragGestures$5`.a(
                    b,
                    change,
                    floatValue
                )
            }
        }
    }
}
