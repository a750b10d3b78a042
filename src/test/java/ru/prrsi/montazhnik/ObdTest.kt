package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.diagnostics.ObdScanner
import app.field.SecurePrefs
import app.screens2.buildObdSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.devices.Elm327

/** OBD-II connect and live data (E8) over the ELM327 stand-in. */
@RunWith(RobolectricTestRunner::class)
class ObdTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun ComposeHost.text() = allText().joinToString(" | ")

    private fun openObd(): ComposeHost {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "test-token")
        val host = startMainActivity(behindChecks = true).composeHost!!
        host.pumpUntil { host.text().contains("Стек заявок") }
        assertTrue(host.typeInto("Поиск по разделам", "OBD"))
        assertTrue(host.tapScrolling("Новые возможности"))
        assertTrue(host.tapScrolling("Диагностика авто (OBD-II)"))
        host.pumpUntil { host.text().contains("OBD-диагностика") }
        return host
    }

    @Test
    fun snapshotFromTheBondedAdapterIsDecoded() {
        val host = openObd()
        // Before the adapter is paired the app has no Bluetooth access: it says so.
        assertTrue(host.tapScrolling("Обновить сопряжённые устройства"))
        host.pumpUntil { host.text().contains("Разрешите доступ к Bluetooth в настройках") }
        val elm = Elm327().apply {
            pids += mapOf("0C" to "1A F8", "0D" to "3C", "04" to "80", "11" to "33", "0E" to "96", "05" to "82",
                "0F" to "3C", "0B" to "64", "10" to "02 58", "0A" to "6E", "2F" to "80")
            voltage = "12.6V"
            dtcBytes += listOf("01 33", "40 35")
        }.pair()
        assertTrue(host.tapScrolling("Обновить сопряжённые устройства"))
        host.pumpUntil { host.text().contains("Выберите адаптер") && host.text().contains("OBDII") }
        val radio = host.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
        host.tap(radio.boundsInRoot.center)
        host.pump(10)
        assertTrue(host.tapScrolling("Сделать снимок сигналов (RPM и др.)"))
        host.pumpUntil { host.text().contains("Данные OBD") }
        assertTrue(host.text(), host.text().contains("RPM | 1726"))
        assertTrue(host.tapScrolling("Показать подробности"))
        val details = host.text()
        assertTrue(details, details.contains("Скорость: 60 km/h") && details.contains("ОЖ: 90 °C"))
        // The car does not report the oil temperature (PID 5C answers NO DATA): that row is left out.
        assertTrue(details, !details.contains("Масло"))
        assertTrue(details, details.contains("MAF: 6.00 g/s") && details.contains("Топливо: 50 %") && details.contains("АКБ: 12.6 V") && details.contains("DTC: P0133, C0035"))
        synchronized(elm.received) { assertEquals(listOf("010C", "010D", "0104", "0111", "010E", "0105", "010F", "015C", "010B", "0110", "010A", "012F", "AT RV", "03"), elm.received) }
    }

    @Test
    fun withoutAConnectionTheLiveReadIsAnError() {
        val scanner = ObdScanner()
        assertEquals(null, scanner.fetchLiveSnapshot())
        assertEquals("ERR: адаптер не отвечает", buildObdSnapshot(false, scanner.fetchLiveSnapshot()))
    }
}
