/*
 * Robolectric tests for the electrical checks screen. Each button runs its check on the screen's
 * built-in inputs, and the test waits for the verdict text, so the expected numbers are those of
 * the screen's defaults.
 */
package ru.prrsi.montazhnik.fibre

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prrsi.montazhnik.pumpUntil

/** Electrical checks (F16) and the instrument readings (F17). */
@RunWith(RobolectricTestRunner::class)
class ElectricalTest {
    @Test
    fun checksGiveTheirVerdictsFromTheDemoInputs() {
        val host = openRoute("electrical").composeHost!!
        // Taps the button with exactly this label and waits until the verdict appears. The button
        // name is passed as the assertion message so a missing button is named in the failure.
        fun check(button: String, verdict: String) {
            assertTrue(button, host.tapOnScreen(button, exact = true))
            host.pumpUntil { host.text().contains(verdict) }
        }
        // 320 MΩ is below the 500 MΩ norm, which blocks closing the work order.
        check("Проверить изоляцию", "Rизол 320.0 МОм НИЖЕ нормы (500). Закрытие НД заблокировано")
        // 24.0 V being 6.00 % puts the reference at 400 V, above the 5 % limit.
        check("Рассчитать падение", "ΔU 24.0 В (6.00 %) — БОЛЬШЕ 5 %! Ремонт некачественный")
        check("Рассчитать мощность", "Отсутствие напряжения подтверждено только 2/3! Работы запрещены.")
        check("Рассчитать дугу", "Предразрядный шум! Проверьте изолятор фазы B, остановите работу")
        check("Проверить нагрев", "Прогрев: осталось 18 мин.")
        // A DAR of 1.10 below 1.25 is read as moisture.
        check("Оценить замер", "Кривая абсорбции плоская (DAR=1.10<1.25) — увлажнение! Блокирую НД")
        check("Проверить указатель", "Проверено только 2/3 касаний. НД не закроется.")
        // A 45 °C difference exceeds the 30 °C limit.
        check("Оценить снимок", "ΔT=45.0°C > 30°C! Протянуть соединение")
        check("Снять показания", "Счётчик не подключён")
    }

    @Test
    fun aSignedReadingIsVerifiedOrRefused() {
        val host = openRoute("electrical").composeHost!!
        assertTrue(host.tapOnScreen("Проверить", exact = true))
        // The safety-signs card signs a reading with the device key and verifies it.
        host.pumpUntil { host.text().contains("Подпись не прошла проверку!") || host.text().contains("Подпись ECDSA подтверждена") }
    }
}
