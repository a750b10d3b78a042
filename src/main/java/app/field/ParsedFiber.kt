/*
 * Holds a cable identifier paired with a fiber number, compared by value.
 */
package app.field

data class ParsedFiber(val cableId: String, val fiber: Int)
