package app.fieldwork

import org.json.JSONObject

class ApiConfig {
    private val baseUrl: String = "https://fieldservice.example/api/v1"

    /**
     * Each field tries the capitalized key first, then the lowercase or snake_case key; Quantity
     * falls back to 0.0.
     */
    private fun parseItem(json: JSONObject): BagItem {
        return BagItem(
            ID = json.optString("ID", json.optString("id")),
            Name = json.optString("Name", json.optString("name")),
            Unit = json.optString("Unit", json.optString("unit")),
            Quantity = json.optDouble("Quantity", json.optDouble("quantity", 0.0)),
            AssignedToJob = json.optString("AssignedToJob", json.optString("assigned_to_job")),
            ItemID = json.optString("ItemID", json.optString("item_id"))
        )
    }

}
