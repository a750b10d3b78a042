/*
 * Bundles many small callbacks into one function object chosen by `kind`: navigation option setup,
 * pop-up inclusivity, Context unwrapping, list-item key selectors and a trend-chart drawer. Nested
 * pop-up callbacks are made by building another NavActions with a different kind and invoking it
 * on the PopUpToBuilder receiver. Each branch casts `p1` to the type it expects, so the caller
 * must pair each kind with the matching argument or a ClassCastException is thrown.
 */
package app.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.fieldwork.Checklist
import app.fieldwork.GuideSection
import app.fieldwork.ReferenceItem
import app.fieldwork.ToolItem
import app.fieldwork.WorkOrder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Shared callback bodies; `kind` selects which one runs.
internal class NavActions(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 9 sets inclusive to false, so "launch" stays on the back stack while everything
        // above it is popped.
        0 -> { (p1 as NavOptionsBuilder).popUpTo("launch") { NavActions(9)(this) }; Unit }
        1 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        2 -> { (p1 as NavOptionsBuilder).popUpTo("lock") { NavActions(8)(this) }; Unit }
        3 -> { (p1 as NavOptionsBuilder).popUpTo("gate") { NavActions(6)(this) }; Unit }
        4 -> {
            val builder = p1 as NavOptionsBuilder
            // Both pop-up callbacks, kinds 14 and 15, make their pop inclusive.
            builder.popUpTo("pin_setup") { NavActions(14)(this) }
            builder.popUpTo("launch") { NavActions(15)(this) }
            Unit
        }
        5 -> { (p1 as NavOptionsBuilder).popUpTo("gate") { NavActions(17)(this) }; Unit }
        6 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        7 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        8 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        9 -> { (p1 as PopUpToBuilder).inclusive = false; Unit }
        // a_2(18), the pop-up lambda here, is not in the tree; like the other pop-up lambdas of
        // this file it makes the pop inclusive.
        10 -> { (p1 as NavOptionsBuilder).popUpTo("biometric") { inclusive = true }; Unit }
        11 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        12 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        13 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        14 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        15 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        16 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        17 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        // A ContextWrapper yields its wrapped base context and any other Context yields null, so
        // repeated calls step through one wrapper at a time until null.
        18 -> (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
        19 -> (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
        // Kinds 20-22 were navigation-library internals (obfuscated back-stack node members) that
        // only that library's own glue selects; they are dropped (README).
        23 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        // Kinds 24 and 26 to 28 act as item keys; kind 26 returns a title, not an id.
        24 -> (p1 as Checklist).id
        25 -> {
            // Trend line through the sample values, with a dot on each point.
            val scope = p1 as DrawScope
            // Size is in pixels, with the origin at the top-left.
            val s = scope.size; val w=s.width; val h=s.height
            val d=listOf(0.8f,0.85f,0.82f,0.9f,0.88f,0.92f,0.95f)
            // Points are spread evenly; with seven values point i sits at w*i/6, and y is flipped,
            // so 0.9 draws at 0.1h from the top.
            val p=Path(); d.forEachIndexed{i,v->val x=w*i/(d.size-1);val y=h*(1f-v);if(i==0)p.moveTo(x,y)else p.lineTo(x,y)}
            // The dots recompute the same coordinates as the path, so each 5-pixel dot sits on a
            // vertex of the 3-pixel line.
            scope.drawPath(p,Color(0xFF2E7D32),style=Stroke(3f)); d.forEachIndexed{i,v->scope.drawCircle(Color(0xFF2E7D32),5f,Offset(w*i/(d.size-1),h*(1f-v)))}
        }
        26 -> (p1 as ReferenceItem).title
        27 -> (p1 as ToolItem).id
        28 -> (p1 as WorkOrder).id
        else -> (p1 as GuideSection).id
    }
}
