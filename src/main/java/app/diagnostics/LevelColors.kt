/*
 * Gives each ContentSlot level a fixed opaque Color; with no else branch, any new level needs its
 * own branch.
 */
package app.diagnostics

import androidx.compose.ui.graphics.Color

/** Түвшин бүрийн өнгө. */
object LevelColors {
    fun colorOf(level: ContentSlot): Color = when (level) {
        ContentSlot.GOOD -> Color(0xFF2E7D32)
        ContentSlot.ATTENTION -> Color(0xFFF9A825)
        ContentSlot.DANGER -> Color(0xFFC62828)
    }
}
