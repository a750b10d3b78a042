package app.diagnostics

/** Driving situations ObdSimulator generates snapshots for; the OBD screen starts in NORMAL. */
enum class ObdStatus { NORMAL, IDLE, HIGH_RPM, CHECK_ENGINE, COLD_START, CRUISE, HIGH_TEMP }
