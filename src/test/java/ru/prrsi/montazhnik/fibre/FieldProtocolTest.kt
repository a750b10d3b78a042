/*
 * Robolectric tests for the field work protocol screen: the weather line and height-work gate from
 * the last known position, the fault location and sending to the dispatcher. The position is set
 * with lastKnownPosition before the route opens, and the wind at that point decides whether height
 * work and the send are allowed. The token is cleared after each test, so a test that does not
 * sign in sends without one.
 */
package ru.prrsi.montazhnik.fibre

import app.fieldwork.CachedUrl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prrsi.montazhnik.pump
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling

/** Field work protocol (F18): the weather gate for height work, the fault place and the send. */
@RunWith(RobolectricTestRunner::class)
class FieldProtocolTest {
    @After fun signOut() { CachedUrl.cachedUrl = null }

    @Test
    fun calmWeatherAllowsHeightWorkAndTheProtocolIsSent() {
        signInDispatcherReporting()
        // This position gives the 45 km/h wind, which is under the limit, so the send is allowed.
        lastKnownPosition(55.75, 37.61)                  // the weather stand-in: wind 45.3 km/h
        val host = openRoute("field_protocol").composeHost!!
        assertTrue(host.text(), host.text().contains("Погода: ветер 45 км/ч, видимость 48 км."))
        assertTrue(host.text().contains("Место по OTDR: ~5885 шагов от колодца"))
        assertTrue(host.tapScrolling("📤 Отправить протокол"))
        host.pumpUntil { host.text().contains("📡 Протокол отправлен диспетчеру") }
    }

    @Test
    fun strongWindForbidsHeightWorkAndSending() {
        // 15 m/s is 54 km/h, and 58 km/h is above it.
        lastKnownPosition(55.0, 10.0)                    // wind 58 km/h > 54
        val host = openRoute("field_protocol").composeHost!!
        assertTrue(host.text(), host.text().contains("Ветер 58 км/ч (> 15 м/с). Работа на высоте запрещена."))
        host.tapScrolling("📤 Отправить протокол")
        // The send is blocked, so there is no message to wait for. A fixed pump then checks that
        // no sending state appeared.
        host.pump(20)
        assertFalse(host.text().contains("Отправка"))
    }

    @Test
    fun withoutAPositionTheWeatherIsUnknownAndAnUnsignedSendIsRefused() {
        val host = openRoute("field_protocol").composeHost!!
        // With no position the weather is unknown, and height work is marked as caution rather
        // than forbidden.
        assertTrue(host.text(), host.text().contains("Сети нет — погода неизвестна. Высота: осторожно."))
        assertTrue(host.tapScrolling("📤 Отправить протокол"))
        // Not signed in, so the send goes out without a token and the server's "unauthorized"
        // reason is shown.
        host.pumpUntil { host.text().contains("Протокол не отправлен: unauthorized") }
    }
}
