/*
 * Holds one reward's cost, minimum level, id, name and description.
 */
package app.fieldwork

data class RewardItem(
    val cost: Int,
    val minLevel: Int,
    val id: String,
    val name: String,
    val desc: String
)
