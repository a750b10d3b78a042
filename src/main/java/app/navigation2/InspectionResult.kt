package app.navigation2

/**
 * Result of one tethered-drone inspection (InspectionReporter.labelOf gives its text). The first
 * commit's switch table (StateMappings) names the same four constants FindingType.
 */
enum class InspectionResult { OK, DAMAGE, OBJECT, UNKNOWN }
