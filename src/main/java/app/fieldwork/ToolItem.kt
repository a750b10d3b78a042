/*
 * Holds one tool as ToolApi parses it; lostAt is null when unset.
 */
package app.fieldwork

data class ToolItem(
    val id: String,
    val name: String,
    val mac: String,
    val status: String,
    val battery: Int,
    val lastSeen: String,
    val lostAt: String?
)
