package app.fieldwork

/**
 * One ranked row; equality compares all four fields.
 */
data class LeaderRow(
    val rank: Int,
    val brigade: String,
    val points: Int,
    val quality: Int
)
