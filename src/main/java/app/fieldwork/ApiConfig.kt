/*
 * Builds BagItem values from server JSON objects. Each field is read under its capitalised key
 * first, then under a lowercase or snake_case key.
 */
package app.fieldwork

import org.json.JSONObject

class ApiConfig {
    private val baseUrl: String = "https://fieldservice.example/api/v1"

    private fun parseItem(json: JSONObject): BagItem {
        // A missing key gives an empty string, and quantity falls back to 0.0 when neither key
        // holds a number.
        return BagItem(
            id = json.optString("ID", json.optString("id")),
            name = json.optString("Name", json.optString("name")),
            unit = json.optString("Unit", json.optString("unit")),
            quantity = json.optDouble("Quantity", json.optDouble("quantity", 0.0)),
            assignedToJob = json.optString("AssignedToJob", json.optString("assigned_to_job")),
            itemId = json.optString("ItemID", json.optString("item_id"))
        )
    }

}
