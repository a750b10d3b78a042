package app.diagnostics

/** What a trouble code asks of the driver: carry on, check soon, or stop. */
enum class ActionLevel { NORMAL, CAUTION, STOP }

/** The level of a status line or the overall status (LevelColors: green, amber, red). */
enum class ContentSlot { GOOD, ATTENTION, DANGER }
