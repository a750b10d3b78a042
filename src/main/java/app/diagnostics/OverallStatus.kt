package app.diagnostics

/** Ерөнхий төлөв: түвшин, гарчиг, дэд гарчиг. */
data class OverallStatus(val level: ContentSlot, val title: String, val subtitle: String) {
    /**
     * The output starts with "Overall(" rather than the class name.
     */
    override fun toString(): String = "Overall(level=$level, title=$title, subtitle=$subtitle)"
}
