package app.diagnostics

/** How serious a diagnostic verdict is. */
enum class Severity { ERROR, WARNING, INFO }
