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

/** B11, B12: payments, here without the billing server (its stand-in answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Test
    fun diagnosticFeeNeedsAnOrderAndNoServerMeansNoOrder() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.tapScrolling("Оплатить по СБП")
        host.pumpUntil { host.allText().contains("Создать заказ") && !host.allText().contains("Вход") }
        host.tap(host.nodes().first { host.textOf(it) == "Оплатить" }.boundsInRoot.center)
        host.pumpUntil { host.allText().contains("Нет данных для оплаты") }
        host.tapScrolling("Создать заказ")
        host.pumpUntil { host.allText().contains("Ошибка создания заказа") }
        assertTrue(host.allText().contains("Сумма: -"))
    }

    @Test
    fun unreachableBillingGivesNoPayment() {
        assertThrows(AppException::class.java) { PaymentClient().createPayment() }
        assertEquals(null, runBlocking { PaymentClient().confirmPayment(null, 199.0, "p-1", "k-1") })
    }
}
