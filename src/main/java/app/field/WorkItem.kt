/*
 * One billable line: what was done, its unit, amount and price per unit.
 */
package app.field

data class WorkItem(
    val name: String,
    val unit: String,
    val quantity: Double,
    val unitPrice: Double
)
