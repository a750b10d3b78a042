/*
 * Tests the diagnostic fee payment screen and PaymentClient. On screen, paying before an order
 * exists reports no payment data. Creating an order shows a 199.0 RUB amount, and paying it is
 * then refused. With Backend offline, createPayment throws and confirmPayment returns null.
 */
package ru.prrsi.montazhnik

import app.fieldwork.AppException
import app.fieldwork.PaymentClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prrsi.montazhnik.backend.Backend

/** B11, B12: payments; the billing stand-in creates a payment and leaves it unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Test
    fun diagnosticFeeNeedsAnOrderAndStaysUnpaid() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.tapScrolling("Оплатить по СБП")
        host.pumpUntil { host.allText().contains("Создать заказ") && !host.allText().contains("Вход") }
        // Picks the node whose text is exactly Оплатить, so the Оплатить по СБП label cannot be
        // taken instead.
        host.tap(host.nodes().first { host.textOf(it) == "Оплатить" }.boundsInRoot.center)
        host.pumpUntil { host.allText().contains("Нет данных для оплаты") }
        host.tapScrolling("Создать заказ")
        host.pumpUntil { host.allText().contains("Заказ создан") }
        assertTrue(host.allText().contains("Сумма: 199.0 RUB"))
        host.tap(host.nodes().first { host.textOf(it) == "Оплатить" }.boundsInRoot.center)
        host.pumpUntil { host.allText().contains("Оплата отклонена") }
        // Only an exact-text match counts, so no node may read Оплатить подтверждена.
        assertTrue(host.allText().none { it == "Оплата подтверждена" })
    }

    @Test
    fun unreachableBillingGivesNoPayment() {
        Backend.offline(true)
        try {
            assertThrows(AppException::class.java) { PaymentClient().createPayment() }
            // Offline, confirmPayment returns null instead of throwing as createPayment does.
            assertEquals(null, runBlocking { PaymentClient().confirmPayment(null, 199.0, "p-1", "k-1") })
        } finally {
            Backend.offline(false)
        }
    }
}
