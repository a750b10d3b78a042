package app.fieldwork

/**
 * Reply of the diagnostic-fee payment calls: the payment, its idempotence key and amount, or the
 * error that stopped it (an HTTP error or a payment the billing did not take).
 */
data class PaymentResponse(
    val payment_id: String?,
    val idempotence_key: String?,
    val amount: Double?,
    val error: String?,
)
