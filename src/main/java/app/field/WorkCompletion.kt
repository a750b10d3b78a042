/*
 * A finished work order with its timing, materials, crew, parties and billable items, plus
 * contract defaults.
 */
package app.field

data class WorkCompletion(
    val orderId: String,
    val address: String,
    val workType: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val materials: List<String>,
    val fiberSplices: List<String>,
    val photoCount: Int,
    val engineerName: String,
    val brigadeName: String,
    val geoPhotos: List<String> = emptyList(),
    val workItems: List<WorkItem>,
    val customer: Party,
    val contractor: Party,
    val contractNumber: String = "12/2026",
    val contractDateMs: Long? = null,
    val vatRate: Double = 0.20
)
