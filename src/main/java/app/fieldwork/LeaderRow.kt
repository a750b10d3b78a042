/*
 * One ranked entry pairing rank, points and quality with a brigade.
 */
package app.fieldwork

data class LeaderRow(
    val rank: Int,
    val points: Int,
    val quality: Int,
    val brigade: String
)
