/*
 * Maps a shift summary JSON object into a DispatchReport. The nested "shifts", "tools", "bag" and
 * "stage2" objects supply the counters, and "recent_shifts" becomes a list of RecentShift. Missing
 * sections are replaced by empty objects, so their counters read as 0.
 */
package app.fieldwork

import org.json.JSONArray
import org.json.JSONObject

class ShiftSummaryParser {

    val baseUrl = "https://fieldwork-api.example/api/v1"

    fun parseSummary(json: JSONObject): DispatchReport {
        val shifts = json.optJSONObject("shifts") ?: JSONObject()
        val tools = json.optJSONObject("tools") ?: JSONObject()
        val bag = json.optJSONObject("bag") ?: JSONObject()
        val stage2 = json.optJSONObject("stage2") ?: JSONObject()
        val recentArr = json.optJSONArray("recent_shifts") ?: JSONArray()
        // getJSONObject throws if an element of recent_shifts is not an object; string fields
        // missing from an element become empty strings.
        val recent = (0 until recentArr.length()).map { k ->
            val r = recentArr.getJSONObject(k)
            RecentShift(
                username = r.optString("username"),
                status = r.optString("status"),
                startedAt = r.optString("started_at"),
                lastActive = r.optString("last_active")
            )
        }
        // DispatchReport is a Java class: its arguments go by position.
        return DispatchReport(
            json.optString("generated_at"),
            json.optInt("users_count"),
            shifts.optInt("active"),
            shifts.optInt("paused"),
            shifts.optInt("locked"),
            tools.optInt("bound"),
            tools.optInt("lost"),
            json.optInt("pending_alerts"),
            bag.optInt("positions"),
            bag.optDouble("units", 0.0),
            stage2.optInt("splices"),
            stage2.optInt("thermal"),
            stage2.optInt("acoustic"),
            ArrayList<Any>(recent)
        )
    }
}
