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

import app.navigation.core.b0_2
import app.navigation.core.e0_2
import androidx.navigation.NavOptionsBuilder
import app.navigation.core.q_2
import app.navigation.core.v0

// Shared callback bodies; `kind` selects which one runs.
internal class NavActions(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 0..28 falls to the last branch and reads a GuideSection; a p1 of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (p1 as NavOptionsBuilder).a("launch", NavActions(9)); Unit }
        1 -> { (p1 as NavOptionsBuilder).b = true; Unit }
        2 -> { (p1 as NavOptionsBuilder).a("lock", NavActions(8)); Unit }
        3 -> { (p1 as NavOptionsBuilder).a("gate", NavActions(6)); Unit }
        4 -> {
            val builder = p1 as NavOptionsBuilder
            builder.a("pin_setup", NavActions(14))
            builder.a("launch", NavActions(15))
            Unit
        }
        5 -> { (p1 as NavOptionsBuilder).a("gate", NavActions(17)); Unit }
        6 -> { (p1 as v0).a = true; Unit }
        7 -> { (p1 as NavOptionsBuilder).b = true; Unit }
        8 -> { (p1 as v0).a = true; Unit }
        9 -> { (p1 as v0).a = false; Unit }
        10 -> { (p1 as NavOptionsBuilder).a("biometric", androidx.compose.ui.text.font.a_2(18)); Unit }
        11 -> { (p1 as NavOptionsBuilder).b = true; Unit }
        12 -> { (p1 as v0).a = true; Unit }
        13 -> { (p1 as v0).a = true; Unit }
        14 -> { (p1 as v0).a = true; Unit }
        15 -> { (p1 as v0).a = true; Unit }
        16 -> { (p1 as NavOptionsBuilder).b = true; Unit }
        17 -> { (p1 as v0).a = true; Unit }
        // Unwraps one level only; a plain Context yields null.
        18 -> (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
        19 -> (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
        20 -> { p1 as p2.d_2; q_2() }
        21 -> (p1 as b0_2).c
        22 -> (p1 as b0_2).let {
            if (it is e0_2) it.e.let { nodes -> nodes.d(nodes.a_3) } else null
        }
        23 -> { (p1 as NavOptionsBuilder).b = true; Unit }
        24 -> (p1 as Checklist).id
        25 -> {
            // Trend line through the sample values, with a dot on each point.
            val scope = p1 as DrawScope
            val s = scope.size; val w=s.width; val h=s.height
            val d=listOf(0.8f,0.85f,0.82f,0.9f,0.88f,0.92f,0.95f)
            // x spreads points evenly across the width, so with seven values index 3 lands at w/2.
            // y flips the value because canvas y grows downward, so 0.9 sits 0.1h below the top.
            val p=Path(); d.forEachIndexed{i,v->val x=w*i/(d.size-1);val y=h*(1f-v);if(i==0)p.moveTo(x,y)else p.lineTo(x,y)}
            // Dots reuse the path's coordinates so they sit on its vertices, and drawing them last
            // keeps them over the line.
            scope.drawPath(p,Color(0xFF2E7D32),style=Stroke(3f)); d.forEachIndexed{i,v->scope.drawCircle(Color(0xFF2E7D32),5f,Offset(w*i/(d.size-1),h*(1f-v)))}
        }
        26 -> (p1 as ReferenceItem).title
        27 -> (p1 as ToolItem).id
        28 -> (p1 as WorkOrder).id
        else -> (p1 as GuideSection).id
    }
}
