package app.screens2

/**
 * One map marker grouping several orders; count and orders are separate fields and are not kept in
 * step here.
 */
data class Cluster(
    val lat: Float,
    val lng: Float,
    val count: Int,
    val primaryType: String,
    val orders: ArrayList<Map<String, Any>>
)
