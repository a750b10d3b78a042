/*
 * Tests the manual guide, which opens without sign-in, and its routes with bad ids. It also tests
 * the optical budget calculator on screen and OpticalBudget's parsing and loss formula. Last, it
 * tests the glossary tile and Glossary.search. settleOn waits until one text is present and
 * another is gone, so a step cannot pass on the previous screen's leftover text. startSignedIn
 * stores a token and waits for the job stack tile.
 */
package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.field.SecurePrefs
import app.screens2.OpticalBudget
import app.fieldwork.Glossary
import org.junit.Assert.assertEquals

/** Issue 10, G1-G12: reference and guidance. */
@RunWith(RobolectricTestRunner::class)
class ReferenceTest {
    private fun ComposeHost.text() = allText().joinToString(" | ")
    private fun ComposeHost.settleOn(expected: String, gone: String) = pumpUntil { text().contains(expected) && !text().contains(gone) }

    @Test
    fun theManualGuideOpensFromLaunchWithoutSignInDownToAnArticle() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        assertTrue(host.tapScrolling("Пособие"))
        // Once Открыть без входа is gone, the launch screen has been left.
        host.settleOn("Сварка волокон", "Открыть без входа")
        assertTrue(host.tapScrolling("Сварка волокон"))
        host.settleOn("Оценка стыка", "Сети GPON")
        assertTrue(host.tapScrolling("Оценка стыка"))
        host.settleOn("Стык с пузырём", "Подготовка волокна")
    }

    @Test
    fun anUnknownGuideSectionOrArticleSaysSoAndAWrongIdFallsBackToSectionOne() {
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        activity.say("manual_guide/3/article/7")
        host.pumpUntil { host.text() == "Раздел не найден | Руководство" } // article screen: no item 7
        activity.say("manual_guide/abc")
        // abc is not numeric and falls back to section one, whose text includes Допуск к работам.
        host.settleOn("Допуск к работам", "Раздел не найден")
        activity.say("manual_guide/99")
        // 99 matches no section, so the not-found text replaces section one's content.
        host.settleOn("Раздел не найден", "Допуск к работам")
    }

    private fun startSignedIn(): ComposeHost {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(RuntimeEnvironment.getApplication(), "auth_session").writeValue("token", "test-token")
        return startMainActivity(behindChecks = true).composeHost!!.also { h -> h.pumpUntil { h.text().contains("Стек заявок") } }
    }

    @Test
    fun theCalculatorTabComputesBudgetLossAndMarginAndWarnsBelowZero() {
        val host = startSignedIn()
        assertTrue(host.tapScrolling("Калькулятор"))
        host.settleOn("Расчёт оптического бюджета", "Стек заявок")
        assertTrue(host.typeInto("Мощность передатчика, дБм", "3"))
        assertTrue(host.typeInto("Чувствительность приёмника, дБм", "-28"))
        assertTrue(host.typeInto("Длина линии, км", "20"))
        assertTrue(host.typeInto("Количество разъёмов", "4"))
        // Budget is 3 − (−28) = 31.0. Loss is 0.36·20 + 0.3·4 = 8.40. Margin is 31.0 − 8.40 =
        // 22.6.
        host.pumpUntil { host.text().contains("31.0 дБ") && host.text().contains("8.40 дБ") && host.text().contains("22.6 дБ") }
        assertTrue(host.typeInto("Длина линии, км", "100"))
        // At 100 km, loss is 36 + 1.2 = 37.2, so the margin is 31.0 − 37.2 = −6.2 and the warning
        // shows.
        host.pumpUntil { host.text().contains("Запас отрицательный") && host.text().contains("-6.2 дБ") }
        // The info icon is found by its content description and opens the explanations that
        // mention Правило 3 дБ.
        assertTrue(host.tapIcon("Калькулятор помогает оценить, хватит ли мощности сигнала на линии. Ниже — краткие пояснения."))
        host.settleOn("Правило 3 дБ", "Расчёт оптического бюджета")
    }

    @Test
    fun anEmptyOrWrongFieldCountsAsZeroAndACommaAsADecimalPoint() {
        assertEquals(0.0, OpticalBudget.number(""), 0.0)
        assertEquals(0.0, OpticalBudget.number("abc"), 0.0)
        // Spaces are trimmed and the comma is read as a decimal point.
        assertEquals(-28.5, OpticalBudget.number(" -28,5 "), 1e-9)
        // The expected value is 3.6 + 0.2 + 0.6 = 4.4.
        assertEquals(0.36 * 10 + 0.1 * 2 + 0.3 * 2, OpticalBudget.loss(10.0, 2.0, 2.0), 1e-9)
    }

    @Test
    fun theGlossaryTileSearchesTermsAndTheClearButtonShowsThemAllAgain() {
        val host = startSignedIn()
        assertTrue(host.typeInto("Поиск по разделам", "глоссарий"))
        assertTrue(host.tapScrolling("Глоссарий"))
        host.settleOn("Затухание", "Стек заявок")
        assertTrue(host.typeInto("Поиск термина", "СПЛИТ"))
        // The upper-case query still finds Сплиттер, and Муфта is filtered out.
        host.pumpUntil { host.text().contains("Сплиттер") && host.text().contains("GPON") && !host.text().contains("Муфта") }
        assertTrue(host.tapIcon("Очистить поиск"))
        host.pumpUntil { host.text().contains("Муфта") && host.text().contains("OTDR") }
    }

    @Test
    fun aGlossaryQueryMatchesTermOrDefinitionIgnoringCaseAndNothingGivesNone() {
        // A blank query returns the whole list.
        assertEquals(Glossary.terms, Glossary.search("  "))
        // The title OTDR does not contain рефлектометр, so the match comes from the definition.
        assertEquals(listOf("OTDR"), Glossary.search("рефлектометр").map { it.title })
        assertEquals(listOf("APC"), Glossary.search("apc").map { it.title })
        assertTrue(Glossary.search("qqq").isEmpty())
    }
}
