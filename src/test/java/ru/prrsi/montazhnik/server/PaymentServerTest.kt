/*
 * Creates payments through PaymentClient against the started Backend, then reads one back and
 * tries to confirm it with raw Backend requests to see what the server holds.
 */
package ru.prrsi.montazhnik.server

import app.fieldwork.PaymentClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** B11: a month's subscription payment is created, and stays unpaid. */
class PaymentServerTest {
    @Test
    fun paymentIsCreatedButNeverPaid() {
        Backend.start()
        val payment = PaymentClient().createPayment()
        assertEquals("https://pay.example/sbp/${payment.paymentId}", payment.payUrl)
        // A second createPayment gives a different id, so ids are not fixed per client.
        assertNotEquals(payment.paymentId, PaymentClient().createPayment().paymentId)
        val base = "https://api.fieldwork.example/api/v1/payments"
        val (_, held) = Backend.send("GET", "$base/${payment.paymentId}")
        assertEquals("pending" to 3000.0, held.getString("status") to held.getDouble("amount"))
        val (code, confirm) = Backend.send("POST", "$base/confirm", JSONObject().put("payment_id", payment.paymentId))
        // Confirming a payment that was never paid answers 402 and leaves it pending.
        assertEquals(402 to "pending", code to confirm.getString("status"))
    }
}
