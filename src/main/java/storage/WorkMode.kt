package storage

/** The installer's work mode, stored by WorkModeStore. */
enum class WorkMode { FIBER, ELECTRICAL, ANTENNA, APARTMENT }
