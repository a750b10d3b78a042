/*
 * Builds a RoadCondition from camelCase JSON; missing text, number or time fields throw
 * JSONException.
 */
package app.fieldwork

import org.json.JSONObject

object RoadConditionParser {
    fun parse(json: JSONObject): RoadCondition {
        // runCatching absorbs both a missing key and an unknown enum name, so "type": "ice" parses
        // as POTHOLES; severity and source fall back to MEDIUM and USER_REPORT.
        return RoadCondition(
            id = json.getString("id"),
            routeId = json.getString("routeId"),
            type = runCatching { HazardType.valueOf(json.getString("type")) }.getOrDefault(HazardType.POTHOLES),
            severity = runCatching { RoadSeverity.valueOf(json.getString("severity")) }.getOrDefault(RoadSeverity.MEDIUM),
            description = json.getString("description"),
            source = runCatching { RoadSource.valueOf(json.getString("source")) }.getOrDefault(RoadSource.USER_REPORT),
            latitude = json.getDouble("latitude"),
            longitude = json.getDouble("longitude"),
            reportedAtMs = json.getLong("reportedAtMs"),
        )
    }
}
