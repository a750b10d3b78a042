package app.session

/**
 * Inspection session the tethered-drone screen hands to its InspectionReporter (as
 * `InspectionSession(24)`); nothing reads it back.
 */
class InspectionSession(val number: Int)
