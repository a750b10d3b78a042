package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import app.diagnostics.ObdScanner
import app.diagnostics.ObdSimulator
import app.diagnostics.ObdStatus
import app.fieldwork.VehicleStore
import app.field.SecurePrefs
import app.screens2.buildObdSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import org.robolectric.shadow.api.Shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.devices.Elm327

/** OBD-II connect and live data (E8) over the ELM327 stand-in; demo scenarios (E10). */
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
        host.pumpUntil { host.text().contains("Режим просмотра") }
        return host
    }

    @Test
    fun snapshotFromTheBondedAdapterIsDecoded() {
        val host = openObd()
        // Before the adapter is paired the app has no Bluetooth access: it says so.
        assertTrue(host.tapScrolling("Синхр./Скан"))
        host.pumpUntil { host.text().contains("Разрешите доступ к Bluetooth в настройках") }
        val elm = Elm327().apply {
            pids += mapOf("0C" to "1A F8", "0D" to "3C", "04" to "80", "11" to "33", "0E" to "96", "05" to "82",
                "0F" to "3C", "0B" to "64", "10" to "02 58", "0A" to "6E", "2F" to "80")
            voltage = "12.6V"
            // Mode 03 pads the answer with 00 00, which is no trouble code.
            dtcBytes += listOf("01 33", "40 35", "00 00")
        }.pair()
        assertTrue(host.tapScrolling("Синхр./Скан"))
        host.pumpUntil { host.text().contains("OBDII") && host.text().contains(elm.address) }
        assertTrue(host.tapScrolling("Привязать OBD"))
        host.pumpUntil { host.text().contains("Готово") }
        val t = host.text()
        assertTrue(t, t.contains("Обороты | 1726") && t.contains("Скорость | 60 км/ч") && t.contains("ОЖ | 90 °C"))
        // The car does not report the oil temperature (PID 5C answers NO DATA): its row shows a dash.
        assertTrue(t, t.contains("Температура масла | —"))
        assertTrue(t, t.contains("6.0 г/с") && t.contains("Уровень топлива | 50 %") && t.contains("Бортсеть | 12.6 В"))
        assertTrue(t, t.contains("P0133") && t.contains("C0035") && !t.contains("P0000") && !t.contains("Сгенерированные данные"))
        // The fuel level the ECU reports goes into the vehicle: 50 % of the 60 l tank.
        assertEquals(30.0, VehicleStore(app).loadVehicle().fuelLevelL, 0.0)
        synchronized(elm.received) { assertEquals(listOf("010C", "010D", "0104", "0111", "010E", "0105", "010F", "015C", "010B", "0110", "010A", "012F", "AT RV", "03"), elm.received) }
    }

    /** E10: a demo scenario is read like a car, from ObdSimulator, and marked as generated. */
    @Test
    fun demoScenarioGivesASimulatedSnapshot() {
        val host = openObd()
        assertTrue(host.tapScrolling("Разряженная АКБ"))
        host.pumpUntil { host.text().contains("Бортсеть | ") }
        val t = host.text()
        assertTrue(t, t.contains("•Разряженная АКБ") && t.contains("Демо-режим: данные ЭБУ сгенерированы")
            && t.contains("⚠ Сгенерированные данные — не с реального автомобиля") && t.contains("P0562"))
        val volts = Regex("Бортсеть \\| ([0-9.]+) В").find(t)!!.groupValues[1].toFloat()
        assertTrue("$volts", volts >= 10.8f && volts < 11.8f)
    }

    /** The scenarios' snapshots carry what each one names. */
    @Test
    fun eachScenarioShowsItsFault() {
        repeat(20) {
            val s = { status: ObdStatus -> ObdSimulator.generateSnapshot(status) }
            assertTrue(s(ObdStatus.Normal).dtcCodes.isEmpty())
            assertTrue(s(ObdStatus.ColdStart).coolantTempC!! < 22)
            s(ObdStatus.Overheat).let { assertTrue(it.coolantTempC!! > 105 && it.oilTempC!! > 120) }
            assertTrue(s(ObdStatus.CriticalFuel).fuelLevelPercent!! <= 9)
            assertTrue("P0300" in s(ObdStatus.MisfireP0300).dtcCodes)
            assertTrue(s(ObdStatus.LowBattery).batteryVoltageV!! < 11.8f)
            assertTrue("C0035" in s(ObdStatus.AbsC0035).dtcCodes)
        }
    }

    /**
     * E11: the passenger view of the adapter's readings, at the rules' bounds; the ringtone sounds
     * when the overall level changes to a non-good one while the sound switch is on.
     */
    @Test
    @Config(shadows = [RingtonePlays::class, RingtonePlays.Manager::class])
    fun passengerViewRulesAndRingtone() {
        RingtonePlays.plays = 0
        val host = openObd()
        val elm = Elm327().pair()
        fun read(coolant: Int, load: Int, oil: Int, fuelRaw: String, volts: String, vararg dtc: String): String {
            elm.pids += mapOf("05" to "%02X".format(coolant + 40), "04" to "%02X".format(load * 255 / 100 + 1),
                "5C" to "%02X".format(oil + 40), "2F" to fuelRaw)
            elm.voltage = volts
            elm.dtcBytes.clear(); elm.dtcBytes += dtc
            assertTrue(host.tapScrolling("Привязать OBD"))
            host.pumpUntil { host.text().contains("Готово") }
            host.pump(10)
            return host.text()
        }
        assertTrue(host.tapScrolling("Синхр./Скан"))
        host.pumpUntil { host.text().contains("OBDII") }
        assertTrue(host.tapScrolling("Пассажир"))
        // At the bounds every system is fine (coolant 98, load 90, oil 108, fuel 16 %, 12.5 V); no sound for the first level.
        var t = read(98, 90, 108, "29", "12.5V")
        assertTrue(t, t.contains("С машиной всё хорошо") && t.contains("Двигатель в порядке") && t.contains("Бензина достаточно"))
        assertEquals(0, RingtonePlays.plays)
        // One step over each: attention everywhere, and the ringtone.
        t = read(99, 90, 109, "27", "12.4V")
        assertTrue(t, t.contains("Есть замечания") && t.contains("Двигатель горячее обычного") && t.contains("Масло греется")
            && t.contains("Скоро закончится бензин") && t.contains("Батарея слабая") && !t.contains("Общее"))
        assertEquals(1, RingtonePlays.plays)
        // Over the danger bounds, with a chassis code (C0035) and another (P0133).
        t = read(106, 50, 121, "0D", "11.4V", "40 35", "01 33")
        assertTrue(t, t.contains("Остановитесь") && t.contains("Двигатель перегрелся") && t.contains("Масло перегрелось")
            && t.contains("Бензин почти закончился") && t.contains("Батарея разряжена") && t.contains("проблеме с тормозами")
            && t.contains("Общее"))
        assertEquals(2, RingtonePlays.plays)
        // Heavy load alone is attention; with the sound switched off the change is silent.
        host.tap(host.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.boundsInRoot.center)
        t = read(90, 91, 100, "80", "12.6V")
        assertTrue(t, t.contains("Есть замечания") && t.contains("Двигатель работает с большой нагрузкой"))
        assertEquals(2, RingtonePlays.plays)
    }

    /** Counts the ringtones the app plays (the speaker is the host's; its ringtone manager gives one). */
    @Implements(Ringtone::class)
    class RingtonePlays {
        companion object { @JvmField var plays = 0 }
        @Implementation fun play() { plays++ }

        @Implements(RingtoneManager::class)
        class Manager {
            companion object {
                @JvmStatic @Implementation
                fun getRingtone(context: Context, uri: Uri?): Ringtone = Shadow.newInstanceOf(Ringtone::class.java)
            }
        }
    }

    @Test
    fun withoutAConnectionTheLiveReadIsAnError() {
        val scanner = ObdScanner()
        assertEquals(null, scanner.fetchLiveSnapshot())
        assertEquals("ERR: адаптер не отвечает", buildObdSnapshot(false, scanner.fetchLiveSnapshot()))
    }
}
