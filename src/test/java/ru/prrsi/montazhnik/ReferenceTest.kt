package ru.prrsi.montazhnik

import androidx.activity.compose.ComposeHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 10, G1-G12: reference and guidance. */
@RunWith(RobolectricTestRunner::class)
class ReferenceTest {
    private fun ComposeHost.text() = allText().joinToString(" | ")
    private fun ComposeHost.settleOn(expected: String, gone: String) = pumpUntil { text().contains(expected) && !text().contains(gone) }

    @Test
    fun theManualGuideOpensFromLaunchWithoutSignInDownToAnArticle() {
        val host = startMainActivity(behindChecks = true).composeHost!!
        assertTrue(host.tapScrolling("Пособие"))
        host.settleOn("Сварка волокон", "Открыть без входа")
        assertTrue(host.tapScrolling("Сварка волокон"))
        host.settleOn("Оценка стыка", "Сети GPON")
        assertTrue(host.tapScrolling("Оценка стыка"))
        host.settleOn("Стык с пузырём", "Подготовка волокна")
    }
}
