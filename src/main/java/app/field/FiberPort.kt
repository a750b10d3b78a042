/*
 * A value pairing a cable id with a fiber number; as a data class it compares by both fields.
 */
package app.field

data class FiberPort(
    val cableId: String,
    val fiber: Int,
)
