/*
 * Builds a WorkOrder from JSON without throwing on missing fields: an absent string becomes empty
 * and an absent time becomes zero.
 */
package app.fieldwork

import org.json.JSONObject

object WorkOrderParser {
    fun fromJson(json: JSONObject): WorkOrder {
        val id = json.optString("id")
        val address = json.optString("address")
        val workType = json.optString("workType")
        
        // Parse Status safely
        val status = try {
            // valueOf matches enum names exactly and is case-sensitive, so an unknown or absent
            // status falls back to OPEN.
            OrderStatus.valueOf(json.optString("status"))
        } catch (e: Throwable) {
            OrderStatus.OPEN
        }
        
        val createdAtMs = json.optLong("createdAtMs")
        
        // Parse Fibers
        val allowedFibers: List<Int> = try {
            val fibersArray = json.optJSONArray("allowedFibers")
            if (fibersArray == null) {
                emptyList()
            } else {
                (0 until fibersArray.length()).map { fibersArray.getInt(it) }
            }
        } catch (e: Exception) {
            // A missing array gives an empty list, and so does one bad element: for [1, "x", 3],
            // getInt fails on "x" and the whole list is dropped, not just that element.
            emptyList()
        }
        
        return WorkOrder(
            id = id,
            address = address,
            workType = workType,
            status = status,
            createdAtMs = createdAtMs,
            allowedFibers = allowedFibers
        )
    }
}
