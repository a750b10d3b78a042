/*
 * Fetches work orders with one GET through JsonHttp and parses each element of the "orders" array,
 * treating a missing array as empty.
 */
package app.fieldwork

import org.json.JSONArray

class WorkOrderClient {
    private val baseUrl = "https://api.fieldwork.example/api/v1"

    fun fetchWorkOrders(): List<WorkOrder> {
        val json = JsonHttp.getJson("$baseUrl/work-orders")
        val arr = json.optJSONArray("orders") ?: JSONArray()
        return List(arr.length()) { index -> WorkOrderParser.fromJson(arr.getJSONObject(index)) }
    }
}
