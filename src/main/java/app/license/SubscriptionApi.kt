/*
 * Turns a JSON status object into a SubscriptionStatus, mapping the state string to an enum and
 * absent or out-of-range fields to null; the parser sits in the companion, so it needs no
 * instance.
 */
package app.license

import org.json.JSONObject

/** Клиент API подписки и разбор ответа о её статусе. */
class SubscriptionApi {
    val baseUrl = "https://subscriptions.example/api/v1"

    companion object {
        internal fun parseStatus(obj: JSONObject): SubscriptionStatus {
            // Unrecognised or missing state strings fall to UNKNOWN instead of throwing.
            val state = when (obj.optString("state")) {
                "trial" -> SubscriptionState.TRIAL
                "active" -> SubscriptionState.ACTIVE
                "expiring" -> SubscriptionState.EXPIRING
                "expired" -> SubscriptionState.EXPIRED
                "trial_expired" -> SubscriptionState.TRIAL_EXPIRED
                "revoked" -> SubscriptionState.REVOKED
                else -> SubscriptionState.UNKNOWN
            }
            // optLong gives 0 for a missing key, so zero or negative times become null.
            val expiresMs = obj.optLong("expires_at_ms").let { if (it > 0) it else null }
            // A missing key also reads as 0 here, so only negative counts become null.
            val days = obj.optInt("days_left").let { if (it >= 0) it else null }
            val plan = obj.optString("plan").let { if (it.isBlank()) null else it }
            val holder = obj.optString("holder").let { if (it.isBlank()) null else it }
            return SubscriptionStatus(state, expiresMs, days, plan, holder)
        }
    }
}
