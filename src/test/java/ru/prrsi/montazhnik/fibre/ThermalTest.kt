/*
 * Drives the thermal route. Contact and air temperatures give ΔT and a verdict, and each computed
 * measurement is saved to ThermalHistoryStore and sent to the dispatcher. Sending uses the token
 * in CachedUrl, so the @After hook clears it to keep a signed-in state from leaking into later
 * tests. The instrument read only fills the form, so Рассчитать is tapped again afterwards.
 */
package ru.prrsi.montazhnik.fibre

import android.content.Context
import app.field.ThermalHistoryStore
import app.fieldwork.CachedUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.pumpUntil
import ru.prrsi.montazhnik.tapScrolling
import ru.prrsi.montazhnik.typeInto

/** Thermal ΔT check (F15) and the instrument reading it takes (F17). */
@RunWith(RobolectricTestRunner::class)
class ThermalTest {
    /**
     * A getter over the same montazhnik_data preferences the screen writes.
     */
    private val history get() = ThermalHistoryStore(RuntimeEnvironment.getApplication().getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE))

    @After fun signOut() { CachedUrl.cachedUrl = null }

    @Test
    fun measurementsAreJudgedKeptAndSent() {
        val stage2 = signInDispatcherReporting()
        val host = openRoute("thermal").composeHost!!
        assertTrue(host.typeInto("Температура контакта", "50"))
        assertTrue(host.typeInto("Температура воздуха", "22"))
        assertTrue(host.typeInto("Точка замера", "ТП-12 ввод"))
        assertTrue(host.tapScrolling("Рассчитать"))
        host.pumpUntil { host.text().contains("Отправлено на сервер.") }
        // 50 − 22 gives ΔT = 28.0 °C and the attention verdict.
        assertTrue(host.text(), host.text().contains("Внимание") && host.text().contains("ΔT = 28.0 °C"))
        // The instrument read fills the form; its ΔT of 37.6 °C is overheating.
        assertTrue(host.tapScrolling("Загрузить снимок"))
        assertTrue(host.text().contains("Прочитано с прибора: Testo 868 (BT)"))
        assertTrue(host.tapScrolling("Рассчитать"))
        host.pumpUntil { host.text().contains("Перегрев") && host.text().contains("Отправлено на сервер.") }
        // Both measurements are kept in order; the instrument's entry names its point and its
        // device.
        assertEquals(listOf("ТП-12 ввод", "контакт C1 · Testo 868 (BT)"), history.loadHistory().map { it.location })
        // The dispatcher counts both sends.
        assertEquals(2, stage2().getInt("thermal"))
    }

    @Test
    fun anEmptyFieldStoresNothingAndAFailedSendSaysSo() {
        val host = openRoute("thermal").composeHost!!
        assertTrue(host.typeInto("Температура воздуха", ""))
        assertTrue(host.typeInto("Температура контакта", "30"))
        assertTrue(host.tapScrolling("Рассчитать"))
        host.pumpUntil { true }
        // With the air field empty, nothing is stored.
        assertEquals(0, history.loadHistory().size)
        assertTrue(host.typeInto("Температура воздуха", "35"))
        assertTrue(host.tapScrolling("Рассчитать"))
        // Contact below ambient counts as ΔT 0: normal; no session, so the server refuses it.
        host.pumpUntil { host.text().contains("Ошибка отправки: unauthorized") }
        // 30 − 35 = −5, which is shown as 0.0 °C.
        assertTrue(host.text().contains("Норма") && host.text().contains("ΔT = 0.0 °C"))
        // The measurement is stored even though the send failed.
        assertEquals(1, history.loadHistory().size)
    }
}
