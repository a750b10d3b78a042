/*
 * Holds one map point that groups work orders, with their count and a primary type.
 */
package app.screens2

import app.fieldwork.WorkOrder

data class MapCluster(
    val lat: Float,
    val lng: Float,
    val count: Int,
    val primaryType: String,
    val orders: List<WorkOrder>
)
