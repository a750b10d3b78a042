package app.screens2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Spacing of the technical screens: the page margin and the gap between sections. */
object TechSpacing {
    val pagePadding = 16.dp
    val sectionSpacing = 12.dp
}

/** Colour of error texts on the technical screens. */
val DangerRed = Color(0xFFD32F2F)
