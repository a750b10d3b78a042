/*
 * Holds one splice point on a route (sequence number, sleeve, loss, coordinates, time and note)
 * and decodes it from JSON through SpliceRecordParser.parseSplice.
 */
package app.fieldwork

data class SpliceNode(
    val id: String,
    val routeId: String,
    val sequence: Int,
    val sleeveId: String,
    val lossDb: Double,
    val lat: Double,
    val lng: Double,
    val timestampMs: Long,
    val note: String,
) {
    companion object {
        fun fromJson(obj: org.json.JSONObject): SpliceNode = SpliceRecordParser.parseSplice(obj)
    }
}
