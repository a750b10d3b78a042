/*
 * One parsed cable marking: the matched mark, plus an optional year and owner.
 */
package app.field

data class CableMarking(
    val mark: String,
    val year: Int?,
    val owner: String?
)
