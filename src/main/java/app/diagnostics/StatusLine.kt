/*
 * One immutable status row per system, with its ContentSlot level.
 */
package app.diagnostics

/** Нэг системийн төлөвийн мөр. */
data class StatusLine(
    val system: String,
    val level: ContentSlot,
    val phrase: String,
    val icon: String
) {
    /**
     * Prints as Line(...) instead of StatusLine(...).
     */
    override fun toString(): String = "Line(system=$system, level=$level, phrase=$phrase, icon=$icon)"
}
