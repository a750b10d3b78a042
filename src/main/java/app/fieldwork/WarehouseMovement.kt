/*
 * Immutable record of one movement of an item quantity; warehouse endpoints are nullable, persons
 * and destination default to empty, and the timestamp defaults to creation time.
 */
package app.fieldwork

/** One warehouse action. */
data class WarehouseMovement(
    val id: String,
    val type: MovementType,
    val itemId: String,
    val itemName: String,
    val unit: String,
    val quantity: Double,
    val fromWarehouse: String? = null,
    val toWarehouse: String? = null,
    val fromPerson: String = "",
    val toPerson: String = "",
    val destination: String = "",
    val note: String,
    val timestampMs: Long = System.currentTimeMillis(),
) {
    companion object
}
