/*
 * Describes one warehouse stock item with its quantity, threshold, request and warranty details.
 * It can serialise itself to JSON or reload itself from the warehouse server by id.
 */
package app.fieldwork

import org.json.JSONObject

data class WarehouseItem(
    val id: String,
    val name: String,
    val unit: String,
    val quantity: Double,
    val minThreshold: Double,
    val category: String,
    val canBeRequested: Boolean = true,
    val expectedDeliveryDays: Int? = null,
    val code: String = "",
    val local: Boolean = false,
    val commissionedAtMs: Long? = null,
    val warrantyMonths: Int? = null,
    val warrantyExtensionMonths: Int? = null,
    val warrantyExtensionCondition: String? = null
) {
    companion object

    /** This item as the warehouse server has it now; itself when the server doesn't list it. */
    fun refresh(): WarehouseItem = WarehouseItemsClient().fetchWarehouseItems().firstOrNull { it.id == id } ?: this

    /**
     * Each property is written under its own name, and a null optional becomes JSONObject.NULL so
     * that its key is still present. For example, a null warrantyMonths appears as
     * "warrantyMonths": null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("unit", unit)
        .put("quantity", quantity)
        .put("minThreshold", minThreshold)
        .put("category", category)
        .put("canBeRequested", canBeRequested)
        .put("expectedDeliveryDays", expectedDeliveryDays ?: JSONObject.NULL)
        .put("code", code)
        .put("local", local)
        .put("commissionedAtMs", commissionedAtMs ?: JSONObject.NULL)
        .put("warrantyMonths", warrantyMonths ?: JSONObject.NULL)
        .put("warrantyExtensionMonths", warrantyExtensionMonths ?: JSONObject.NULL)
        .put("warrantyExtensionCondition", warrantyExtensionCondition ?: JSONObject.NULL)
}
