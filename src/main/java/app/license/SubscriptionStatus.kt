/*
 * Holds one subscription snapshot, where null fields mean no usable value was present.
 */
package app.license

/** Снимок статуса подписки. */
data class SubscriptionStatus(
    val state: SubscriptionState,
    val expiresAtMs: Long?,
    val daysLeft: Int?,
    val plan: String?,
    val holder: String?
) {
    companion object {
        /**
         * Ready-made status with UNKNOWN state and every field null.
         */
        val unknown = SubscriptionStatus(SubscriptionState.UNKNOWN, null, null, null, null)
    }
}
