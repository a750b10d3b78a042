package app.field

/** Equipment item with its check state and optional photo. */
data class EquipmentItem(
    val name: String,
    val checked: Boolean = false,
    val photoName: String? = null,   // photo file name; null = no photo taken
    val checkedAtMs: Long? = null    // epoch ms when the item was checked
)
