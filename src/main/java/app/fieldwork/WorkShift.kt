/*
 * A work shift record whose JSON round trip keeps only id, user, org, status and start time. The
 * pause, resume, end, sleep and unlock fields come back null or false.
 */
package app.fieldwork

import org.json.JSONObject

data class WorkShift(
    val id: String,
    val userId: String,
    val orgId: String,
    val status: String,
    val startedAt: String,
    val pausedAt: String?,
    val resumedAt: String?,
    val endedAt: String?,
    val sleepUntil: String?,
    val unlockRequested: Boolean
) {
    /**
     * Writes five snake_case keys and leaves out the nullable times and unlockRequested.
     */
    fun toJson(): String {
        return JSONObject()
            .put("id", id)
            .put("user_id", userId)
            .put("org_id", orgId)
            .put("status", status)
            .put("started_at", startedAt)
            .toString()
    }

    companion object {
        /**
         * Missing keys get defaults, so {} gives id "local" and status "none", and invalid JSON
         * throws.
         */
        fun parse(json: String): WorkShift {
            val obj = JSONObject(json)
            return WorkShift(
                id = obj.optString("id", "local"),
                userId = obj.optString("user_id", ""),
                orgId = obj.optString("org_id", ""),
                status = obj.optString("status", "none"),
                startedAt = obj.optString("started_at", ""),
                pausedAt = null,
                resumedAt = null,
                endedAt = null,
                sleepUntil = null,
                unlockRequested = false
            )
        }
    }
}
