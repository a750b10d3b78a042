/*
 * Record of a quantity of one item assigned to a job.
 */
package app.fieldwork

data class BagItem(
    val id: String,
    val name: String,
    val unit: String,
    val quantity: Double,
    val assignedToJob: String,
    val itemId: String
)
