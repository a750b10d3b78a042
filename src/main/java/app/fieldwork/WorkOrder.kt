/*
 * One work order: id, address, work type, status, creation time, allowed fibers.
 */
package app.fieldwork

data class WorkOrder(val id: String, val address: String, val workType: String, val status: OrderStatus, val createdAtMs: Long, val allowedFibers: List<Int>) {
  companion object
}
