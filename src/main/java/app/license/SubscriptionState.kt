package app.license

/** Subscription states the subscription server reports (SubscriptionApi.parseStatus). */
enum class SubscriptionState { TRIAL, ACTIVE, EXPIRING, EXPIRED, TRIAL_EXPIRED, REVOKED, UNKNOWN }
