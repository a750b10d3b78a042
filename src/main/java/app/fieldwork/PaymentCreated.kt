/*
 * Holds the reply of the no-argument createPayment; optional fields are null when the server sent
 * them blank or left them out.
 */
package app.fieldwork

data class PaymentCreated(
    val paymentId: String,
    val payUrl: String?,
    val qrPayload: String?,
    val qrBase64: String?,
    val providerRef: String?
)
