/*
 * Holds one material event's quantity, unit, operator, payload and two hash strings.
 */
package app.fieldwork

data class StpEvent(
  val id: Long,
  val materialId: String,
  val eventType: String,
  val quantity: Double,
  val unitType: String,
  val operatorId: String,
  val prevHash: String,
  val currHash: String,
  val createdAt: String,
  val payload: String
)
