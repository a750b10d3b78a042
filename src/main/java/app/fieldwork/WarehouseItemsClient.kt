/*
 * Fetches warehouse items with one GET through JsonHttp and parses each element of the "items"
 * array, treating a missing array as empty.
 */
package app.fieldwork

import org.json.JSONArray

class WarehouseItemsClient {
    val baseUrl = "https://api.fieldwork.example/api/v1"

    fun fetchWarehouseItems(): List<WarehouseItem> {
        val json = JsonHttp.getJson("$baseUrl/warehouse/items")
        val arr = json.optJSONArray("items") ?: JSONArray()
        return List(arr.length()) { i -> InventoryItemParser.parseItem(arr.getJSONObject(i)) }
    }
}
