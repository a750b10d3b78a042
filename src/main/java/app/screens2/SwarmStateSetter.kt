/*
 * SwarmStateSetter is a one-argument callback over a shared untyped MutableState, and the kind
 * fixed at construction picks one branch per call. Most branches cast the argument and store it.
 * Some first normalise text, two fill a LazyListScope from the list held in the state, and one
 * draws a height gauge on a DrawScope from the State2 held in the state. Callers must pass the
 * argument type their kind expects, because any other type fails the cast with ClassCastException.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.navigation2.State2
import androidx.compose.runtime.currentComposer

// Single-argument callback that writes into [state]; [kind] selects what is done with the argument.
class SwarmStateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int) : (Any?) -> Unit {
    
    /**
     * The callback returns only Unit. Its effect is a write to state, lazy items added to the
     * scope, or drawing.
     */
    override fun invoke(npm: Any?): kotlin.Unit {
        when (kind) {
            // For example, "ab1" becomes "AB1".
            0 -> state.value = (npm as kotlin.String).uppercase()
            1 -> state.value = npm as kotlin.Boolean
            // Keeps digits only and at most six of them. For example, "12a-345678" becomes
            // "123456", and "" stays "".
            2 -> state.value = (npm as kotlin.String).filter { it.isDigit() }.take(6)
            3 -> state.value = (npm as kotlin.String).filter { it.isDigit() }.take(6)
            4 -> state.value = npm as kotlin.String
            5 -> state.value = npm as kotlin.String
            // The state must already hold a Number, and the argument must be a Float. A state of
            // 0.3 plus 0.1f stores 0.4f, so the state holds a Float from then on.
            6 -> state.value = (state.value as kotlin.Number).toFloat() + npm as kotlin.Float
            // The argument is ignored. Each call stores a fresh nanoTime stamp, so the state
            // changes on every call.
            7 -> state.value = System.nanoTime()
            8 -> state.value = npm as kotlin.String
            9 -> state.value = npm as kotlin.String
            10 -> {
                val lvs = npm as LazyListScope
                val lst = state.value as List<*>
                // Adds one item per element of the list in the state at the time this runs. Keys
                // come from ItemIndexInvoker kind 7, and content types from IndexedListInvoker
                // kind 9.
                lvs.items(lst.size, ItemIndexInvoker(7, 
                    lst, MixedUnaryFunction(3)) as (Int) -> Any, IndexedListInvoker(
                        9, lst, NoOpCallback.INSTANCE) as (Int) -> Any?, LazyItemContent2(lst, state, 1))
            }
            11 -> state.value = npm as kotlin.String
            12 -> state.value = npm as kotlin.String
            13 -> state.value = npm as kotlin.String
            14 -> state.value = npm as kotlin.String
            15 -> {
                val lvs = npm as LazyListScope
                val lst = state.value as List<*>
                // With a null key, items are identified by position only.
                lvs.items(lst.size, null, IndexedListInvoker(10, 
                    lst, NoOpCallback.INSTANCE) as (Int) -> Any?) { i -> LazyItemsContent(lst, 3).invoke(this, i, currentComposer, 0) }
            }
            16 -> state.value = npm as kotlin.String
            17 -> {
                val ds = npm as DrawScope
                val w = ds.size.width
                val h = ds.size.height
                val r2 = state.value as State2
                // The ground line sits 16 px above the bottom. Heights from 0 to 50 m map from
                // baseY up to the 24 px top margin, and values outside that range are not clamped.
                // For example, with h = 316, baseY is 300, and heightM = 25 gives px = 300 - 0.5 ×
                // 276 = 162.
                val baseY = h - 16f
                val totalRangeM = 50.0
                val heightM = r2.heightM
                // Marker position: scaled from the ground line up towards the top margin of 24px
                val px = baseY - (heightM / totalRangeM * (baseY - 24f)).toFloat()
                val cx = w / 2f
                // The cable is drawn from the top margin down to the marker.
                ds.drawLine(
                    color = Color(0xFF38BDF8),
                    start = Offset(cx, 24f),
                    end = Offset(cx, px),
                    strokeWidth = 2f)
                // A 36×24 box centred on (cx, px).
                ds.drawRect(
                    color = Color(0xFFF9A825),
                    topLeft = Offset(cx - 18f, px - 12f),
                    size = Size(36f, 24f))
                ds.drawCircle(
                    color = Color.White,
                    radius = 3f,
                    center = Offset(cx, px - 2f))
                // The ground line is drawn last, so it covers anything else at baseY.
                ds.drawLine(
                    color = Color(0xFF3FB950),
                    start = Offset(0f, baseY),
                    end = Offset(w, baseY),
                    strokeWidth = 4f)
            }
            18 -> state.value = npm as kotlin.Float
            19 -> state.value = npm as kotlin.String
            20 -> state.value = npm as kotlin.String
            21 -> state.value = npm as kotlin.String
            22 -> state.value = npm as kotlin.String
            23 -> state.value = npm as kotlin.String
            24 -> state.value = npm as kotlin.String
            25 -> state.value = npm as kotlin.String
            26 -> state.value = npm as kotlin.String
            27 -> state.value = npm as kotlin.String
            // The else branch takes every kind outside 0 to 28, negative kinds included, and
            // stores the argument as a String.
            28 -> state.value = npm as kotlin.String
            else -> state.value = npm as kotlin.String
        }
    }
}
