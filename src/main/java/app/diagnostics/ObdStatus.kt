package app.diagnostics

/**
 * The demo scenarios ObdSimulator generates snapshots for (DemoScenario in the demo-mode card, whose
 * rows ObdStatusItem labels); the OBD screen starts in Normal.
 */
enum class ObdStatus { Normal, ColdStart, Overheat, CriticalFuel, MisfireP0300, LowBattery, AbsC0035 }
