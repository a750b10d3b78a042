/*
 * One queue job with a parsed JSON payload; it has no creation time.
 */
package app.field

import org.json.JSONObject

data class QueueJob(val id: Long, val type: String, val priority: Int, val payload: JSONObject, val status: String)
