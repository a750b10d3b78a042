/*
 * An employee's safety group and permits, flattened into flags, with an overall fitness verdict.
 */
package app.field

data class EmployeeCompetence(
    val employeeId: String,
    val name: String,
    val electricalSafetyGroup: Int,
    val electricalSafetyValid: Boolean,
    val heightWorkPermit: Boolean,
    val heightWorkValid: Boolean,
    val overallFit: Boolean
)
