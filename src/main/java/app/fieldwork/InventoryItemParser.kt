/*
 * Turns one JSON object into a WarehouseItem and fills absent fields with defaults: empty strings,
 * zero quantities, canBeRequested true and local false. The optional numeric fields become null
 * rather than a sentinel when they are missing or out of range.
 */
package app.fieldwork

import org.json.JSONObject

object InventoryItemParser {

    fun parseItem(json: JSONObject): WarehouseItem {
        // A missing key or explicit JSON null gives null. A negative or non-numeric value also
        // ends as null through the -1 default, while 0 is kept.
        val expectedDays = if (json.isNull("expectedDeliveryDays")) {
            null
        } else {
            json.optInt("expectedDeliveryDays", -1).takeIf { it >= 0 }
        }

        // Dates and warranty months follow the same rule but need a positive value, so 0 also
        // becomes null; e.g. warrantyMonths 0 gives null and 24 gives 24.
        return WarehouseItem(
            id = json.optString("id"),
            name = json.optString("name"),
            unit = json.optString("unit"),
            quantity = json.optDouble("quantity", 0.0),
            minThreshold = json.optDouble("minThreshold", 0.0),
            category = json.optString("category"),
            canBeRequested = json.optBoolean("canBeRequested", true),
            expectedDeliveryDays = expectedDays,
            code = json.optString("code"),
            local = json.optBoolean("local", false),
            commissionedAtMs = if (json.isNull("commissionedAtMs")) null else json.optLong("commissionedAtMs", 0L).takeIf { v -> v > 0L },
            warrantyMonths = if (json.isNull("warrantyMonths")) null else json.optInt("warrantyMonths", -1).takeIf { v -> v > 0 },
            warrantyExtensionMonths = if (json.isNull("warrantyExtensionMonths")) null else json.optInt("warrantyExtensionMonths", -1).takeIf { v -> v > 0 },
            warrantyExtensionCondition = if (json.isNull("warrantyExtensionCondition")) null else json.optString("warrantyExtensionCondition")
        )
    }

}
