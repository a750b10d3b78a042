package app.fieldwork

import org.json.JSONArray
import org.json.JSONObject

class ShiftSummaryParser {

    val baseUrl = "https://fieldwork-api.example/api/v1"

    /**
     * Missing sections become empty objects, so absent counters read as 0, bagUnits as 0.0 and
     * strings as "".
     */
    fun parseSummary(json: JSONObject): DispatchReport {
        val shifts = json.optJSONObject("shifts") ?: JSONObject()
        val tools = json.optJSONObject("tools") ?: JSONObject()
        val bag = json.optJSONObject("bag") ?: JSONObject()
        val stage2 = json.optJSONObject("stage2") ?: JSONObject()
        val recentArr = json.optJSONArray("recent_shifts") ?: JSONArray()
        // getJSONObject throws on a non-object entry, which fails the whole parse instead of
        // skipping that entry.
        val recent = (0 until recentArr.length()).map { k ->
            val r = recentArr.getJSONObject(k)
            RecentShift(
                username = r.optString("username"),
                status = r.optString("status"),
                startedAt = r.optString("started_at"),
                lastActive = r.optString("last_active")
            )
        }
        return DispatchReport(
            generatedAt = json.optString("generated_at"),
            usersCount = json.optInt("users_count"),
            shiftsActive = shifts.optInt("active"),
            shiftsPaused = shifts.optInt("paused"),
            shiftsLocked = shifts.optInt("locked"),
            toolsBound = tools.optInt("bound"),
            toolsLost = tools.optInt("lost"),
            pendingAlerts = json.optInt("pending_alerts"),
            bagPositions = bag.optInt("positions"),
            bagUnits = bag.optDouble("units", 0.0),
            stage2Splices = stage2.optInt("splices"),
            stage2Thermal = stage2.optInt("thermal"),
            stage2Acoustic = stage2.optInt("acoustic"),
            recentShifts = recent
        )
    }
}
