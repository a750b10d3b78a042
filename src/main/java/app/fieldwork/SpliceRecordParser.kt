/*
 * Turns one splice JSON object into a SpliceNode without throwing on missing keys: absent strings
 * become empty, numbers become zero, and a missing timestamp takes the current time.
 */
package app.fieldwork

import org.json.JSONObject

object SpliceRecordParser {
  fun parseSplice(obj: JSONObject): SpliceNode {
    return SpliceNode(
      id = obj.optString("id"),
      routeId = obj.optString("route_id"),
      sequence = obj.optInt("sequence"),
      sleeveId = obj.optString("sleeve_id"),
      lossDb = obj.optDouble("loss_db", 0.0),
      lat = obj.optDouble("lat", 0.0),
      lng = obj.optDouble("lng", 0.0),
      timestampMs = obj.optLong("timestamp_ms", System.currentTimeMillis()),
      note = obj.optString("note")
    )
  }
}
