package app.fieldwork

/**
 * One splice point on a route. sequence gives its order along routeId.
 */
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
        /** One node as SpliceSaveAction stores it under "splice_graph" (snake_case keys). */
        fun fromJson(o: org.json.JSONObject) = SpliceNode(
            o.getString("id"), o.getString("route_id"), o.getInt("sequence"), o.getString("sleeve_id"),
            o.getDouble("loss_db"), o.getDouble("lat"), o.getDouble("lng"), o.getLong("timestamp_ms"),
            o.optString("note"),
        )
    }
}
