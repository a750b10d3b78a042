/*
 * Carries occupied cells, a memory estimate in megabytes and a compute mode; its string form is
 * labelled Resources.
 */
package app.navigation2

data class Resources2(
    val occupiedCells: Int,
    val memoryEstimateMb: Int,
    val level: ComputeMode
) {
    override fun toString(): String =
        "Resources(occupiedCells=$occupiedCells, memoryEstimateMb=$memoryEstimateMb, level=$level)"
}
